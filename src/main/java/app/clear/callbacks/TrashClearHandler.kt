/*
 * Drives the trash-clear screen through three message codes held by the activity. Scan ticks
 * repeat every 50 ms and raise a percent counter; at 100 they schedule a finish tick 500 ms later,
 * which hides the loading view. The timeout message deletes the selected files, drops them from
 * the shared "CLEAR_KEY" cached list and refreshes the list and result page. It then posts
 * completion events. The handler reads and changes the activity's counters and lists directly.
 */
package app.clear.callbacks

import android.os.Build
import android.os.Handler
import android.os.Message
import android.view.View
import format.FileSizeFormatter
import app.util.FileUtils
import app.util.ObservableManager
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.ui.activity.TrashClearActivity
import event.clear.CacheAlreadyClearEvent
import event.clear.FunctionFinishedEvent
import org.greenrobot.eventbus.EventBus
import java.io.File

class TrashClearHandler(private val activity: TrashClearActivity) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        // Each tick adds one, so starting from 0 it takes 100 ticks, about 5 s at 50 ms apart, to
        // reach 100; the shown text is capped at "100%".
        if (msg.what == activity.msgScanTick) {
            activity.resultCode++
            activity.binding.tvScanSize.text = Math.min(activity.resultCode, 100).toString() + "%"
            if (activity.resultCode >= 100) {
                // When nothing was found, the empty result is shown here, but the finish tick is
                // still scheduled below.
                if (activity.totalSize <= 0) {
                    activity.showResultPage("您的手机暂无可清理垃圾", "")
                    EventBus.getDefault().post(FunctionFinishedEvent(0))
                }
                // If the activity's handler is null, no further message is sent and the tick chain
                // stops.
                activity.handler?.let {
                    it.sendMessageDelayed(
                        it.obtainMessage(activity.msgFinishTick),
                        500
                    )
                }
            } else {
                activity.handler?.let {
                    it.sendMessageDelayed(
                        it.obtainMessage(activity.msgScanTick),
                        50
                    )
                }
            }
        } else if (msg.what == activity.msgFinishTick) {
            activity.binding.rlLoading.visibility = View.GONE
        } else if (msg.what == activity.msgTimeout) {
            // An explicit iterator lets selected entries be removed from mList during the loop.
            val iterator: MutableIterator<FileBean> = activity.mList.iterator()
            while (iterator.hasNext()) {
                val fileBean = iterator.next()
                if (fileBean.isSelect) {
                    // pendingSize grows by every selected file's size, even when the file is
                    // missing or not writable and so is not deleted.
                    activity.pendingSize += fileBean.fileSize
                    val file = File(fileBean.filePath)
                    // Only files that exist and are writable are deleted and dropped from the
                    // cached list; a selected entry is removed from mList either way.
                    if (file.exists() && file.canWrite()) {
                        FileUtils.clearFile(activity, file)
                        // On API 26 and above, cached entries equal to this bean are removed;
                        // below that, entries are matched by file path instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ObservableManager.instance.getCachedList(
                                "CLEAR_KEY"
                            ).removeIf(FileRemovePredicate { o: Any? -> o == fileBean })
                        } else {
                            val cachedList = ObservableManager.instance
                                .getCachedList("CLEAR_KEY")
                            val cacheIterator = cachedList.iterator()
                            while (cacheIterator.hasNext()) {
                                val item = cacheIterator.next()
                                if (item.filePath == fileBean.filePath) {
                                    // Removed through the list, its iterator does not support remove
                                    cachedList.remove(item)
                                }
                            }
                        }
                        // The toast is shown once for each file that was deleted.
                        activity.showToast("清理成功")
                    }
                    iterator.remove()
                }
            }
            activity.mAdapter.notifyDataSetChanged()
            // The result page shows totalSize, not the pendingSize summed above.
            activity.showResultPage(
                FileSizeFormatter.formatSize(2, activity.totalSize),
                "本次清理垃圾文件"
            )
            EventBus.getDefault().post(FunctionFinishedEvent(0))
            // Every item left after the loop is unselected, so this holds only for an empty list.
            // If all items were selected, the list ends empty and the event carries false; if one
            // unselected item remains, it carries true.
            if (activity.mList.all { item -> item.isSelect }) {
                EventBus.getDefault()
                    .post(CacheAlreadyClearEvent(false, activity.pendingSize))
            } else EventBus.getDefault().post(CacheAlreadyClearEvent(true, activity.pendingSize))
        }
        // Returning false lets the Handler's own handleMessage run after this callback as well.
        return false
    }
}
