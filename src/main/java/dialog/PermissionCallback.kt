/*
 * Handles a permission result and counts denials in CacheStore under permissionDeniedTimes. A full
 * grant starts ObservableManager's observation with context and then runs the optional callback,
 * and every outcome dismisses the dialog held in dialogRef, if any.
 */
package dialog

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.util.ObservableManager
import cache.CacheStore
import kotlin.jvm.internal.Ref
import com.hjq.permissions.OnPermissionCallback
import utils.IntentUtils

class PermissionCallback(
    private val dialog: Dialog,
    private val context: Context,
    private val dialogRef: Ref.ObjectRef<Dialog?>,
    private val callback: (() -> Unit)?
) :
    OnPermissionCallback {

    override fun onGranted(permissions: List<String>, all: Boolean) {
        if (all) {
            ObservableManager.instance.startObservable(context)
            callback?.invoke()
        }
        dialogRef.element?.dismiss()
    }

    override fun onDenied(permissions: List<String>, never: Boolean) {
        // The counter is read before it is incremented, so a permanent denial only closes the
        // dialog while fewer than two denials are stored. From two on, it opens the app details
        // screen instead, which requires context to be an AppCompatActivity.
        if (never) {
            val timesPermissionDeniedStr =
                CacheStore.get("permissionDeniedTimes", 0) as Int
            if (timesPermissionDeniedStr < 2) {
                dialog.dismiss()
            } else {
                (context as AppCompatActivity).startActivity(
                    IntentUtils.getAppDetailsIntent(context.getPackageName(), false)
                )
            }
        } else {
            dialog.dismiss()
        }
        val length = CacheStore.get("permissionDeniedTimes", 0) as Int
        CacheStore.put("permissionDeniedTimes", length + 1)
        dialogRef.element?.dismiss()
    }
}
