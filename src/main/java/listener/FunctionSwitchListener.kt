package listener

import android.widget.CompoundButton
import cache.CacheStore

/**
 * Stores the notification switch of the settings list under "notificationUserEnabled", the key the
 * list reads it back from.
 */
class FunctionSwitchListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        CacheStore.put("notificationUserEnabled", isChecked)
    }
}
