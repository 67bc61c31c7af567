/*
 * Turns a tap into one screen action chosen by the index given at construction, casting the stored
 * object to the type that index expects. Index 4 restarts a file count, 5 and 6 open confirmation
 * dialogs, 7 toggles selection over the picture groups, 9 calls a stored Boolean callback, and any
 * unlisted index, 1 included, asks for storage permission. The caller must pair each index with
 * the matching object, since a wrong pair throws ClassCastException only when the view is tapped.
 * Only scanJob keeps state from one tap to the next.
 */
package app.feedback

import android.view.View
import android.widget.TextView
import app.clear.callbacks.CountFileNumberCoroutine
import app.clear.callbacks.ImageListClearLambda
import com.jallenia.clear.dialog.RequestPermissionDialogFragment
import com.jallenia.clear.ui.activity.DestroyFileActivity
import com.jallenia.clear.ui.activity.ImageListActivity2
import com.jallenia.clear.ui.activity.MusicActivity
import com.jallenia.clear.ui.activity.MusicDeleteTask
import com.jallenia.clear.ui.activity.PictureSimilarActivity
import com.jallenia.clear.ui.activity.QQClearDepthActivity
import com.permissionx.guolindev.PermissionX
import com.ralterix.android.tools.netlib.ClassFragment
import com.ralterix.android.tools.widget.generation.PasswordGenerationActivity
import dialog.DialogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ActivityClickListener(index: Int, any: Any) : View.OnClickListener {
    val index = index
    val any = any
    /**
     * Holds the count launched by the last index 4 tap on this listener instance, so the next tap
     * can cancel it; other listener instances keep their own job.
     */
    private var scanJob: Job? = null

    override fun onClick(view: View) {
       when (index){
           0->{
            (any as TextView).performClick()
           }2->{
            ClassFragment.openPingRoundness(any as ClassFragment, view)
           }3->{
            PasswordGenerationActivity.onViewClicked(any as View, view)
           }4->{
            val activity = any as DestroyFileActivity
            // The list is hidden and the loading view shown before any work starts, so the old
            // results are not on screen while the count runs.
            activity.dataBinding.llView.visibility = View.GONE
            activity.dataBinding.flLoading.visibility = View.VISIBLE
            scanJob?.cancel()
            // The previous job is cancelled first, then the collected files and scannedCount are
            // reset, so the new count starts from empty instead of adding to the old totals.
            activity.allFiles.clear()
            activity.scannedCount = 0
            // The count runs on Dispatchers.IO in the activity's scope, so it ends with the
            // activity, and a new tap cancels the scan before it.
            scanJob = activity.launch(Dispatchers.IO, block = CountFileNumberCoroutine(activity))
           }5->{
            val activity = any as ImageListActivity2
            val data = activity.mAdapter.data
            // Only file entries that are checked count as a selection
            if (data.any { it.itemType == 1 && it.checked }) {
                // The dialog is only reached with at least one checked file entry; the confirm
                // action passed to it is ImageListClearLambda built from 0 and the activity.
                DialogUtils.showConfirmDialog(
                    activity, "\u5220\u9664",
                    "\u60a8\u786e\u5b9a\u5220\u9664\u6240\u9009\u5185\u5bb9\u5417\uff1f\u5220\u9664\u540e\u4e0d\u53ef\u64a4\u56de\u64cd\u4f5c\uff01",
                    null, ImageListClearLambda(0, activity)
                )
            } else {
                activity.showToast("\u8bf7\u81f3\u5c11\u9009\u4e2d\u4e00\u9879")
            }
           }6->{
            val activity = any as MusicActivity
            // Unlike index 5, no selection is checked here; the dialog always opens and is handed
            // MusicDeleteTask's invoke as its action.
            DialogUtils.showUninstallDialog(activity, MusicDeleteTask(activity)::invoke)
           }7->{
            val activity = any as PictureSimilarActivity
            val binding = activity.dataBinding
            // The header icon is flipped first, and its new state decides both the label set on
            // every group and whether the adapter selects or deselects that group.
            binding.ivSelect.isSelected = !activity.dataBinding.ivSelect.isSelected
            val pictureList = activity.groups
            if (activity.dataBinding.ivSelect.isSelected) {
                for (model in pictureList) {
                    model.isSelectedText = "\u53d6\u6d88\u5168\u9009"
                    model.isSelected = true
                    // The position passed to the adapter comes from indexOf, which returns the
                    // first equal model, so with distinct models it matches the loop order 0, 1, 2
                    // and so on.
                    activity.mAdapter.selectAll(pictureList.indexOf(model))
                }
            } else {
                for (model in pictureList) {
                    model.isSelectedText = "\u5168\u9009"
                    model.isSelected = false
                    activity.mAdapter.deselectAll(pictureList.indexOf(model))
                }
            }
           }8->{
            (any as QQClearDepthActivity).onBackPressed()
           }9->{
            @Suppress("UNCHECKED_CAST")
            val close = any as (Boolean) -> Unit
            // The callback is always called with false; what that flag means is up to whoever
            // built the listener.
            close.invoke(false)
           }
           else->{
            val fragment = any as RequestPermissionDialogFragment
            // The result callback is empty, so the dialog is dismissed right after the request is
            // sent, without waiting for the user's answer.
            PermissionX.init(fragment).permissions("android.permission.WRITE_EXTERNAL_STORAGE")
                .request { _, _, _ -> }
            fragment.dismiss()
           }

       }
    }
}
