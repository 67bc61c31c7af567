/*
 * Binds each background-app row by putting the item's icon drawable into the icon view and hiding
 * the select mark, so these rows only show icons.
 */
package com.jallenia.clear.adapter

import androidx.annotation.LayoutRes
import app.model.KillAppAnimatorModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R

class AdapterKillBackgroundApp : BaseQuickAdapter<KillAppAnimatorModel, BaseViewHolder> {
    constructor() : super(0)

    constructor(
        @LayoutRes resId: Int,
        datas: MutableList<KillAppAnimatorModel>?
    ) : super(resId, datas)

    override fun convert(holder: BaseViewHolder, item: KillAppAnimatorModel) {
        holder.setImageDrawable(R.id.appIcon, item.icon)
        // The select mark is hidden on every bind, so no row in this list ever offers a selectable
        // state.
        holder.setVisible(R.id.iv_select, false)
    }
}
