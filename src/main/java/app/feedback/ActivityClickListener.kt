package app.feedback

import android.view.View
import android.widget.TextView
import app.clear.callbacks.CountFileNumberCoroutine
import app.clear.callbacks.ImageListClearLambda
import com.jallenia.clear.dialog.RequestPermissionDialogFragment
import com.jallenia.clear.ui.activity.DestroyFileActivity
import com.jallenia.clear.ui.activity.ImageListActivity2
import com.jallenia.clear.ui.activity.MusicActivity
import com.jallenia.clear.ui.activity.PictureSimilarActivity
import com.jallenia.clear.ui.activity.QQClearDepthActivity
import com.permissionx.guolindev.PermissionX
import com.ralterix.android.tools.netlib.ClassFragment
import com.ralterix.android.tools.widget.generation.PasswordGenerationActivity
import dialog.DialogUtils
import v2.FileListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Dispatches on index, and each index expects `any` to be one specific type. A mismatched pair
 * fails with ClassCastException only when the view is clicked, not when the listener is built.
 */
class ActivityClickListener(index: Int, any: Any) : View.OnClickListener {
    val index = index
    val any = any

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
            activity.dataBinding.llView.visibility = View.GONE
            activity.dataBinding.flLoading.visibility = View.VISIBLE
            // The list and count are reset before the scan starts, so the new count begins at zero
            // rather than adding to an earlier scan.
            activity.allFiles.clear()
            activity.scannedCount = 0
            // The count runs on Dispatchers.IO in a new scope, with the activity passed to the
            // coroutine.
            CoroutineScope(Dispatchers.IO).launch(block = CountFileNumberCoroutine(activity))
           }8->{
            (any as QQClearDepthActivity).onBackPressed()
           }9->{
            @Suppress("UNCHECKED_CAST")
            val close = any as (Boolean) -> Unit
            close.invoke(false)
           }
           else->{
            val fragment = any as RequestPermissionDialogFragment
            // The request is given the fragment before the fragment is dismissed.
            PermissionX.init(fragment).permissions("android.permission.WRITE_EXTERNAL_STORAGE")
                .request { _, _, _ -> }
            fragment.dismiss()
           }

       }
    }
}
