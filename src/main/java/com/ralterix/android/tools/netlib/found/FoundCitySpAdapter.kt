package com.ralterix.android.tools.netlib.found

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.netlib.R

/** Rows of the city speed ranking: rank/city, speed and the third column as sent. */
class FoundCitySpAdapter :
    BaseQuickAdapter<FoundCitySpModel, BaseViewHolder>(R.layout.item_found_city_sp) {

    override fun convert(holder: BaseViewHolder, item: FoundCitySpModel) {
        holder.setText(R.id.must_str1_tv, item.str1)
        holder.setText(R.id.must_str2_tv, item.str2)
        holder.setText(R.id.must_str3_tv, item.str3)
    }
}
