/*
 * Routes a click to one of several screen-specific actions chosen by the integer kind, with target
 * holding the object that action needs, cast to the matching type. Kinds 0 to 3 forward the click
 * or close a screen. Kind 4 toggles select-all on a music list, and kind 5 checks for selected
 * similar pictures before opening a delete dialog. Kind 6 deletes the selected trash files and
 * posts result events, kind 7 handles closing a reward video, and any other kind opens the
 * write-settings screen from a permission dialog. A kind paired with a target of the wrong type
 * fails with ClassCastException at click time.
 */
package app.feedback

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import app.clear.callbacks.ActivityAction
import app.clear.callbacks.FilterPredicate
import app.clear.callbacks.SwitchAction
import app.util.FileUtils
import app.util.ObservableManager
import com.jallenia.clear.dialog.RequestPermissionDialogFragment
import com.jallenia.clear.model.SimilarPictureModel
import com.jallenia.clear.ui.activity.AppUninstallActivity
import com.jallenia.clear.ui.activity.DepthClearActivity
import com.jallenia.clear.ui.activity.MusicActivity
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.ui.activity.PictureSimilarActivity
import com.jallenia.clear.ui.activity.TrashDetailActivity
import com.csxx.cleanmaster.R
import com.ralterix.android.ad.activity.LocalRewardActivity
import com.ralterix.android.tools.base.DialogCallbackClickListener
import com.ralterix.android.tools.base.DialogContinueClickListener
import com.ralterix.android.tools.widget.generation.PasswordGenerationActivity
import dialog.DialogUtils
import event.clear.CacheAlreadyClearEvent
import event.clear.FunctionFinishedEvent
import org.greenrobot.eventbus.EventBus
import reward.RewardCallbackHolder
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

class ActionClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Replays the click on the target TextView so that its own listener runs.
            0 -> (target as TextView).performClick()
            // Hands both the stored view and the clicked view to the activity's static handler.
            1 -> PasswordGenerationActivity.onOptionClick(target as View, v)
            2 -> {
                val activity = target as AppUninstallActivity
                activity.finish()
            }

            3 -> (target as DepthClearActivity).onBackPressed()
            4 -> {
                val activity = target as MusicActivity
                // The button's selected state serves as the select-all flag, so flipping it first
                // gives every file below the new value.
                v.isSelected = !v.isSelected
                activity.allFiles.forEach {
                    //全选或取消全选
                    it.isSelect = v.isSelected
                    activity.adapter.notifyDataSetChanged()
                }
                // When selecting all, selectedFiles becomes the allFiles list itself; when
                // clearing, it gets a new empty list. The toolbar is then refreshed from this
                // state.
                activity.selectedFiles = if (v.isSelected) {
                    activity.allFiles
                } else {
                    CopyOnWriteArrayList()
                }
                activity.setToolbarDelete()
            }

            5 -> {
                // Maps each group's position in the adapter data to the positions of its selected
                // pictures. For example, group 0 with items 1 and 3 selected and group 1 with none
                // gives {0:[1,3], 1:[]}.
                val map = LinkedHashMap<Int, ArrayList<Int>>()
                val activity = target as PictureSimilarActivity
                (activity.mAdapter.data as List<SimilarPictureModel>).forEach model@{ model ->
                    if (map.containsKey(activity.mAdapter.data.indexOf(model))) {
                        model.mList.forEach {
                            if (it.isSelect) {
                                map.getValue(activity.mAdapter.data.indexOf(model))
                                    .add(model.mList.indexOf(it))
                            }
                        }
                        return@model
                    } else {
                        map[activity.mAdapter.data.indexOf(model)] = ArrayList()
                        model.mList.forEach {
                            if (it.isSelect) {
                                map.getValue(activity.mAdapter.data.indexOf(model))
                                    .add(model.mList.indexOf(it))
                            }
                        }
                    }
                }

                // Drops groups with no selections, so the example leaves only {0:[1,3]}; only
                // whether anything remains is used.
                val mapSelect = LinkedHashMap<Int, ArrayList<Int>>()
                map.forEach {
                    if (it.value.isNotEmpty()) {
                        mapSelect[it.key] = it.value
                    }
                }
                // With at least one selected picture, the delete dialog opens with an
                // ActivityAction of kind 0; otherwise a toast is shown and nothing is deleted.
                if (mapSelect.isNotEmpty()) {
                    DialogUtils.showUninstallDialog(activity, ActivityAction(activity, 0))
                } else {
                    activity.showToast("\u8bf7\u81f3\u5c11\u9009\u4e2d\u4e00\u9879\u8fdb\u884c\u5220\u9664\u54e6~")
                }
            }

            6 -> {
                val trashDetail = target as TrashDetailActivity
                // The first pass only detects whether any file is selected; with none, the else
                // branch shows a toast and nothing is deleted.
                var onOff = false
                trashDetail.fileList.forEach {
                    if (it.isSelect) {
                        onOff = true
                    }
                }
                if (onOff) {
                    val iterator = trashDetail.fileList.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if (next.isSelect) {
                            // pendingSize grows for every selected entry, even when its file is
                            // missing or not writable and so is not cleared.
                            trashDetail.pendingSize += next.fileSize
                            val file = File(next.filePath)
                            // Only existing, writable files are cleared and removed from the
                            // cached list under CLEAR_KEY, with one toast per cleared file.
                            if (file.exists() && file.canWrite()) {
                                FileUtils.clearFile(trashDetail, file) //清除
                                ObservableManager.instance.getCachedList("CLEAR_KEY")
                                    .removeIf(FilterPredicate { it is FileBean && it.filePath == next.filePath })
                                trashDetail.showToast("\u6e05\u7406\u6210\u529f")
                            }
                            // Selected entries leave the list through the iterator whether or not
                            // clearing happened, which lets the loop remove items while walking
                            // the list.
                            iterator.remove()
                        }
                    }
                    trashDetail.trashAdapter.notifyDataSetChanged()
                    // The activity finishes and FunctionFinishedEvent(0) is posted before the
                    // remaining list is checked.
                    trashDetail.finish()
                    EventBus.getDefault()
                        .post(FunctionFinishedEvent(0))


                    // All selected entries were removed above, so every remaining entry is
                    // unselected and isAllSelect stays true only when the list is now empty.
                    // Selecting 3 of 3 files posts CacheAlreadyClearEvent(false, size); selecting
                    // 2 of 3 posts it with true.
                    var isAllSelect = true
                    trashDetail.fileList.forEach {
                        if (!it.isSelect) {
                            isAllSelect = false
                        }
                    }
                    if (isAllSelect) {
                        EventBus.getDefault()
                            .post(CacheAlreadyClearEvent(false, trashDetail.pendingSize))
                    } else {
                        EventBus.getDefault()
                            .post(CacheAlreadyClearEvent(true, trashDetail.pendingSize))
                    }
                } else {
                    trashDetail.showToast("\u8bf7\u81f3\u5c11\u9009\u4e2d\u4e00\u9879\u518d\u8fdb\u884c\u5783\u573e\u6e05\u7406")
                }
            }

            7 -> {

                val activity = target as LocalRewardActivity
                // remainingSeconds must hold a Number, and its whole seconds decide which branch
                // runs.
                val adPlayTime = (activity.viewModel.remainingSeconds.value as Number).toInt()
                // While time remains, playback and the countdown stop and a full-screen confirm
                // dialog shows the seconds left. Give-up runs SwitchAction(3, activity) and
                // continue runs ActivityAction(activity, 1), each through a listener that is also
                // given the dialog.
                if (adPlayTime > 0) {
                    activity.videoView.pause()
                    activity.viewModel.isCounting = false

                    val giveUpAction = SwitchAction(3, activity)
                    val continueAction = ActivityAction(activity, 1)
                    val dialog = Dialog(activity, R.style.NormalDialogStyle)
                    val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_close_confirm, null)
                    val tipView = contentView.findViewById<TextView>(R.id.tv_tip)
                    val giveUpView = contentView.findViewById<View>(R.id.tv_give_up)
                    val continueView = contentView.findViewById<View>(R.id.tv_continue)
                    tipView.text = "\u89c2\u770b\u89c6\u9891${adPlayTime}s\u540e\u5373\u53ef\u83b7\u5f97\u5956\u52b1"
                    giveUpView.setOnClickListener(DialogCallbackClickListener(2, dialog, giveUpAction))
                    continueView.setOnClickListener(DialogContinueClickListener(2, dialog, continueAction))
                    dialog.setContentView(contentView)
                    // The window is sized to fill the screen only when the dialog has one.
                    val window: Window? = dialog.window
                    if (window != null) {
                        val attributes = window.attributes
                        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
                        window.attributes = attributes
                    }
                    // Touching outside or pressing back dismisses the dialog without either button
                    // listener running.
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.setCancelable(true)
                    dialog.show()
                } else {
                    //已经看完广告
                    RewardCallbackHolder.callback?.onClosed()
                    activity.finish()
                }
            }

            else -> {
                // Opens the system screen that lets this package modify system settings, with
                // request code 2 for the fragment's result, then dismisses the dialog fragment.
                val fragment = target as RequestPermissionDialogFragment
                fragment.startActivityForResult(
                    Intent(
                        "android.settings.action.MANAGE_WRITE_SETTINGS",
                        Uri.parse("package:${fragment.requireContext().packageName}")
                    ), 2
                ) //打开权限设置页
                fragment.dismiss()
            }
        }

    }

    /**
     * Fixed at construction, kind picks the onClick branch and thereby the type that target must
     * have.
     */
    private val kind: Int
    private val target: Any?

    constructor(kind: Int, target: Any?) : super() {
        this.kind = kind
        this.target = target
    }
}
