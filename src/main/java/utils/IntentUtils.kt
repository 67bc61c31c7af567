/*
 * Builds the intent that opens a package's app-details settings page, using a "package:" URI. The
 * two other methods return the same intent.
 */
package utils

import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Intents that open the system settings page of an app.
 */
object IntentUtils {
    fun getAppDetailsIntent(packageName: String, isNewTask: Boolean): Intent {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
        // The new-task flag is needed when the intent is started from a context that is not an
        // Activity, such as a service or the application.
        if (isNewTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    fun appDetailsIntent(packageName: String, isNewTask: Boolean): Intent = getAppDetailsIntent(packageName, isNewTask)

    fun getAppSettingsIntent(packageName: String, isNewTask: Boolean): Intent = getAppDetailsIntent(packageName, isNewTask)
}
