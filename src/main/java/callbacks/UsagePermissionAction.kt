package callbacks

import android.content.Intent
import com.jallenia.clear.ui.activity.AppUninstallActivity
import com.jallenia.clear.ui.fragment.ToolBoxKeyFragment

/** Runs once usage access is agreed to on the tool box page: opens the app uninstall screen. */
class UsagePermissionAction(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        val fragment = target as ToolBoxKeyFragment
        fragment.startActivity(Intent(fragment.requireContext(), AppUninstallActivity::class.java))
    }
}
