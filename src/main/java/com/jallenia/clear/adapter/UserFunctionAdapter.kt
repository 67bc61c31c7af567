/*
 * Renders UserSetting rows, each with an icon, a title and either a switch or a select image,
 * depending on isChecked. Rows with a non-null extra hide both controls. The others show the
 * switch state stored in CacheStore under notificationUserEnabled and pass changes to a
 * FunctionSwitchListener.
 */
package com.jallenia.clear.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R
import cache.CacheStore
import listener.FunctionSwitchListener
import model.UserSetting

class UserFunctionAdapter(layoutResId: Int, data: MutableList<Any>?) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val bean = item as UserSetting
        holder.setImageResource(R.id.iv_icon, bean.iconRes)
        holder.setText(R.id.tv_name, bean.title)
        holder.setVisible(R.id.sw_select, bean.isChecked)
        holder.setVisible(R.id.iv_select, !bean.isChecked)

        // This branch overrides the isChecked visibility choice made just above, so an extra row
        // shows neither control.
        if (bean.extra != null) {
            holder.itemView.findViewById<SwitchCompat>(R.id.sw_select).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.iv_select).visibility = View.GONE
        } else {
            // False is the fallback when nothing is stored. A stored value that is not a Boolean
            // makes the cast throw.
            val isChe = CacheStore.get("notificationUserEnabled", false) as Boolean
            holder.itemView.findViewById<SwitchCompat>(R.id.sw_select).isChecked = isChe
            // A new listener is attached on each bind and replaces the one left on the recycled
            // switch by its previous item.
            holder.itemView.findViewById<SwitchCompat>(R.id.sw_select)
                .setOnCheckedChangeListener(FunctionSwitchListener())
        }
    }
}
