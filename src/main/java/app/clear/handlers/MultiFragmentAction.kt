/*
 * Handles a click by mode. Mode 0 opens PermissionListActivity from a MainFragment. Mode 1 asks a
 * ToolBoxKeyFragment to show its notification scan. Any other mode does nothing. target must be
 * the type the mode expects, or the cast throws ClassCastException.
 */
package app.clear.handlers

import android.content.Intent
import android.provider.Settings
import com.jallenia.clear.ui.activity.PermissionListActivity
import com.jallenia.clear.ui.fragment.MainFragment
import com.jallenia.clear.ui.fragment.ToolBoxKeyFragment
import com.permissionx.guolindev.request.InvisibleFragment

/**
 * 点击动作：根据模式执行对应的页面跳转或权限相关逻辑。
 *
 * 说明：
 * - mode=0：跳转到权限列表页面；
 * - mode=1：交给 ToolBoxKeyFragment 处理；
 */
class MultiFragmentAction(
    private val mode: Int,
    private val target: Any
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val fragment = target as MainFragment
                fragment.startActivity(Intent(fragment.requireContext(), PermissionListActivity::class.java))
            }
            1 -> {
                val fragment = target as ToolBoxKeyFragment
                fragment.showNotificationScan()
            }
        }
        return
    }
}
