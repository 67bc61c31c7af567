/*
 * Closes the given CustomDialog when a permission request resolves: a full grant closes it and
 * runs the optional callback, any denial closes it, and a permanent denial also opens the app's
 * details screen.
 */
package dialog

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.hjq.permissions.OnPermissionCallback
import utils.IntentUtils
import app.dialog.CustomDialog

class DialogPermissionCallback(
    private val dialog: CustomDialog,
    private val callback: (() -> Unit)?,
    private val context: Context
) :
    OnPermissionCallback {
    /**
     * A partial grant leaves the dialog open and skips the callback.
     */
    override fun onGranted(permissions: List<String>, all: Boolean) {
        if (all) {
            dialog.dismiss()
            callback?.invoke()
        }
    }

    override fun onDenied(permissions: List<String>, never: Boolean) {
        if (never) {
            dialog.dismiss()
            // 如果是勾选了不再询问，则关闭弹窗并启动意图
            (context as AppCompatActivity).startActivity(
                IntentUtils.getAppDetailsIntent(context.getPackageName(), false)
            )
        } else {
            // 仅仅是普通的拒绝了权限
            dialog.dismiss()
        }
    }

}
