/*
 * Implements four click interfaces in one class, so a single instance built with a type code and a
 * target can serve as a red packet listener, an adapter item or child listener, or a bottom
 * navigation listener. Navigation and child clicks ignore type and always cast the target to the
 * main screen or the similar pictures screen. Item clicks use type to choose between moving an app
 * from the open list to the closed list, handling a settings row, or opening a file from a file
 * list. Casting the target to the wrong screen for a given use throws at click time.
 */
package com.ralterix.android.tools.redenvelope

import actions.TipsDialogAction
import android.content.Intent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.csxx.cleanmaster.R
import com.jallenia.clear.App
import com.jallenia.clear.ui.activity.BatteryOptimizeAppListActivity
import com.jallenia.clear.ui.activity.PictureSimilarActivity
import com.jallenia.clear.ui.activity.PolicySettingActivity
import com.jallenia.clear.ui.activity.UserSettingsActivity
import com.jallenia.clear.ui.fragment.SlimmingDownFragment
import com.jallenia.clear.ui.main.MainActivity
import com.google.android.material.navigation.NavigationBarView
import dialog.PermissionTipsDialogRunnable
import kotlin.jvm.internal.Ref
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import permission.PermissionChecker
import toast.ToastUtil
import java.io.File
import model.UserSetting

/**
 * 多种点击事件的封装，type 用于区分处理逻辑，
 * target 为对应的页面，需手动强转为对应类型。
 */
class CompositeClickListener(val type: Int, val target: Any) : RedPacketRainView.OnRedPacketClickListener,
    OnItemClickListener, OnItemChildClickListener, NavigationBarView.OnItemSelectedListener {

    /**
     * Only 1 and 3 have branches; any other type value falls through to the file opening branch in
     * onItemClick.
     */
    private val itemPhoneBatteryWhite = 1 //点击省电管理"加速白名单"
    private val settingItem = 3  //其他设置界面的点击事件

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = target as MainActivity
        // Menu ids map to pager pages as test_1 to page 0, test_2 to page 2 and test_3 to page 1;
        // any other id gives -1.
        val index = when (item.itemId) {
            R.id.test_1 -> 0
            R.id.test_2 -> 2
            R.id.test_3 -> 1
            else -> -1
        }
        com.didichuxing.doraemonkit.util.LogUtils.d(
            "index==" + index + "--" + activity.requireBinding().mainPager.currentItem
        )
        // The page switches without animation, and only when it differs from the current page.
        // Returning false for an unknown id tells NavigationBarView not to mark that item as
        // selected.
        if (index != -1 && activity.requireBinding().mainPager.currentItem != index) {
            activity.requireBinding().mainPager.setCurrentItem(index, false) //切换界面
        }
        return index != -1
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            itemPhoneBatteryWhite -> {
                val activity = target as BatteryOptimizeAppListActivity
                val openApps = activity.openAppList
                // The app goes to the head of the closed list and leaves the open list, and each
                // change gets its own insert or remove notification so both lists animate instead
                // of rebinding. position must be a valid index into openAppList.
                val app = openApps[position]
                app.isOpen = false
                activity.closeAppList.add(0, app)
                activity.mCloseAdapter.notifyItemInserted(0)
                openApps.removeAt(position)
                activity.mOpenAdapter.notifyItemRemoved(position)
            }
            settingItem -> {
                val activity = target as UserSettingsActivity
                // Rows are matched by their title text rather than by position, so changing a
                // title in settingsItems disables its branch; rows with any other title do
                // nothing.
                val title = (activity.settingsItems[position] as UserSetting).title
                if (title == "\u9690\u79c1\u8bbe\u7f6e") {
                    activity.startActivity(Intent(activity, PolicySettingActivity::class.java))
                } else if (title == "\u52a0\u901f\u767d\u540d\u5355") {
                    // The whitelist screen opens only when all files access is granted. Otherwise
                    // a tips view is inflated and a runnable that receives it, an empty dialog
                    // reference and the tips action is posted to the UI thread, unless the
                    // activity is already finishing.
                    if (PermissionChecker.isGranted(App.getAppContext(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                        activity.startActivity(Intent(activity, BatteryOptimizeAppListActivity::class.java))
                    } else {
                        val tipsAction = TipsDialogAction(0, activity)
                        val dialogRef = Ref.ObjectRef<android.app.Dialog?>()
                        val tipsView = LayoutInflater.from(activity).inflate(R.layout.dialog_never_denied_tips, null)
                        if (!activity.isFinishing) {
                            activity.runOnUiThread(PermissionTipsDialogRunnable(activity, tipsView, dialogRef, tipsAction))
                        }
                    }
                }
            }
            else -> {
                //文件浏览器-点击打开文件
                val fragment = target as SlimmingDownFragment
                val fileInfo = fragment.fileInformationList[position]
                try {
                    var mimeType = "*/*"
                    val name = fileInfo.fileName
                    if (!name.endsWith("png", false) && !name.endsWith("jpg", false) &&
                        !name.endsWith("gif", false)
                    ) {
                        if (name.endsWith("mp4", false)) {
                            mimeType = "video/*"
                        }
                    } else {
                        mimeType = "image/*"
                    }
                    val intent = Intent("android.intent.action.VIEW")
                    val context = fragment.requireContext()
                    val file = File(fileInfo.fileFrom)
                    // The file is shared as a content URI under the authority packageName plus
                    // ".fileProvider", which must match the provider's declaration. getUriForFile
                    // throws for paths outside the provider's configured roots, and that failure
                    // or any other exception here, such as no app able to view the file, ends in
                    // the failure toast.
                    val uriForFile = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)
                    intent.setDataAndType(uriForFile!!, mimeType)
                    // The read grant lets the receiving app open the content URI, and NEW_TASK
                    // lets it start in its own task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    fragment.startActivity(intent)
                } catch (e: Exception) {
                    ToastUtil.show("\u6253\u5f00\u6587\u4ef6\u5931\u8d25!")
                }
            }
        }
    }

    override fun onRedPacketClick(packet: RedPacket?, x: Float, y: Float) {
        // The packet, which may be null, and the touch coordinates are passed on unchanged to the
        // activity's handler.
        RedPacketRainActivity.handleRedPacketClick(target as RedPacketRainActivity, packet, x, y) //处理点击
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val tvSelect = view.findViewById<ImageView>(R.id.iv_select)
        // The icon's state is toggled first, and its new value drives the whole group. Deselecting
        // unmarks the group, clears its items through the adapter and sets the label to the
        // select-all text; selecting does the reverse and sets the cancel text. The row is then
        // redrawn, and updateSelectState refreshes the activity's overall selection.
        tvSelect.isSelected = !tvSelect.isSelected
        val selected = tvSelect.isSelected
        val activity = target as PictureSimilarActivity
        if (!selected) {
            activity.groups[position].isSelected = false
            activity.mAdapter.deselectAll(position)
            val model = activity.groups[position]
            model.isSelectedText = "\u5168\u9009"
        } else {
            activity.groups[position].isSelected = true
            activity.mAdapter.selectAll(position)
            val model = activity.groups[position]
            model.isSelectedText = "\u53d6\u6d88\u5168\u9009"
        }
        activity.mAdapter.notifyItemChanged(position)
        activity.updateSelectState()
    }
}
