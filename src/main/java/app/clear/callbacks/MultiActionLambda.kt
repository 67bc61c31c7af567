/*
 * A single callback whose action depends on kind. Kind 0 starts a main-dispatcher coroutine on the
 * WXClearActivity that runs WXClearLoadAdCoroutine. Kinds 1 and 2 open the notification-manager
 * screen or the permission-list screen from a fragment. Any other kind does nothing.
 */
package app.clear.callbacks

import android.content.Intent
import android.os.Build
import com.jallenia.clear.ui.activity.NotificationManagerActivity
import com.jallenia.clear.ui.activity.PermissionListActivity
import com.jallenia.clear.ui.activity.WXClearActivity
import com.jallenia.clear.ui.fragment.PhoneSpecialFragment
import com.jallenia.clear.ui.fragment.ToolBoxKeyFragment
import com.permissionx.guolindev.request.InvisibleFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MultiActionLambda(
    val kind: Int,
    val target: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
            // target must have the type expected for its kind, because each unchecked cast throws
            // ClassCastException otherwise.
            val self = target as WXClearActivity
            // launch is called on the activity itself, so the coroutine runs in that activity's
            // own coroutine scope.
            self.launch(Dispatchers.Main) {
                WXClearLoadAdCoroutine(self).run()
            }
            }
            1 -> {
            val self = target as PhoneSpecialFragment
            self.startActivity(
                Intent(
                    self.requireContext(),
                    NotificationManagerActivity::class.java
                )
            )
            }
            2 -> {
            val self = target as ToolBoxKeyFragment
            self.startActivity(
                Intent(
                    self.requireContext(),
                    PermissionListActivity::class.java
                )
            )
            }
        }
    }
}
