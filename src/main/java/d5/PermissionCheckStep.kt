package d5

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import com.csxx.cleanmaster.R
import dialog.PermissionTipsDialogRunnable
import kotlin.jvm.internal.Ref
import permission.PermissionChecker

/**
 * Asks for all-files access through the storage tips dialog; the chain goes on once it is granted.
 */
class PermissionCheckStep(private val activity: Activity) : Step {
    override fun shouldRun(): Boolean =
        !PermissionChecker.hasPermission(activity, "android.permission.MANAGE_EXTERNAL_STORAGE")

    override fun run(chain: StepChain) {
        if (activity.isFinishing) return
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_never_denied_tips, null)
        activity.runOnUiThread(
            PermissionTipsDialogRunnable(activity, dialogView, Ref.ObjectRef<Dialog?>()) { chain.next() }
        )
    }
}
