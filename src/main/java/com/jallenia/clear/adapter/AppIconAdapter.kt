/*
 * Binds an app-icon row by loading item.iconPath through Glide into the icon view, with the select
 * mark always hidden.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import androidx.annotation.LayoutRes
import app.model.AppIconItem
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R

class AppIconAdapter : BaseQuickAdapter<AppIconItem, BaseViewHolder> {
    constructor() : super(0)

    constructor(
        @LayoutRes resId: Int,
        datas: MutableList<AppIconItem>?
    ) : super(resId, datas)

    override fun convert(holder: BaseViewHolder, item: AppIconItem) {
        val imageView = holder.getView<ImageView>(R.id.appIcon)
        holder.setVisible(R.id.iv_select, false)
        // The view is looked up with getView before loading, and the load is tied to that view for
        // its lifecycle.
        Glide.with(imageView).load(item.iconPath).into(imageView)
    }
}
