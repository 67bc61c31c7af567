/*
 * When invoked as a no-argument function, opens NotificationManagerActivity from MainFragment;
 * requireContext throws if the fragment is detached.
 */
package app.clear.handlers

import android.content.Intent
import com.jallenia.clear.ui.activity.NotificationManagerActivity
import com.jallenia.clear.ui.fragment.MainFragment

/** Open notification manager */
class OpenNotificationManagerAction(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), NotificationManagerActivity::class.java))
    }
}
