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
 * - mode=2：处理修改系统设置权限的结果；
 * - 其他：关闭作用域并清理其监听与注册信息。
 */
class MultiFragmentAction(
    private val mode: Int,
    private val target: Any
) : () -> Unit {
    /**
     * A target of the wrong type for the mode throws ClassCastException.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                val fragment = target as MainFragment
                // Uses the fragment's context, so the fragment must be attached.
                fragment.startActivity(Intent(fragment.requireContext(), PermissionListActivity::class.java))
            }
            1 -> {
                val fragment = target as ToolBoxKeyFragment
                fragment.showNotificationScan()
            }
            2 -> {
                // 权限弹窗兜底逻辑
                val fragment = target as InvisibleFragment
                // Without write-settings permission the task is not run.
                if (Settings.System.canWrite(fragment.requireContext())) {
                    fragment.task.execute()
                } else {
                    fragment.pb
                }
            }
            else -> {
                val d = target as hb.a_2
                d.d.d.d("|- (-) Scope - id:'${d.b}'")
                // Each listener is notified before the list is cleared, so none is called twice.
                d.g.forEach { it.a(d) }
                d.g.clear()
                d.f = null
                d.i = true
                val registry = d.d.a
                val instances = registry.a.b.b.values.filterIsInstance<bb.d>()
                instances.forEach { scopedInstance ->
                    val factory = scopedInstance.a.g
                    factory.a.javaClass
                    // 存在实例时直接抛出空指针异常
                    throw NullPointerException()
                }
                // The id entry is dropped only after the listeners are cleared and f is reset.
                registry.c.remove(d.b)
            }
        }
        return
    }
}
