/*
 * Binds an installed-app row with the app's name, its size from FileSizeFormatter, and an icon
 * path found in ObservableManager by package name.
 */
package com.jallenia.clear.adapter

import android.widget.ImageView
import app.model.AppInfoItem
import app.util.ObservableManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R
import format.FileSizeFormatter

class AppInformationAdapter(appLists: MutableList<AppInfoItem>) :
    BaseQuickAdapter<AppInfoItem, BaseViewHolder>(R.layout.item_app_infomation, appLists) {
    override fun convert(holder: BaseViewHolder, item: AppInfoItem) {


        val imageView = holder.getView<ImageView>(R.id.iv_icon)
        // The icon comes from a lookup by package name rather than from the item. When no app
        // record matches, the safe call passes null to Glide.
        Glide.with(imageView)
            .load(
                ObservableManager.instance.findAppBean(item.packageName)?.appIcoPath
            )
            .into(imageView)

        holder.setText(R.id.tv_name, item.appName)
        holder.setText(
            R.id.tv_size,
            FileSizeFormatter.format(2, item.appSize)
        )
    }
}
