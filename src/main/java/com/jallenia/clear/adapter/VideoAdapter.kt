/*
 * Binds video FileBeans to rows that show a MediaStore thumbnail, the name, the formatted size and
 * a select mark. Taps on the select mark and on the whole row go to ClickHandler and
 * ActionClickListener2, which receive this adapter and the item. The listener field holds the
 * VideoItemListener, and VideoPageAdapter sets it to a per-page VideoItemCallback.
 */
package com.jallenia.clear.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.text.format.Formatter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.clear.callbacks.ClickHandler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.bean.FileBean
import com.csxx.cleanmaster.R
import com.ralterix.android.tools.redenvelope.ActionClickListener2
import common.AppInfoHelper

class VideoAdapter : BaseQuickAdapter<FileBean, BaseViewHolder> {

    constructor() : super(0) {
        throw NullPointerException()
    }

    constructor(layoutResId: Int, data: MutableList<FileBean>?) : super(
        layoutResId,
        data
    ) {

    }

    var listener: VideoItemListener? = null

    override fun convert(holder: BaseViewHolder, item: FileBean) {
        var ivShort = holder.getView<ImageView>(R.id.iv_icon)

        val bitmapOptions = BitmapFactory.Options()

        bitmapOptions.inDither = false

        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888

        // The thumbnail for videoId is read during the bind call itself. It uses the micro size
        // and the ARGB_8888 decoding options set above.
        ivShort.setImageBitmap(
            MediaStore.Video.Thumbnails.getThumbnail(
                AppInfoHelper.getAppContext().contentResolver, item.videoId.toLong(),
                MediaStore.Images.Thumbnails.MICRO_KIND, bitmapOptions
            )
        )

        holder.getView<TextView>(R.id.tv_name).text = item.fileName
        holder.getView<TextView>(R.id.tv_size).text = Formatter.formatFileSize(context, item.fileSize)
        holder.getView<ImageView>(R.id.iv_select).isSelected = item.isSelect

        // New click handlers are created on every bind so each carries the row's current item.
        holder.getView<ImageView>(R.id.iv_select).setOnClickListener(ClickHandler(1, item, this))

        holder.getView<LinearLayout>(R.id.ll_item).setOnClickListener(ActionClickListener2(4, this, item))
    }

    /**
     * VideoPageAdapter.VideoItemCallback implements this. It updates the page's selection list in
     * onItemChecked and starts a video viewer in onItemOpen.
     */
    interface VideoItemListener {
        fun onItemChecked(bean: FileBean)

        fun onItemOpen(bean: FileBean)
    }

}
