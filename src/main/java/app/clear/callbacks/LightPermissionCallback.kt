/*
 * Handles the result of a permission request for the light screen, running the given action only
 * when every requested permission was granted.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.CameraFlashInitAction
import com.jallenia.clear.ui.activity.LightActivity
import com.hjq.permissions.OnPermissionCallback
import utils.IntentUtils

class LightPermissionCallback(
    private val onGrantedAction: CameraFlashInitAction,
    private val activity: LightActivity,
) : OnPermissionCallback {

    override fun onDenied(permissions: List<String>, never: Boolean) {
        // Only a permanent denial opens the app's details page; any other denial is ignored.
        if (never) {
            activity.startActivity(IntentUtils.appDetailsIntent(activity.packageName, false))
        }
    }

    override fun onGranted(permissions: List<String>, all: Boolean) {
        if (all) onGrantedAction()
    }
}
