/*
 * Routes a view click to one of twelve screen-specific actions, chosen by the integer kind given
 * at construction and applied to the target object this listener holds. Each branch casts the
 * target to a known activity or fragment. It then either finishes that screen, passes the click to
 * the class's own handleClick, or checks the current selection and shows a toast or a confirmation
 * dialog. Dialog branches get an action object built around the same target, so the delete or
 * clear work is left to that action rather than done here.
 */
package com.ralterix.android.tools.loan

import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import ad.core.AdLoaders
import analytics.AnalyticsConstants
import app.clear.callbacks.ActionRunner
import com.csxx.cleanmaster.R
import com.jallenia.clear.App
import com.jallenia.clear.dialog.QQClearDialog
import com.jallenia.clear.ui.activity.AboutUsActivity
import com.jallenia.clear.ui.activity.CommonSmsListActivity
import com.jallenia.clear.ui.activity.LocationImageNewActivity
import com.jallenia.clear.ui.activity.MainVideoClearActivity
import com.jallenia.clear.ui.activity.SlimmingDownActivity
import com.jallenia.clear.ui.activity.TrashDetailActivity
import com.jallenia.clear.ui.activity.WXClearActivity
import com.jallenia.clear.ui.fragment.DepthFileFragment
import com.jallenia.clear.ui.fragment.DestroyVideoFragment
import com.jallenia.clear.ui.fragment.LoadFilesAction
import com.jallenia.clear.ui.fragment.PhoneWechatClearFragment
import com.didichuxing.doraemonkit.util.ToastUtils
import com.didichuxing.doraemonkit.util.LogUtils
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import com.ralterix.android.tools.widget.emoticons.HeadImageBrowseActivity
import com.umeng.analytics.MobclickAgent
import dialog.DialogUtils
import dialog.PermissionTipsDialogRunnable
import event.clear.FunctionFinishedEvent
import org.greenrobot.eventbus.EventBus
import com.hjq.permissions.XXPermissions
import kotlin.jvm.internal.Ref
import app.util.DeleteDialogBinder

/**
 * Neither kind nor target can change after construction, so every click on a view runs the same
 * branch against the same object.
 */
