package app.adapter.listener

import androidx.appcompat.widget.SwitchCompat
import app.callback.NetworkResultCallback
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.adapter.UserSettingsAdapter

class PermissionResultCallback(
    private val switchView: SwitchCompat,
    private val checked: Boolean,
    private val holder: BaseViewHolder
) : NetworkResultCallback {

    override fun onResult(
        isSuccessful: Boolean,
        permissions: java.util.ArrayList<*>,
        deniedList: java.util.ArrayList<*>
    ) {
        // checked is the switch state captured when the request was made.
        if (isSuccessful) {
            UserSettingsAdapter.applyNotificationSetting(
                checked, holder
            )
        } else {
            // On denial the switch is reset to off, so it never shows a setting that was not
            // applied.
            switchView.isChecked = false
        }
    }
}
