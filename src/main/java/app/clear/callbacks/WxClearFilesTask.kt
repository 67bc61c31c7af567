/*
 * Clears the file groups selected in WXClearActivity in three stages: on the IO dispatcher it
 * gathers the files of every item whose selectState is 1 and sums their sizes into pendingSize,
 * then it deletes those files one by one while reporting the shrinking total to mainHandler.
 * Afterwards it empties the cleared items, refreshes the totals and shows a confirmation dialog.
 * Each stage is awaited before the next one begins.
 */
package app.clear.callbacks

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import display.DensityUtils
import app.util.FileUtils
import com.jallenia.clear.dialog.QQClearDialog
import com.jallenia.clear.ui.activity.WXClearActivity
import com.csxx.cleanmaster.R
import com.ralterix.android.tools.redenvelope.DepthClickListener
import com.ralterix.android.tools.redenvelope.DialogClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

// Body of WXClearActivity.clearFiles: collect the file lists for the selected item types,
// delete them, reset their state, then show the confirm dialog.
class WxClearFilesTask(private val activity: WXClearActivity) {
    suspend fun clearFiles(coroutineScope: CoroutineScope) {
        // pendingSize is reset before summing so an earlier run's total is not added again, and
        // hasSelection stays true until the items are reset below.
        activity.pendingSize = 0
        activity.hasSelection = true
        val itemJob = coroutineScope.async(Dispatchers.IO) {
            val files = ArrayList<Any?>()
            activity.itemFiles.forEach {
                // A file list is collected only when its key is also in clearItems and that item's
                // selectState is 1.
                if (activity.clearItems.containsKey(it.key)) {
                    val item = activity.clearItems[it.key]!!
                    if (item.selectState == 1) {
                        files.addAll(it.value)
                        activity.pendingSize += item.size
                    }
                }
            }
            return@async files
        }
        // Awaiting here makes deletion start only after the full list and the pendingSize total
        // are known.
        val files = itemJob.await()

        val deleteJob = coroutineScope.async(Dispatchers.IO) {
            for (file in files) {
                // clearFile's result is subtracted from the running total: a total of 300 and a
                // file returning 120 leaves 180, and that value is sent to mainHandler as message
                // 110 after each file.
                val remaining = activity.pendingSize - FileUtils.clearFile(activity, file!!)
                activity.pendingSize = remaining
                val handler = activity.mainHandler
                handler.sendMessage(handler.obtainMessage(110, remaining))
            }
        }
        deleteJob.await()

        // Only items at selectState 1 get an empty list, size 0 and state 0; unselected items keep
        // their files and sizes.
        activity.clearItems.forEach {
            if (it.value.selectState == 1) {
                activity.itemFiles[it.key] = ArrayList<Any>()
                activity.itemSizes[it.key] = 0
                WXClearActivity.updateItemState(activity, it.key, 0, 0)
            }
        }

        activity.refreshTotal()
        activity.hasSelection = false

        // Confirm dialog shown after the clearing, created once
        if (activity.confirmDialog == null) {
            activity.confirmDialog = QQClearDialog(R.layout.dialog_qq_clear) { view, dialog ->
                val ctx = activity
                view.findViewById<ImageView>(R.id.dialog_iv_title_ico)
                    .setImageResource(R.mipmap.ic_qq_dialog_ok)
                view.findViewById<TextView>(R.id.dialog_tv_qq_title).text = ctx.getString(R.string.qq_clear_body_7)
                view.findViewById<TextView>(R.id.dialog_tv_qq_body).text = ctx.getString(R.string.dialog_clear_body_5)

                val left = view.findViewById<TextView>(R.id.dialog_but_qq_l)
                left.text = ctx.getString(R.string.dialog_clear_body_3)
                left.setOnClickListener(DialogClickListener(2, dialog, ctx))

                val right = view.findViewById<TextView>(R.id.dialog_but_qq_r)
                right.text = ctx.getString(R.string.dialog_clear_body_6)
                val pad18 = DensityUtils.dpToPx(18, ctx)
                val pad9 = DensityUtils.dpToPx(9, ctx)
                right.setPadding(pad18, pad9, pad18, pad9)
                right.setOnClickListener(DepthClickListener(1, ctx, dialog))

                val adLayout = view.findViewById<FrameLayout>(R.id.dialog_layout_ad)
                // post defers WxClearRunnable to a later turn of the message queue, after the
                // dialog view has been set up.
                adLayout.post(
                    WxClearRunnable(0, ctx, adLayout)
                )
            }
        }
        val dialog = activity.confirmDialog
        // show is skipped while the dialog is dismissing, and the dialog is added under the tag
        // wxcleart.
        if (dialog != null && !dialog.dismissing) {
            dialog.show(activity.supportFragmentManager, "wxcleart")
        }
    }
}
