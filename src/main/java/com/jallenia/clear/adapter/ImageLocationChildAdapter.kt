/*
 * Fills the inner picture grid for one location group. Each CommonLocationModel cell shows its
 * image or a placeholder, a select icon and click handlers. The constructor's position is the
 * group's index in the outer list. listener takes a group index and a picture index.
 * ImageLocationNewAdapter sets both values each time it builds this adapter.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.model.CommonLocationModel
import com.csxx.cleanmaster.R
import com.ralterix.android.tools.conversion.ItemClickHandler
import app.adapter.listener.ImageLocationClickListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ImageLocationChildAdapter(val position : Int,dataList: ArrayList<CommonLocationModel>) :
    BaseQuickAdapter<CommonLocationModel, BaseViewHolder>(R.layout.item_all_file_image, dataList) {
    private val requestOptions: RequestOptions = RequestOptions()
        .placeholder(R.mipmap.img_empty)
        .centerCrop()
        .dontAnimate()
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    /**
     * Both arguments are indices: the first is the outer group and the second is the picture
     * within it.
     */
    interface PictureActionListener {
        fun onPictureSelected(groupPosition: Int, pictureIndex: Int)
    }

    var listener: PictureActionListener? = null

    override fun convert(holder: BaseViewHolder, item: CommonLocationModel) {
        val view = holder.itemView.findViewById<ImageView>(R.id.iv_file)
        val strUrl = item.iconPath
        // A row with an empty iconPath shows the placeholder image; its selection state and
        // click listeners are still set.
        val requestManager = Glide.with(view)
        if (strUrl.isEmpty()) {
            // Clearing cancels any Glide request still pending on this recycled view, so a late
            // load cannot replace the placeholder.
            requestManager.clear(view)
            view.setImageResource(R.mipmap.img_empty)
        } else {
            // The shared options are set as defaults on the request manager before the load. They
            // give the placeholder, centre crop, no animation and full disk caching.
            requestManager.applyDefaultRequestOptions(requestOptions)
            requestManager.load(strUrl).into(view)
        }
        holder.itemView.findViewById<ImageView>(R.id.iv_select).apply {
            isSelected = item.isSelect
        }
        // The select icon and the whole cell each get a separate listener object built from this
        // adapter and the cell's item. The select icon's listener also receives the holder.
        holder.getView<ImageView>(R.id.iv_select).apply {
            setOnClickListener(ImageLocationClickListener(item,this@ImageLocationChildAdapter,holder))
        }
        holder.itemView.apply {
            setOnClickListener(ItemClickHandler(3,this@ImageLocationChildAdapter,item))
        }
    }
}
