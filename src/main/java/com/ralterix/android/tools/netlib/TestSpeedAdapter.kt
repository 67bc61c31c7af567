/*
 * Binds each TestSpeedModel to one list row through BaseQuickAdapter, copying its icon, name and
 * speed into the row's image and text views.
 */
package com.ralterix.android.tools.netlib

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TestSpeedAdapter(
    data: MutableList<TestSpeedModel>,
    layoutResId: Int = R.layout.item_test_speed
) : BaseQuickAdapter<TestSpeedModel, BaseViewHolder>(layoutResId, data) {

    public override fun convert(holder: BaseViewHolder, item: TestSpeedModel) {
        // Views are fetched with getViewOrNull, so a layout lacking any of these ids simply leaves
        // that field unset instead of failing.
        val mustIconIv = holder.getViewOrNull<ImageView>(R.id.must_icon_iv)
        val mustNameTv = holder.getViewOrNull<TextView>(R.id.must_name_tv)
        val mustSpeedTv = holder.getViewOrNull<TextView>(R.id.must_speed_tv)
        mustIconIv?.setImageResource(item.icon)
        mustNameTv?.text = item.name
        mustSpeedTv?.text = item.speed
    }

}
