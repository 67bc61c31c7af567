/*
 * Permission callback whose denial path runs onDenied when one is given and otherwise finishes the
 * hosting activity; onGranted runs only when every requested permission was granted.
 */
package dialog

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.hjq.permissions.OnPermissionCallback

class ExitOnDeniedCallback(
    private val context: Context,
    private val onGranted: (() -> Unit)?,
    private val onDenied: (() -> Unit)?
) : OnPermissionCallback {

    override fun onDenied(permissions: List<String>, neverAskAgain: Boolean) {
        // The fallback casts context, so a context that is not an AppCompatActivity throws here.
        if (onDenied != null) {
            onDenied.invoke()
        } else {
            (context as AppCompatActivity).finish()
        }
    }

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        if (allGranted) {
            onGranted?.invoke()
        }
    }
}
