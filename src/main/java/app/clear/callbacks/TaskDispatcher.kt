/*
 * Runs one of six actions chosen by type, and each needs target cast to a specific activity or
 * fragment. The actions are deleting selected APKs and showing a result dialog, deleting selected
 * location images, opening the success screen, opening the safe item, opening the notification
 * manager, and launching a result screen. Types outside 0 to 5 do nothing. Type 3 is the confirm
 * action that ApkClickHandler gives to its permission tips dialog.
 */
package app.clear.callbacks

import android.content.Intent
import android.os.Build
import android.os.Environment
import app.model.ApkInfo
import format.FileSizeFormatter
import app.util.FileUtils
import text.ResourceFormatter
import app.util.ResultLauncher
import com.jallenia.clear.model.CommonLocationModel
import com.jallenia.clear.ui.activity.FreeApkClearActivity
import com.jallenia.clear.ui.activity.LocationImageListActivity
import com.jallenia.clear.ui.activity.MFSucceedActivity
import com.jallenia.clear.ui.activity.NotificationManagerActivity
import com.jallenia.clear.ui.activity.RubbishCleanActivity
import com.jallenia.clear.ui.fragment.MainFragment
import com.jallenia.clear.ui.fragment.PhoneSpecialFragment
import com.jallenia.clear.ui.fragment.ToolBoxKeyFragment
import com.permissionx.guolindev.request.InvisibleFragment
import dialog.DialogUtils
import java.io.File
import kotlin.jvm.internal.Ref

class TaskDispatcher(private val type: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                val activity = target as FreeApkClearActivity
                // A LongRef, so the running total can be handed to FreeApkClearDialogLambda after
                // the loop; deleting two selected APKs of 1 MB and 3 MB leaves 4 MB here.
                val freedSize = Ref.LongRef()
                val adapter = activity.mAdapter
                val iterator = adapter.data.iterator()
                while (iterator.hasNext()) {
                    val apkInfo = iterator.next() as ApkInfo
                    if (apkInfo.isSelect) {
                        // Removing through the iterator lets entries leave the adapter data while
                        // it is being scanned, without a ConcurrentModificationException.
                        iterator.remove()
                        freedSize.element += apkInfo.size
                        val path = apkInfo.filePath
                        FileUtils.clearFile(activity, File(path))
                    }
                }
                // The progress text and the completion text both embed the same freed total.
                val progressText = ResourceFormatter.format(
                    "清理中... \n释放了",
                    FileSizeFormatter.format(2, freedSize.element),
                    "的空间"
                )
                // Sends the texts, tag and animation file names to DialogUtils; the lambda gets
                // the activity and the freed-size holder.
                DialogUtils.setResultData(
                    false,
                    false,
                    true,
                    progressText,
                    "tag_apk",
                    "lottie_clear_apk.json",
                    "lottie_clear_apk.json",
                    ResourceFormatter.format("清理完成 \n释放了", FileSizeFormatter.format(2, freedSize.element), "的空间"),
                    arrayListOf(),
                    FreeApkClearDialogLambda(activity, freedSize)
                )
            }
            1 -> {
                val activity = target as LocationImageListActivity
                val iterator = activity.dataList.iterator()
                while (iterator.hasNext()) {
                    val model = iterator.next() as CommonLocationModel
                    if (model.isSelect) {
                        val path = model.iconPath
                        FileUtils.delete(File(path))
                        // Also removed through the iterator, so the scan of dataList can continue.
                        iterator.remove()
                        FileUtils.clearFile(activity, File(path))
                        val adapter = activity.mAdapter
                        adapter.notifyDataSetChanged()
                    }
                }
                // Reset to 0 after deletion, so both button labels below show a count of zero.
                activity.selectedIndex = 0
                val binding = activity.binding
                val deleteText = androidx.core.content.a_2.a(activity.selectedIndex, "删除(", ")")
                binding.btnDelete.text = deleteText
                val clearBinding = activity.binding
                val clearText = androidx.core.content.a_2.a(activity.selectedIndex, "擦除位置(", ")")
                clearBinding.btnClear.text = clearText
                activity.showToast("删除成功")
            }
            2 -> {
                val activity = target as RubbishCleanActivity
                val intent = Intent(activity, MFSucceedActivity::class.java)
                intent.putExtra("status", 2)
                activity.startActivity(intent)
                // Finishing takes the clean screen off the back stack, so going back from the
                // success screen does not return to it.
                activity.finish()
            }
            3 -> {
                val fragment = target as MainFragment
                // This is the same call ApkClickHandler makes directly when the permission is
                // already granted.
                MainFragment.handleSafeItemClick(fragment, 1)
            }
            4 -> {
                val fragment = target as PhoneSpecialFragment
                val context = fragment.requireContext()
                val intent = Intent(context, NotificationManagerActivity::class.java)
                fragment.startActivity(intent)
            }
            5 -> {
                val fragment = target as ToolBoxKeyFragment
                val context = fragment.requireContext()
                // Every text and the animation file are fixed; only the context comes from the
                // fragment.
                ResultLauncher.startResultActivity(
                    context,
                    "优化完成",
                    "看点有趣的放松下吧！",
                    "已完成本次清理",
                    "lottie_optimize.json",
                    "卡慢优化"
                )
            }
        }
    }
}
