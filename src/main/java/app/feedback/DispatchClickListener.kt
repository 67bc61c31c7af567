/*
 * Dispatches a click by kind to a target of the matching type. Kind 0 clicks a TextView again, and
 * kind 1 passes the click to a static handler. Kinds 2 and 3 finish an activity, and any other
 * kind builds a delete-files task for a fragment and invokes it.
 */
package app.feedback

import android.view.View
import android.widget.TextView
import com.jallenia.clear.ui.activity.BatteryOptimizeAppListActivity
import com.jallenia.clear.ui.activity.ImageViewPreviewActivity
import com.jallenia.clear.ui.fragment.SlimmingDownFragment
import com.ralterix.android.tools.widget.traffic.RestrictionRulesLibActivity

/** 按 kind 把点击分派到不同目标的监听 */
internal class DispatchClickListener(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The casts are unchecked, so target must have the type its kind expects or the click
        // throws ClassCastException.
        when (kind) {
            0 -> (target as TextView).performClick()

            1 -> RestrictionRulesLibActivity.handleClick(target as RestrictionRulesLibActivity, v)

            2 -> {
                val act = target as BatteryOptimizeAppListActivity
                act.finish()
            }

            3 -> {
                val act = target as ImageViewPreviewActivity
                act.finish()
            }

            else -> {
                val fragment = target as SlimmingDownFragment
                SlimmingDownFragment.DeleteFilesTask(fragment).invoke()
            }
        }
    }
}
