/*
 * Binds date groups of videos as cards: a header with the type, count, date and select-all icon,
 * above a FlexboxLayout of square thumbnails, four across. The tile size and Glide options are
 * fixed once per adapter and shared by every load. Each bind clears the previous tiles and
 * inflates one per file, with its selection icon drawn from the item's isSelect flag. Separate
 * listeners handle a tap on the thumbnail, on a tile's selection icon and on the group's
 * select-all button.
 */
package com.jallenia.clear.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.documentfile.provider.DocumentFile
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.App
import com.csxx.cleanmaster.R
import com.google.android.flexbox.FlexboxLayout
import app.clear.callbacks.DialogOrVideoClickListener
import app.adapter.listener.VideoFolderClickListener
import app.adapter.listener.VideoItemClickListener
import app.util.FileUtils
import display.DensityUtils
import common.DateFormatter
import screen.ScreenUtils
import model.DateGroup
import model.FileItem
import java.io.File

/**
 * 深度清理用的适配器
 * @param listData 存放dataGroup的列表
 * @param onSelectChange 选中状态变化回调 (FileItem, Boolean)
 */
class DepthVideoAdapter (listData: MutableList<DateGroup>,
                             val onSelectChange: (FileItem, Boolean) -> Unit
) : BaseQuickAdapter<DateGroup, BaseViewHolder>(R.layout.item_depth_image, listData) {

    /**
     * The screen width less 44dp, divided by four with integer division. For example, a 720px
     * screen with 44dp = 88px gives (720 − 88) / 4 = 158px.
     */
    val itemSize = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(44, App.context))/4
    /**
     * Must stay below itemSize, since properties initialize in order and override reads it. The
     * options apply a placeholder, an error image, 5dp rounded corners, decoding at tile size and
     * caching of both source and result on disk.
     */
    val requestOptions = RequestOptions()
        .placeholder(R.mipmap.img_empty)
        .error(R.mipmap.ic_slimming_img)
        .transform(RoundedCorners(DensityUtils.dp2px(5, App.context)))
        .override(itemSize,itemSize)
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    override fun convert(holder: BaseViewHolder, item: DateGroup) {
        var tvDepthType = holder.itemView.findViewById<TextView>(R.id.tv_depth_type)
        var tvItemSelectDate = holder.itemView.findViewById<TextView>(R.id.tv_item_select_date)
        var ivItemSelectAllIco = holder.itemView.findViewById<ImageView>(R.id.iv_item_select_all_ico)
        var butItemSelectAll = holder.itemView.findViewById<View>(R.id.but_item_select_all)
        var itemFileView = holder.itemView.findViewById<FlexboxLayout>(R.id.layout_file_flex)

        // The type description acts as the format pattern for the file count; a null list gives 0.
        tvDepthType.text = String.format(FileUtils.getFileDescription(item.type),item.items?.size?: 0)
        tvItemSelectDate.text = DateFormatter.format(item.date, "yyyy年MM月dd日")
        if (item.isSelect) ivItemSelectAllIco.setImageResource(R.mipmap.icon_auth_select)
        else ivItemSelectAllIco.setImageResource(R.mipmap.icon_auth_unselect)

        //事件
        butItemSelectAll.setOnClickListener(VideoFolderClickListener(item,this, ivItemSelectAllIco))

        //flexbox显示
        itemFileView.removeAllViews()

        // The old tiles are removed just above because a recycled holder keeps those of its
        // previous group; a null list leaves the grid empty.
        item.items?.forEach { fileItem ->
            var v_2 = LayoutInflater.from(context).inflate(R.layout.item_depth_item_video,itemFileView,false)
            // The tile's params come from inflating against the flexbox and are set to the square
            // side.
            var itemid = v_2.layoutParams
            itemid.height = itemSize
            itemid.width = itemSize
            v_2.layoutParams = itemid

            var item_depth_image = v_2.findViewById<ImageView>(R.id.item_depth_image)
            var item_depth_select = v_2.findViewById<ImageView>(R.id.item_depth_select)

            if(fileItem.isSelect){
                item_depth_select.setImageResource(R.mipmap.icon_auth_select)
            }else{
                item_depth_select.setImageResource(R.mipmap.icon_auth_unselect)
            }


            // The thumbnail tap and the selection icon have separate listeners. The selection
            // listener also gets the group and the header icon.
            item_depth_image.setOnClickListener(DialogOrVideoClickListener(1,fileItem,this))
            item_depth_select.setOnClickListener(
                VideoItemClickListener(
                    fileItem,
                    this,
                    item_depth_select,
                    item,
                    ivItemSelectAllIco
                )
            )


            // There is no GIF branch here. A File is loaded directly, a DocumentFile through its
            // content URI, and any other type starts no load.
            when(val file = fileItem.file){
                //普通文件加载
                is File -> {
                    Glide.with(context)
                        .applyDefaultRequestOptions(requestOptions)
                        .load(file)
                        .into(item_depth_image)

                }
                //分区文件加载
                is DocumentFile -> {
                    Glide.with(context)
                        .applyDefaultRequestOptions(requestOptions)
                        .load(file.uri)
                        .into(item_depth_image)
                }
            }
            itemFileView.addView(v_2)

        }

    }
}
