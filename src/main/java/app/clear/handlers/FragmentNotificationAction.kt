/*
 * Runs a click by key. Key 0 sends item 0 of a MainFragment through its safe-item click handler.
 * Any other key opens NotificationManagerActivity from a ToolBoxKeyFragment.
 * StoragePermissionClickListener uses key 0 as its dialog callback.
 */
package app.clear.handlers

import android.content.Intent
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.clear.ui.activity.NotificationManagerActivity
import com.jallenia.clear.ui.fragment.MainFragment
import com.jallenia.clear.ui.fragment.ToolBoxKeyFragment

/** 启动页面：根据 key 处理 MainFragment 条目点击或打开通知栏管理界面。 */
class FragmentNotificationAction(
    private val f: BaseLazyFragment<*, *>,
    private val key: Int
) : () -> Unit {
    override fun invoke() {
        when (key) {
            0 -> MainFragment.handleSafeItemClick(f as MainFragment, 0)
            else -> {
                val itf = f as ToolBoxKeyFragment
                itf.startActivity(Intent(itf.requireContext(), NotificationManagerActivity::class.java))
            }
        }
    }
}
