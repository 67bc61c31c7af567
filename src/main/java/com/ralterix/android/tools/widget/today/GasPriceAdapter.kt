/*
 * Binds each GasBean to one row of a gas price list. Each row shows the city and four fuel-grade
 * prices, filled from the bean's getters. When needZebra is on, rows alternate between two
 * background colors. Otherwise every row uses zebraColor1.
 */
package com.ralterix.android.tools.widget.today

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.common.ext.toColor
import com.ralterix.android.tools.network.model.GasBean
import com.ralterix.android.tools.widget.R

class GasPriceAdapter(
    data: MutableList<GasBean>,
    @LayoutRes layoutRes: Int = R.layout.item_gas_price,
    private var needZebra: Boolean = true, // 斑马线
    @ColorInt private var zebraColor1: Int = "#FAFAFA".toColor(), // 斑马线颜色
    @ColorInt private var zebraColor2: Int = "#FFFFFF".toColor()
) // 斑马线颜色
    : BaseQuickAdapter<GasBean, BaseViewHolder>(layoutRes, data) {
    override fun convert(holder: BaseViewHolder, item: GasBean) {

        if (needZebra) { // 这里根据position设置条目的背景色
            // layoutPosition counts from 0, so rows 0, 2 and 4 get zebraColor1 and rows 1, 3 and 5
            // get zebraColor2.
            val layoutPosition = holder.layoutPosition
            if (layoutPosition % 2 == 0) {
                holder.setBackgroundColor(R.id.must_bg_any, zebraColor1)
            } else {
                holder.setBackgroundColor(R.id.must_bg_any, zebraColor2)
            }
        }else{
            // Every row gets an explicit color even without striping. This replaces any color a
            // recycled holder kept from an earlier bind.
            holder.setBackgroundColor(R.id.must_bg_any, zebraColor1)
        }


        holder.setText(R.id.must_city_tv, item.city)
        holder.setText(R.id.must_92_tv, item.get92h())
        holder.setText(R.id.must_95_tv, item.get95h())
        holder.setText(R.id.must_98_tv, item.get98h())
        holder.setText(R.id.must_oil_tv, item.get0h())
    }
}
