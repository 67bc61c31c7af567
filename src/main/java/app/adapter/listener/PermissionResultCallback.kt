/*
 * Receives the result of the notification permission request started by
 * NotificationSwitchListener, and either applies the requested checked state or turns the switch
 * back off.
 */
package app.adapter.listener

import androidx.appcompat.widget.SwitchCompat
import com.permissionx.guolindev.callback.RequestCallback
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.adapter.UserSettingsAdapter

class PermissionResultCallback(
    private val switchView: SwitchCompat,
    private val checked: Boolean,
    private val holder: BaseViewHolder
) : RequestCallback {

    override fun onResult(
        isSuccessful: Boolean,
        permissions: List<String>,
        deniedList: List<String>
    ) {
        if (isSuccessful) {
            UserSettingsAdapter.applyNotificationSetting(
                checked, holder
            )
        } else {
            // If the switch is still on, setting it off makes CompoundButton call its change
            // listener again with isChecked false.
            switchView.isChecked = false
        }
    }
}
