/*
 * Handles a view click in one of two ways, chosen by type. Type 0 toggles select-all for the APK
 * list on FreeApkClearActivity. Any other type opens the safe item on MainFragment, but only if
 * MANAGE_EXTERNAL_STORAGE is granted; otherwise it shows a tips dialog whose confirm action runs
 * TaskDispatcher type 3, which opens the same item. The target has to match the type, or the cast
 * throws ClassCastException.
 */
package app.clear.callbacks

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.model.ApkInfo
import permission.PermissionChecker
import com.jallenia.clear.App
import com.jallenia.clear.ui.activity.FreeApkClearActivity
import com.jallenia.clear.ui.fragment.MainFragment
import com.csxx.cleanmaster.R
import dialog.PermissionTipsDialogRunnable
import kotlin.jvm.internal.Ref

class ApkClickHandler(private val type: Int, private val target: Any) : (View) -> Unit {
    override fun invoke(v: View) {
        when (type) {
            0 -> {
                val activity = target as FreeApkClearActivity
                val adapter = activity.mAdapter
                // With an empty list it returns before the icon is touched, so the select-all icon
                // keeps its old state.
                if (adapter.data.isEmpty()) return
                val binding = activity.binding
                // The new state is the opposite of what the icon currently shows.
                val selectAll = !binding.ivSelect.isSelected
                activity.binding.ivSelect.isSelected = selectAll
                val apkList = adapter.data as List<ApkInfo>
                val iterator = apkList.iterator()
                while (iterator.hasNext()) {
                    val apkInfo = iterator.next()
                    // Only items whose state differs from the new one are changed and redrawn;
                    // with selectAll true and items [selected, unselected], only the second one is
                    // notified.
                    if (apkInfo.isSelect == !selectAll) {
                        apkInfo.isSelect = selectAll
                        // indexOf returns the first equal element, so if the list holds equal
                        // duplicates, the position notified is the first one.
                        adapter.notifyItemChanged(adapter.data.indexOf(apkInfo))
                    }
                }
                // The summary is refreshed once, after every item has its new state.
                activity.updateSummary()
            }
            else -> {
                val appContext = App.AppContextHolder.context
                val permission = "android.permission.MANAGE_EXTERNAL_STORAGE"
                val granted = PermissionChecker.hasPermission(appContext, permission)
                val fragment = target as MainFragment
                if (granted) {
                    // Type 1 is the same call that the dialog's confirm action makes through
                    // TaskDispatcher type 3.
                    MainFragment.handleSafeItemClick(fragment, 1)
                } else {
                    val context = fragment.requireContext()
                    // An empty holder handed to the runnable along with the inflated view.
                    val dialogRef = Ref.ObjectRef<Dialog?>()
                    val onConfirm = TaskDispatcher(3, fragment)
                    val inflater = LayoutInflater.from(context)
                    val layoutId = R.layout.dialog_never_denied_tips
                    val view = inflater.inflate(layoutId, null)
                    // Throws if the fragment's host is not an AppCompatActivity.
                    val activity = context as AppCompatActivity
                    // Nothing is shown while the activity is finishing, so the click does nothing
                    // in that case.
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(PermissionTipsDialogRunnable(context, view, dialogRef, onConfirm))
                    }
                }
            }
        }
    }
}
