/*
 * Opens NotificationManagerActivity from the fragment's host activity, with the extra adType set
 * to "reward".
 */
package app.clear.handlers

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.clear.ui.activity.NotificationManagerActivity
import com.jallenia.clear.ui.fragment.SlimmingDownFragment

/**
 * 启动页面：打开通知栏管理界面。
 */
class SlimmingDownAction(private val fragment: SlimmingDownFragment) : () -> Unit {
    override fun invoke() {
        // requireActivity throws if the fragment is detached, and the cast requires the host to be
        // an AppCompatActivity.
        val activity: AppCompatActivity = fragment.requireActivity() as AppCompatActivity
        val intent = Intent(activity, NotificationManagerActivity::class.java)
        intent.putExtra("adType", "reward")
        activity.startActivity(intent)
        return
    }
}
