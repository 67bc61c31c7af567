/*
 * Renders UserSetting rows with a notification switch whose state lives in CacheStore under
 * notificationEnabled. Each bind sets the switch from that stored value and attaches a
 * NotificationSwitchListener that holds the switch and the holder. applyNotificationSetting saves
 * the new value and then either shows the app's notification through AppInitializer or cancels it
 * through the NotificationManager.
 */
package com.jallenia.clear.adapter

import android.app.NotificationManager
import android.content.Context
import androidx.appcompat.widget.SwitchCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.AppInitializer
import com.csxx.cleanmaster.R
import cache.CacheStore
import app.adapter.listener.NotificationSwitchListener
import model.UserSetting

class UserSettingsAdapter(layoutResId: Int, appLists: ArrayList<Any>) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, appLists) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val bean = item as UserSetting
        holder.setImageResource(R.id.iv_icon, bean.iconRes)
        holder.setText(R.id.tv_name, bean.title)
        holder.setVisible(R.id.sw_select, bean.isChecked)
        holder.setVisible(R.id.iv_select, !bean.isChecked)
        //根据包名决定是否隐藏图标
        if (context.packageName == "com.csxx.cleanmaster") {
            holder.setGone(R.id.iv_icon, true)
        } else {
            holder.setGone(R.id.iv_icon, false)
        }

        val isChe = CacheStore.get("notificationEnabled", false) as Boolean
        val switchCompat = holder.itemView.findViewById<SwitchCompat>(R.id.sw_select)
        switchCompat.isChecked = isChe
        // Each bind attaches a fresh listener bound to this row's switch and holder, replacing the
        // one from the recycled row.
        switchCompat.setOnCheckedChangeListener(NotificationSwitchListener(switchCompat, holder))

    }
    companion object {
        @JvmStatic
        fun applyNotificationSetting(checked: Boolean, helper: BaseViewHolder) {
            CacheStore.put("notificationEnabled", checked)
            if (checked) {
                if (AppInitializer.instance != null) {
                    AppInitializer.showNotification(helper.itemView.context)
                }
            } else {
                (helper.itemView.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                    .cancel(11)
            }
        }
    }
}
