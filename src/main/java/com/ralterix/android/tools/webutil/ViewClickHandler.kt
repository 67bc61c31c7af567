package com.ralterix.android.tools.webutil

import android.app.Dialog
import android.view.View
import app.clear.callbacks.TaskDispatcher
import com.jallenia.clear.ui.activity.LocationImageListActivity
import com.jallenia.clear.ui.activity.RubbishCleanActivity
import com.jallenia.clear.ui.fragment.DestroyImageFragment
import com.jallenia.clear.ui.fragment.LaunchFragmentAction
import com.didichuxing.doraemonkit.util.ToastUtils
import dialog.DialogUtils

/**
 * Shared click listener; [type] selects which screen's click logic runs on [target].
 */
class ViewClickHandler(
    val target: View.OnCreateContextMenuListener,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Each type must be paired with a target of the matching class, or the cast throws
        // ClassCastException on click. Any type outside 0..4 (2 has no branch) is taken as a Dialog and dismissed.
        when(type) {
            0-> {WebViewLibActivity.handleViewClick(target as WebViewLibActivity, v)}
            1-> {
                val activity = target as LocationImageListActivity
                // The confirm dialog opens only when at least one item is selected; otherwise a
                // toast asks for a selection.
                if (activity.selectedIndex == 0) {
                    activity.showToast("请至少选中一项")
                } else {
                    DialogUtils.showLocationDeleteDialog(activity, 1, TaskDispatcher(1, activity))
                }
            }
            3-> {
                (target as RubbishCleanActivity).finish()
            }
            4-> {
                val fragment = target as DestroyImageFragment
                // An empty selection shows a toast instead of the shred confirmation.
                if (fragment.selectedFiles.size < 1) {
                    ToastUtils.showShort("请选择需要粉碎的内容")
                } else {
                    val context = fragment.requireContext()
                    DialogUtils.showDestroyFileDialog(context, LaunchFragmentAction(fragment))
                }
            }
            else -> {
                (target as Dialog).dismiss()
            }
        }

    }
}
