package app.clear.callbacks

import androidx.activity.ComponentActivity
import com.jallenia.clear.ui.activity.ImageListActivity
import com.jallenia.clear.ui.activity.ResultActivity
import com.jallenia.clear.ui.fragment.MainFragment
import com.permissionx.guolindev.request.InvisibleFragment

/**
 * No-argument callback shared by several call sites; [kind] selects the
 * action run on [target]. The last kind returns the activity's
 * view model store, the others return Unit.
 */
class MultiActionLambda2(
    private val kind: Int,
    private val target: Any
) : (() -> Any?) {

    /**
     * The target must have the type its kind expects, or the cast throws ClassCastException; any
     * kind other than 1 and 2 takes the last branch.
     */
    override fun invoke(): Any? = when (kind) {
        1 -> (target as ResultActivity).finish()
        2 -> (target as MainFragment).showNotificationScan()
        else -> (target as ComponentActivity).viewModelStore
    }
}
