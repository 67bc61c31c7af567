/*
 * Reacts to a notification switch being toggled. On API 33 and above it checks POST_NOTIFICATIONS
 * through PermissionX; when that is missing it requests it and hands the outcome to
 * PermissionResultCallback. Otherwise it applies the new state at once through
 * UserSettingsAdapter.applyNotificationSetting with the row's holder.
 */
package app.adapter.listener

import android.Manifest
import android.os.Build
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.adapter.UserSettingsAdapter

class NotificationSwitchListener(
    private val switchView: SwitchCompat,
    private val holder: BaseViewHolder
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, this listener
        // applies the setting directly.
        if (Build.VERSION.SDK_INT >= 33) {
            val granted = PermissionX.isGranted(
                switchView.context, Manifest.permission.POST_NOTIFICATIONS
            )

            if (!granted) {
                // The switch's context is cast to FragmentActivity for PermissionX.init, so this
                // throws if the switch sits in another kind of context. The requested isChecked
                // value travels into the callback so it can be applied once granted.
                PermissionX.init(switchView.context as FragmentActivity)
                    .permissions(Manifest.permission.POST_NOTIFICATIONS)
                    .request(PermissionResultCallback(switchView, isChecked, holder))
            } else {
                UserSettingsAdapter.applyNotificationSetting(isChecked, holder)
            }
        } else {
            UserSettingsAdapter.applyNotificationSetting(isChecked, holder)
        }
    }
}
