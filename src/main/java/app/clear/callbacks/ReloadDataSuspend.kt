/*
 * Builds the duplicate-file groups for the repeat big-file screen and then shows them. After a
 * short wait it merges the cached lists for ten file-type keys on the IO dispatcher and groups the
 * entries by file name in the activity's groups map. Each name with more than one distinct entry
 * becomes a FatherFileModel, sorted largest first. It then switches to Main, runs a 0 to 100
 * progress animation, and on the last step hands the results to the adapter and totals the
 * selected sizes. It adds to the activity's groups, fileList and totalSize without clearing them
 * first.
 */
package app.clear.callbacks

import android.view.View
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.ui.activity.RepeatBixFileClearActivity
import com.csxx.cleanmaster.R
import app.util.AdapterEmptyViews
import app.util.ObservableManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.model.FatherFileModel
import app.model.FileInformationModel
import format.FileSizeFormatter
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 重复大文件页面的数据加载：先在 IO 线程按文件名分组，再在主线程展示扫描进度和结果
 */
internal class ReloadDataSuspend(
    private val activity: RepeatBixFileClearActivity
) {

    suspend fun run(
        coroutineScope: CoroutineScope
    ) {
        // Waits 400 ms before any work; delay is cancellable, so cancelling the calling coroutine
        // stops the run here.
        delay(400)
        // groups and the rows are built here off the main thread; fileList, which the adapter
        // holds, is filled only later, on Main, right before the adapter is notified.
        val files = ArrayList<FatherFileModel>()
        withContext(Dispatchers.IO) {
            //获取列表
            val fileListOld: CopyOnWriteArrayList<FileBean> = CopyOnWriteArrayList<FileBean>()
            // Lists are appended in this fixed key order. Equal-size entries keep that order after
            // the stable sort below.
            ObservableManager.instance.getCachedList("BIG_KEY").run {
                fileListOld.addAll(this)
            }
            ObservableManager.instance.getCachedList("MP4_KEY").run {
                fileListOld.addAll(this)
            }
            ObservableManager.instance.getCachedList("MP3_KEY").run {
                fileListOld.addAll(this)
            }
            ObservableManager.instance.getCachedList("APK_KEY").run {
                fileListOld.addAll(this)
            }
            ObservableManager.instance.getCachedList("ZIP_KEY").run {
                fileListOld.addAll(this)
            }
            ObservableManager.instance.getCachedList("DOC_KEY").run {
                fileListOld.addAll(this)
            }
            ObservableManager.instance.getCachedList("PDF_KEY").run {
                fileListOld.addAll(this)
            }
            ObservableManager.instance.getCachedList("PPT_KEY").run {
                fileListOld.addAll(this)
            }
            ObservableManager.instance.getCachedList("XLS_KEY").run {
                fileListOld.addAll(this)
            }
            ObservableManager.instance.getCachedList("TXT_KEY").run {
                fileListOld.addAll(this)
            }
            if (fileListOld.size > 0) {
                //将数据按照文件名分组
                fileListOld.forEach {
                    // Entries are keyed only by fileName, so files with the same name in different
                    // folders fall into one group.
                    if (activity.groups.keys.contains(it.fileName)) {
                        activity.groups[it.fileName]?.add(
                            FileInformationModel(
                                it.fileName, it.filePath,
                                FileSizeFormatter.convertFileSize(3, it.fileSize),
                                it.fileSize
                            )
                        )
                    } else {
                        activity.groups[it.fileName] = arrayListOf(
                            FileInformationModel(
                                it.fileName, it.filePath,
                                FileSizeFormatter.convertFileSize(3, it.fileSize),
                                it.fileSize
                            )
                        )
                    }
                }
                //将数据按照文件大小排序（从大到小）
                for ((key, value) in activity.groups.entries) {
                    // Sorts in descending order because o2 is compared against o1: for sizes 5 and
                    // 2, the 5 comes first. sortedWith is stable, so ties keep the merged order.
                    val list = value.sortedWith { o1, o2 ->
                        compareValues(
                            o2.fileSize,
                            o1.fileSize
                        )
                    }
                    // toSet drops entries that are equal under FileInformationModel's equals and
                    // keeps the first occurrences in sorted order. A group is kept only if more
                    // than one entry survives, so a name seen once produces nothing.
                    val newList = list.toSet()
                    //冗余文件必须夹杂同名的多个文件
                    if (newList.size > 1) {
                        for (i in newList) {
                            if (i.isSelect) {
                                // selectedSize serves as a running sum, per group, of the entries
                                // already marked selected. It becomes the group's formatted header
                                // size.
                                activity.selectedSize += i.fileLongSize
                            }
                        }
                        files.add(
                            FatherFileModel(
                                key,
                                FileSizeFormatter.convertFileSize(3, activity.selectedSize),
                                newList.toMutableList()
                            )
                        )
                        // Reset after each kept group so the next group's sum starts at zero.
                        // Groups skipped by the size check never touch it.
                        activity.selectedSize = 0L
                    }
                }
            }
        }
        withContext(Dispatchers.Main) {
            // The loop takes about 101 × 10 ms, roughly a second, however long the IO work took.
            // The bar does not track real scan progress.
            for (i in 0..100) {
                delay(10)
                activity.binding.progressBar.progress = i
                activity.binding.tvInspect.text = "扫描中($i%)……"
                // Results are applied only on the final step, i = 100, so the list stays hidden
                // for the whole animation.
                if (i == 100) {
                    //扫描完成
                    activity.binding.tvInspect.visibility = View.GONE
                    activity.binding.progressBar.visibility = View.GONE
                    activity.binding.rcvFile.visibility = View.VISIBLE
                    activity.fileList.addAll(files)
                    activity.adapter.notifyDataSetChanged()
                    activity.binding.llScan.visibility = View.GONE
                    activity.binding.llInfo.visibility = View.VISIBLE
                    activity.binding.tvRepeatSize.text = activity.fileList.size.toString()
                    // totalSize adds the fileLongSize of every selected entry across all groups.
                    // It is never reset here, so it includes whatever value the activity held
                    // before.
                    for (i in activity.fileList) {
                        for (j in i.mList) {
                            if (j.isSelect) {
                                activity.totalSize += j.fileLongSize
                            }
                        }
                    }
                    activity.binding.tvBigSize.text =
                        FileSizeFormatter.convertFileSize(3, activity.totalSize)
                }
            }

            // Checked after the loop, so an empty result, for example when no name appears twice,
            // shows the empty-state view and hides llStartBg.
            if (activity.fileList.size == 0) {
                AdapterEmptyViews.setEmptyView(
                    activity, activity.adapter, 17,
                    R.mipmap.ic_img_empty_simming,
                    "没有发现相关内容哦~"
                )
                activity.binding.llStartBg.visibility = View.INVISIBLE
            }
        }
    }
}
