package handlers

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.csxx.cleanmaster.R
import com.jallenia.clear.App
import com.jallenia.clear.ui.fragment.MainFragment
import dialog.PermissionTipsDialogRunnable
import kotlin.jvm.internal.Ref
import permission.PermissionChecker

/**
 * Click on the home page's "卡慢优化" card (safe item 0). With all-files access it opens at once;
 * otherwise the tips dialog is shown and its confirm opens it.
 */
class MainFragmentOptimizeAction(private val fragment: MainFragment) : (View) -> Unit, () -> Unit {
    override fun invoke(v: View) {
        if (PermissionChecker.hasPermission(App.context, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            invoke()
        } else {
            val activity = fragment.requireContext() as AppCompatActivity
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_never_denied_tips, null)
            if (!activity.isFinishing) {
                activity.runOnUiThread(PermissionTipsDialogRunnable(activity, view, Ref.ObjectRef<Dialog?>(), this))
            }
        }
    }

    override fun invoke() {
        MainFragment.handleSafeItemClick(fragment, 0)
    }
}
