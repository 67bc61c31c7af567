/*
 * Routes one view click to a screen or dialog picked by the action code given at construction, and
 * casts the target to the type that branch expects, so a mismatched action and target fails with a
 * ClassCastException at click time. Branches either forward to static helpers on other classes,
 * delete selected empty folders and switch the screen to its running state, open the app settings
 * page, start a speed-up result flow, or show a delete confirmation dialog. Any code outside the
 * six named ones dismisses the target as an AlertDialog.
 */
package com.ralterix.android.tools.redenvelope

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import ad.core.AdLoaders
import app.util.DeleteDialogBinder
import com.csxx.cleanmaster.R
import com.jallenia.clear.dialog.QQClearDialog
import com.jallenia.clear.ui.activity.EmptyFileClearActivity
import com.jallenia.clear.ui.activity.EmptyFileClearActivity.ShowResultAfterDelay
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.jallenia.clear.ui.activity.PolicySettingActivity
import com.jallenia.clear.ui.activity.StartFlowFunc1Activity
import com.jallenia.clear.ui.activity.StartFlowFunc1Activity.CleanAllAction as StartFlowResultAfterDelay
import com.jallenia.clear.ui.fragment.DepthVoiceFragment
import com.jallenia.clear.ui.fragment.ReloadFilesAction
import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.tools.widget.wallpaper.ImageViewPreviewActivity
import dialog.DialogUtils
import utils.IntentUtils
import toast.ToastUtil
import java.io.File

/**
 * 根据 action 分发点击事件，target 为对应的页面或对话框
 */
class ActionClickListener(
    val target: View.OnCreateContextMenuListener,
    val action: Int
) : View.OnClickListener {

    /**
     * Action codes 0 to 5 must match the values callers pass in; renumbering one here sends those
     * callers to a different branch.
     */
    private val clear = 2
    private val previewClose = 1
    private val dimensionClose = 0
    private val loginClose = 3
    private val phoneSpeedUp = 4
    private val affirmClear = 5

    override fun onClick(view: View) {
        when (action) {
            dimensionClose -> RewardDialogUtils.onDimensionCloseClick(target as Dialog, view)
            previewClose -> ImageViewPreviewActivity.onCloseClick(target as ImageViewPreviewActivity, view)  //关闭预览
            clear -> {
                val activity = target as EmptyFileClearActivity
                val folders = activity.emptyFolders
                // The first pass only checks whether any folder is selected, so an empty selection
                // shows a toast and leaves the screen unchanged.
                var hasSelected = false
                for (folder in folders) {
                    if (folder.isSelect) {
                        hasSelected = true
                    }
                }
                if (!hasSelected) {
                    ToastUtil.show("\u8bf7\u9009\u62e9\u9700\u8981\u6e05\u7406\u7684\u5185\u5bb9")
                } else {
                    // The second pass deletes a selected path only if it is still a directory with
                    // no entries, so a folder that has gained files since the scan is kept.
                    // cleanedCount grows only when delete returns true; for example, three
                    // selected folders, one of which now holds a file, add at most two.
                    for (folder in folders) {
                        if (folder.isSelect) {
                            // The outer catch swallows any failure for this folder, such as an
                            // unreadable directory, and the loop moves on to the next one.
                            try {
                                val file = File(folder.filePath)
                                if (file.isDirectory) {
                                    if (file.list().isEmpty()) {
                                        try {
                                            if (file.delete()) {
                                                activity.cleanedCount++
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                // 无法读取的目录直接跳过
                            }
                        }
                    }
                    // The result panel and clean button are hidden and the running panel shown
                    // before the delayed result coroutine starts, so the running state is what the
                    // user sees while it waits. The coroutine runs in the activity's lifecycle
                    // scope, which cancels it if the activity is destroyed.
                    activity.requireBinding().clResultView.visibility = View.GONE
                    activity.requireBinding().btnClean.visibility = View.GONE
                    activity.requireBinding().llFileRunningClear.visibility = View.VISIBLE
                    activity.requireBinding().container
                        .setBackgroundResource(R.drawable.gradient_empty_file_bg)
                    val flAd = activity.requireBinding().flAd
                    // The feed ad is loaded into flAd while the running panel is visible.
                    AdLoaders.loadFeedAd(activity, flAd)
                    activity.lifecycleScope.launch(block = ShowResultAfterDelay(activity))
                }
            }
            loginClose -> {
                val context: Context = target as PolicySettingActivity
                // Opens the system settings page for this app's own package; the true flag is
                // passed through to IntentUtils unchanged.
                context.startActivity(IntentUtils.getAppSettingsIntent(context.packageName, true))
            }
            phoneSpeedUp -> {
                val activity = target as StartFlowFunc1Activity
                // Passes fixed display texts, a tag, two animation file names and an empty list to
                // DialogUtils, with StartFlowResultAfterDelay bound to the activity as the action
                // to run afterwards.
                DialogUtils.setResultData(
                    false, false, true, "\u5185\u5b58\u6e05\u7406\u52a0\u901f\u4e2d...", "tag_speed",
                    "lottie_phone_speed_up.json", "lottie_depth_clear_finish.json",
                    "\u6e05\u7406\u5b8c\u6210,60\u79d2\u540e\u6548\u679c\u66f4\u4f73\u54e6~", arrayListOf(),
                    StartFlowResultAfterDelay(activity)
                )
            }
            affirmClear -> {
                val fragment = target as DepthVoiceFragment
                val files = fragment.mSelectedFiles
                // An empty selection only shows a toast; otherwise a confirmation dialog is built
                // from the selected count and a ReloadFilesAction bound to this fragment.
                if (files.size == 0) {
                    ToastUtils.showShort("\u6682\u65e0\u53ef\u4ee5\u6e05\u7406\u6587\u4ef6!")
                } else {
                    val size = files.size
                    val reloadAction = ReloadFilesAction(fragment)
                    val dialog = QQClearDialog(R.layout.dialog_affirm_clear, DeleteDialogBinder(3, size, reloadAction))
                    // The dialog is shown on the fragment's child fragment manager, so its
                    // lifetime follows the fragment rather than the activity.
                    if (!dialog.dismissing) {
                        dialog.show(fragment.childFragmentManager, "6voice")
                    }
                }
            }
            else -> (target as AlertDialog).dismiss()
        }
    }
}
