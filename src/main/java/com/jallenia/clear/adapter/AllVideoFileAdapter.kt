package com.jallenia.clear.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.App
import com.jallenia.clear.bean.FileBean
import com.csxx.cleanmaster.R
import dimension.SizeUtils
import e1.h
import o0.k_2
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Video grid with selection. Selection changes are reported through listener and are not applied
 * here.
 */
class AllVideoFileAdapter(dataList: CopyOnWriteArrayList<FileBean>) :
    BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_all_file_video, dataList) {
    interface VideoFileListener
    {
        fun onFileSelected(FileBean: FileBean)
    }

    var listener: VideoFileListener? = null

    val glideOptions: h

    init {
        var options = h()
            .h(R.mipmap.img_empty) as h
        // Both sides are 75dp converted to pixels, so every thumbnail is requested at the same
        // square size.
        options = 
            options.m(
                SizeUtils.dpToPx(75, App.getContext()),
                SizeUtils.dpToPx(75, App.getContext())
            ) as h
        glideOptions = 
            options.c()
                .i()
                .b()
                .f(k_2.d) as h
    }

    override fun convert(holder: BaseViewHolder, item: FileBean) {

        val image = holder.itemView.findViewById<ImageView>(R.id.iv_file)
        //显示的图标不能为空
        if (item.filePath.isNullOrEmpty()) return

        val requestManager = Glide.with(image)
        requestManager.b(glideOptions)
        requestManager.load(item.filePath).into(image)


        //显示文件删除
        holder.itemView.findViewById<ImageView>(R.id.iv_select).isSelected = item.isSelect
        holder.itemView.findViewById<ImageView>(R.id.iv_select)
            .setOnClickListener {
                listener?.onFileSelected(item)
            }

        // A tap on the row and a tap on the select icon both report the same item. With no
        // listener set, taps do nothing.
        holder.itemView.setOnClickListener {
            listener?.onFileSelected(item)
        }
        


    }
}
