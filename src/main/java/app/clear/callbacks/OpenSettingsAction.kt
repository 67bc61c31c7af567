package app.clear.callbacks

import android.app.Activity
import android.content.Intent
import android.provider.Settings

/**
 * Agree action of the usage-access permission dialog. Kind 1 (the one the result page passes)
 * opens the system usage-access settings.
 */
class OpenSettingsAction(private val kind: Int, private val activity: Activity) : () -> Unit {
    override fun invoke() {
        if (kind == 1) {
            activity.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
        }
    }
}
