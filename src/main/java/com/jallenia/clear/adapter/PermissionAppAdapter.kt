/*
 * Renders each PermissionAppModel by looking up its packageName in ObservableManager's shared app
 * registry. The row then shows that app's icon and name.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import app.model.PermissionAppModel
import app.util.ObservableManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R

class PermissionAppAdapter(layoutResId: Int, dataList: MutableList<PermissionAppModel>):
BaseQuickAdapter<PermissionAppModel, BaseViewHolder>(layoutResId, dataList) {

override fun convert(holder: BaseViewHolder, item: PermissionAppModel) {
    val temp = item
    // The lookup runs twice per bind, once for the icon and once for the name. If no entry
    // matches, both Glide and setText receive null.
    Glide.with(holder.itemView.findViewById<ImageView>(R.id.iv_icon))
    .load(ObservableManager.instance.findAppBean(temp.packageName)?.appIcoPath)
    .into(holder.itemView.findViewById<ImageView>(R.id.iv_icon))
    holder.setText(R.id.tv_name, ObservableManager.instance.findAppBean(temp.packageName)?.apkName)
}


}
