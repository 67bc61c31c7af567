/*
 * Permission callback whose denial handling depends on finishOnDenied: it either finishes the
 * activity or runs the optional onDenied. Grants run onGranted only when everything was granted.
 */
package dialog

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.hjq.permissions.OnPermissionCallback

class PermissionResultCallback(
    private val onGranted: (() -> Unit)?,
    private val finishOnDenied: Boolean,
    private val context: Context,
    private val onDenied: (() -> Unit)?
) : OnPermissionCallback {

    override fun onDenied(permissions: List<String>, neverAskAgain: Boolean) {
        Log.d("TAG", "onDenied: ")
        // When finishOnDenied is true, onDenied is never called, and context must be an
        // AppCompatActivity for the cast.
        if (finishOnDenied) {
            (context as AppCompatActivity).finish()
        } else {
            onDenied?.invoke()
        }

    }

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        if (allGranted) {
            Log.d("TAG", "onGranted: ")
            onGranted?.invoke()
        }
    }
}