class ActivityClickListener(
    val kind: Int,
    val target: Any
) : View.OnClickListener {

    /**
     * The target must be the type cast in the branch for this kind, or the cast throws
     * ClassCastException. Any kind outside 0..11 does nothing.
     */
    override fun onClick(v: View) {
        val b = target
        when (kind) {
            0 -> LoanRateLibActivity.handleClick(b as LoanRateLibActivity, v)
            1 -> HeadImageBrowseActivity.handleClick(b as HeadImageBrowseActivity, v)
            2 -> {
                val activity = b as AboutUsActivity
                activity.finish()
            }
            3 -> {
                val activity = b as CommonSmsListActivity
                val adapter = activity.adapter
                // Indexes of the selected items, grouped by the index of their model
                val imap = LinkedHashMap<Int, MutableList<Int>>()
                // Every model gets an entry even with nothing selected: a model with items 0 and 2
                // selected plus a second model with none gives {0=[0,2], 1=[]}.
                for (model in adapter.data) {
                    // Both arms collect the same selected indexes; the else arm first puts an
                    // empty list under a key not yet present.
                    if (imap.containsKey(adapter.data.indexOf(model))) {
                        model.mList.forEach { mListItem ->
                            if (mListItem.isSelect) {
                                imap.getValue(adapter.data.indexOf(model)).add(model.mList.indexOf(mListItem))
                            }
                        }
                    } else {
                        imap[adapter.data.indexOf(model)] = arrayListOf<Int>()
                        model.mList.forEach { mListItem ->
                            if (mListItem.isSelect) {
                                imap.getValue(adapter.data.indexOf(model)).add(model.mList.indexOf(mListItem))
                            }
                        }
                    }
                }
                // Drops models with no selection, so the example above leaves {0=[0,2]}. Only
                // whether this map is empty is used below, because DeleteSmsAction receives the
                // activity, not the map.
                val kMap = LinkedHashMap<Int, MutableList<Int>>()
                for (entry in imap) {
                    val key = entry.key
                    val value = entry.value
                    if (value.isNotEmpty()) {
                        kMap[key] = value
                    }
                }
                if (kMap.isNotEmpty()) {
                    val delAction = CommonSmsListActivity.DeleteSmsAction(activity)
                    DialogUtils.showUninstallDialog(activity, delAction)
                } else {
                    activity.showToast("请至少选中一项进行删除哦~")
                }
            }
            4 -> {
                val activity = b as LocationImageNewActivity
                // A selectedIndex of 0 counts as nothing selected. Any other value opens the
                // confirmation dialog, whose action, ActionRunner(0, activity), carries the
                // clearing step.
                if (activity.selectedIndex == 0) {
                    activity.showToast("请至少选中一项")
                } else {
                    val clearAction = ActionRunner(0, activity)
                    DialogUtils.showRemindDialog(activity, "温馨提示", "是否<font color='#EF1919'>永久</font>擦除图片位置信息？<br>擦除后<font color='#EF1919'>不可恢复</font>，请谨慎操作！", null, clearAction)
                }
            }
            5 -> {
                (b as MainVideoClearActivity).finish()
            }
            6 -> {
                val activity = b as SlimmingDownActivity
                // The interstitial load is started before the follow-up runnable is queued on the
                // UI thread.
                AdLoaders.loadInterstitialAd(activity)
                activity.runOnUiThread(androidx.profileinstaller.e(4, activity))
            }
            7 -> (b as TrashDetailActivity).finish()
            8 -> {
                val fragment = b as DepthFileFragment
                val selectedFiles = fragment.selectedFiles
                // An empty selection shows a toast instead of a dialog. The binder gets the file
                // count and a LoadFilesAction tied to the fragment.
                if (selectedFiles.size == 0) {
                    ToastUtils.showShort("暂无可以清理文件!")
                } else {
                    val dialog = QQClearDialog(R.layout.dialog_affirm_clear, DeleteDialogBinder(4, selectedFiles.size, LoadFilesAction(fragment)))
                    // Shown through the fragment's child manager under the tag "3file", and
                    // skipped while the dialog reports that it is dismissing.
                    if (!dialog.dismissing) {
                        dialog.show(fragment.childFragmentManager, "3file")
                    }
                }
            }
            9 -> {
                val fragment = b as DestroyVideoFragment
                // Fewer than one selected file means none. The destroy dialog gets a
                // ReloadVideosAction bound to the fragment.
                if (fragment.selectedFiles.size < 1) {
                    ToastUtils.showShort("请选择需要粉碎的内容")
                } else {
                    val ctx = fragment.requireContext()
                    DialogUtils.showDestroyFileDialog(ctx, DestroyVideoFragment.ReloadVideosAction(fragment))
                }
            }
            10 -> {
                val fragment = b as PhoneWechatClearFragment
                // The storage permission is checked against the application context, not the
                // fragment's own context.
                if (XXPermissions.isGranted(App.appContext, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    // Analytics failures are caught and printed, so they cannot stop the event
                    // post and navigation that follow.
                    try {
                        LogUtils.e("MobClickEvent", "wechat_cleaning_click")
                        MobclickAgent.onEvent(App.appContext, "wechat_cleaning_click", AnalyticsConstants.CHANNEL)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    EventBus.getDefault().post(FunctionFinishedEvent(4))
                    fragment.startActivity(Intent(fragment.requireContext(), WXClearActivity::class.java))
                } else {
                    // Explain the missing storage permission before asking for it again
                    val context = fragment.requireContext()
                    val openAction = PhoneWechatClearFragment.OpenWechatClearAction(fragment)
                    // Starts empty and is shared with PermissionTipsDialogRunnable, which also
                    // receives the inflated tips view and openAction.
                    val dialogRef = Ref.ObjectRef<Dialog?>()
                    val tipsView = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
                    // This cast throws ClassCastException if the fragment's context is not an
                    // AppCompatActivity; a finishing activity gets no dialog.
                    val activity = context as AppCompatActivity
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(PermissionTipsDialogRunnable(context, tipsView, dialogRef, openAction))
                    }
                }
            }
            // Accepts any AppCompatActivity, unlike the branches above, which each name one
            // screen.
            11 -> {
                (b as AppCompatActivity).finish()
            }
        }
    }
}
