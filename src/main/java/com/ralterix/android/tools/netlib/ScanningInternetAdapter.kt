package com.ralterix.android.tools.netlib

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.network.model.ScanningInternetModel

/**
 * Devices found on the Wi-Fi. The first row is this phone and gets [colorMyself], the others
 * [colorOther]. With [styleType] 1 the type text is coloured instead of the address.
 */
class ScanningInternetAdapter(
    data: MutableList<ScanningInternetModel>,
    layoutResId: Int = R.layout.item_scanning_internet,
    private val styleType: Int = 0,
    private val colorMyself: Int,
    private val colorOther: Int
) : BaseQuickAdapter<ScanningInternetModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ScanningInternetModel) {
        val color = if (holder.bindingAdapterPosition == 0) colorMyself else colorOther
        holder.getViewOrNull<ImageView>(R.id.must_icon_iv)?.setImageResource(item.iconResId)
        val ipTv = holder.getViewOrNull<TextView>(R.id.must_ip_tv)
        val typeTv = holder.getViewOrNull<TextView>(R.id.must_type_tv)
        ipTv?.text = item.ip
        typeTv?.text = item.typeName + item.itemSuffixName
        if (styleType == 1) typeTv?.setTextColor(color) else ipTv?.setTextColor(color)
    }
}
