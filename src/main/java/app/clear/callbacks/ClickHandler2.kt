/*
 * Dispatches clicks for several clear screens by kind, casting target to the screen each branch
 * expects. Kind 2 and the default branch both gate a feature on MANAGE_EXTERNAL_STORAGE: when it
 * is granted the feature opens directly, otherwise the never-denied tips layout is inflated and
 * PermissionTipsDialogRunnable is posted to the UI thread with that same feature as its task. Kind
 * 3 toggles select-all on a DepthVoiceFragment, and any kind other than 1 to 3 takes the default
 * branch.
 */
package app.clear.callbacks

import android.app.Dialog
import ad.core.AdLoaders
import android.Manifest
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import permission.PermissionChecker
import com.jallenia.clear.App
import com.jallenia.clear.databinding.FragmentDepthImageBinding
import com.jallenia.clear.ui.activity.EmptyFileClearActivity
import com.jallenia.clear.ui.activity.RepeatFileClearActivity
import com.jallenia.clear.ui.activity.StartFlowFunc1Activity
import com.jallenia.clear.ui.activity.TrashClearActivity
import com.jallenia.clear.ui.fragment.PhoneSpecialFragment
import com.csxx.cleanmaster.R
import dialog.PermissionTipsDialogRunnable
import kotlin.jvm.internal.Ref

// Click handlers of the clear activities and fragments
class ClickHandler2(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Finish the page
            1 -> (target as RepeatFileClearActivity).finish()
            // Open trash clearing when all-files access is granted, else show the
            // permission tips dialog
            2 -> {
                val a = target as StartFlowFunc1Activity
                if (PermissionChecker.isGranted(App.ContextHolder.getContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    val intent = Intent(a, TrashClearActivity::class.java)
                    intent.putExtra("isFromStartFlow", true)
                    a.startActivity(intent)
                } else {
                    val task = StartFlowFunc1Activity.TrashClearAction(a)
                    // dialogRef starts holding null and is passed to the runnable as a mutable
                    // holder for a Dialog.
                    val dialogRef = Ref.ObjectRef<Dialog?>()
                    val view = LayoutInflater.from(a).inflate(R.layout.dialog_never_denied_tips, null)
                    // The runnable is posted only while the activity is not finishing; otherwise
                    // the click does nothing.
                    if (!a.isFinishing) {
                        a.runOnUiThread(PermissionTipsDialogRunnable(a, view, dialogRef, task))
                    }
                }
            }
            // Toggle select-all and cascade its state to every group and its files
            3 -> {
                val f = target as com.jallenia.clear.ui.fragment.DepthVoiceFragment
                // hasFilter acts as the select-all flag: it is flipped first, then the icon, every
                // group and every child file take its new value, so one click selects everything
                // and the next clears everything.
                f.hasFilter = !f.hasFilter
                if (f.hasFilter) {
                    (f.getBinding() as FragmentDepthImageBinding).imageView.setImageResource(R.mipmap.icon_auth_select)
                } else {
                    (f.getBinding() as FragmentDepthImageBinding).imageView.setImageResource(R.mipmap.icon_auth_unselect)
                }
                f.displayList.forEach { item ->
                    item.isSelect = f.hasFilter
                    // Groups whose items is null are still marked but have no children to cascade
                    // to, and each child is also passed to toggleFileSelection with its new state.
                    item.items?.forEach {
                        it.isSelect = f.hasFilter
                        f.toggleFileSelection(it, it.isSelect)
                    }
                }
                // A single notifyDataSetChanged after the whole cascade refreshes all rows at
                // once.
                f.adapter?.notifyDataSetChanged()
            }
            // Open video clearing when all-files access is granted, else show the
            // permission tips dialog
            else -> {
                val f = target as com.jallenia.clear.ui.fragment.PhoneSpecialFragment
                if (PermissionChecker.isGranted(App.ContextHolder.getContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    f.onToolClicked("视频清理")
                } else {
                    val ctx = f.requireContext()
                    // The lambda repeats the granted-path call, so the dialog receives the same
                    // action that the granted branch runs directly.
                    val action = { f.onToolClicked("视频清理") }
                    val dialogRef = Ref.ObjectRef<Dialog?>()
                    val view = LayoutInflater.from(ctx).inflate(R.layout.dialog_never_denied_tips, null)
                    // requireContext is cast to AppCompatActivity, so the fragment must be
                    // attached to one or this line throws ClassCastException.
                    val activity = ctx as AppCompatActivity
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(PermissionTipsDialogRunnable(ctx, view, dialogRef, action))
                    }
                }
            }
        }
    }
}
