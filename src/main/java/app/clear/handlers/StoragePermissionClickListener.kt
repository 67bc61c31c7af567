/*
 * Handles a storage-related item click. If MANAGE_EXTERNAL_STORAGE is already granted, it sends
 * item 0 straight to MainFragment's handler. Otherwise it inflates the permission tips layout and
 * posts PermissionTipsDialogRunnable to the UI thread. FragmentNotificationAction(fragment, 0) is
 * the runnable's callback and performs that same click.
 */
package app.clear.handlers

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import dialog.PermissionTipsDialogRunnable
import permission.PermissionChecker
import com.csxx.cleanmaster.R
import com.jallenia.clear.App
import com.jallenia.clear.ui.fragment.MainFragment
import kotlin.jvm.internal.Ref

/**
 * 点击动作：已有文件访问权限时直接处理条目点击，否则弹出权限提示框。
 */
class StoragePermissionClickListener(
    private val fragment: MainFragment
) : (View) -> Unit {
        override fun invoke(view: View) {
            val needsPermission = !PermissionChecker.hasPermission(App.getContext(), "android.permission.MANAGE_EXTERNAL_STORAGE")
            if (!needsPermission) {
                MainFragment.handleSafeItemClick(fragment, 0)
                return
            }

            // The context is cast to AppCompatActivity further down. If that activity is
            // finishing, no dialog is posted and the click has no effect.
            val context = fragment.requireContext()
            val dialogCallback = FragmentNotificationAction(fragment, 0)
            // The holder starts with a null element and is handed to the runnable as a mutable
            // Dialog slot.
            val container = Ref.ObjectRef<Dialog?>()
            val tipsView = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
            (context as AppCompatActivity).takeIf { !it.isFinishing }?.runOnUiThread(
                PermissionTipsDialogRunnable(context, tipsView, container, dialogCallback)
            )
            return
        }
}
