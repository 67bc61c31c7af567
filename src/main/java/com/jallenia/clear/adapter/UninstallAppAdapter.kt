/*
 * Shows apps as rows with an icon, a name and a select mark, and reads each item as an
 * UninstallAppBean. The icon path is not on the bean. It is looked up by package name through
 * ObservableManager, and when no app matches, Glide is given null as the source.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R
import model.UninstallAppBean
import app.util.ObservableManager

class UninstallAppAdapter : BaseQuickAdapter<Any, BaseViewHolder> {

    constructor() : super(0) {
        throw NullPointerException()
    }

    constructor(layoutResId: Int, data: MutableList<Any>?) : super(
        layoutResId,
        data
    )

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item must be an UninstallAppBean, or the cast throws ClassCastException.
        var bean = item as UninstallAppBean
        Glide.with(holder.itemView.findViewById<ImageView>(R.id.iv_icon))
            .load(ObservableManager.instance.findAppBean(bean.packageName)?.appIcoPath)
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_icon))

        holder.setText(R.id.tv_name, bean.appName)
        // Set on every bind so a recycled row does not keep the previous item's mark.
        holder.getView<ImageView>(R.id.iv_select).isSelected = bean.isSelected
    }

}
