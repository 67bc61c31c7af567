/*
 * Permission callback with both reactions optional: denial runs onDenied if present, grant runs
 * onGranted if present.
 */
package dialog

import com.hjq.permissions.OnPermissionCallback

class OptionalDeniedCallback(
    private val onGranted: (() -> Unit)?,
    private val onDenied: (() -> Unit)?
) : OnPermissionCallback {

    override fun onDenied(permissions: List<String>, neverAskAgain: Boolean) {
        onDenied?.invoke()

    }

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        // A partial grant, where allGranted is false, does nothing.
        if (allGranted) {
            onGranted?.invoke()
        }

    }
}
