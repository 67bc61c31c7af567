/*
 * Routes list-item clicks and activity results for several screens through one callback class. The
 * integer a picks the branch, and b is cast to the screen or function that branch works on. Child
 * clicks either go to RemoveObstaclesActivity or act on UninstalledApkListFragment, where they
 * toggle a row's selection or show an install dialog. Item clicks either open the app list for a
 * chosen permission or start a cleanup job in WXClearDepthActivity. Every branch casts b without a
 * check, so a and the runtime type of b must match, or a ClassCastException is thrown.
 */
package com.google.android.exoplayer2.source.hls

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import app.model.ApkInfo
import app.model.PermissionModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.csxx.cleanmaster.R
import com.jallenia.clear.ui.activity.PermissionAppListActivity
import com.jallenia.clear.ui.activity.PermissionListActivity
import com.jallenia.clear.ui.activity.WXClearDepthActivity
import com.jallenia.clear.ui.fragment.UninstalledApkListFragment
import com.jallenia.clear.ui.fragment.UninstalledApkListFragment.OpenApkFileAction
import com.ralterix.android.tools.netlib.NotificationClickListener
import com.ralterix.android.tools.netlib.RemoveObstaclesActivity
import app.clear.callbacks.ItemClickCollectJob
import dialog.DismissClickListener
import common.DateFormatter
import format.FileSizeFormatter
import kotlinx.coroutines.launch
import model.CleanItem
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import java.io.File
import java.util.Date

// Shared callback object: a selects which behavior runs, b holds the object it acts on.
class a_2(
    @JvmField val a: Int,
    @JvmField val b: Any?
) : OnItemClickListener,
    OnItemChildClickListener,
    ActivityResultCallback<Any?> {

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only a == 3 is singled out here. Any other value, including 4, takes the fragment branch
        // and casts b to UninstalledApkListFragment.
        when (a) {
            // All of the work is handed to the activity's static handler, with b cast to that
            // activity.
            3 -> RemoveObstaclesActivity.handleItemChildClick(b as RemoveObstaclesActivity, adapter, view, position)
            else -> {
                val fragment = b as UninstalledApkListFragment
                // The entry at position must be an ApkInfo, and position must be inside mList, or
                // the cast or index fails before any view is checked.
                val apk = fragment.mList[position] as ApkInfo
                // Only the select icon toggles selection. A click on any other child view opens
                // the install dialog instead.
                if (view.id == R.id.iv_select) {
                    val isSelected = fragment.mList[position].isSelect
                    val selectedItems = fragment.selectedItems
                    // selectedItems and each item's isSelect flag change together, so the two
                    // stay in step. Each click flips the state.
                    if (!isSelected) {
                        selectedItems.add(apk)
                        fragment.mList[position].isSelect = true
                    } else {
                        selectedItems.remove(apk)
                        fragment.mList[position].isSelect = false
                    }
                    // Only the clicked row is rebound, so the other rows keep their state and
                    // scroll position.
                    fragment.mAdapter.notifyItemChanged(position)
                    val binding = fragment.binding
                    val selectedCount = selectedItems.size
                    val totalCount = fragment.mList.size
                    // The check-all icon follows the counts. With 3 of 3 items selected it is set,
                    // and after one is deselected 2 != 3 clears it.
                    binding.ivCheck.setSelected(selectedCount == totalCount)
                    fragment.updateSelectionText(selectedItems.size, fragment.mList.size)
                } else {
                    val ctx = fragment.requireContext()
                    val name = apk.name.trim().toString()
                    val path = apk.filePath
                    // The file's modification time is formatted as year-month-day
                    // hours:minutes:seconds. File.lastModified returns 0 for a missing file, which
                    // formats as the epoch rather than failing.
                    val fmt = DateFormatter.getFormat("yyyy-MM-dd HH:mm:ss")
                        .format(Date(File(path).lastModified()))
                    val time = fmt.trim().toString()
                    val size = FileSizeFormatter.formatSize(3, File(path).length()).trim().toString()
                    val pkg = path.trim().toString()
                    // The action is built before the dialog and is only run through the confirm
                    // button's listener.
                    val action = OpenApkFileAction(apk, fragment)
                    val view2 = LayoutInflater.from(ctx).inflate(R.layout.apk_install_dialog, null)
                    view2.findViewById<TextView>(R.id.tv_name).text = name
                    view2.findViewById<TextView>(R.id.tv_time).text = time
                    view2.findViewById<TextView>(R.id.tv_size).text = size
                    view2.findViewById<TextView>(R.id.tv_package_name).text = name
                    view2.findViewById<TextView>(R.id.tv_path).text = pkg
                    // A new Dialog is created on every click. Nothing here reuses or tracks
                    // earlier dialogs.
                    val dialog = Dialog(ctx)
                    dialog.setContentView(view2)
                    val window = dialog.getWindow()
                    if (window != null) {
                        // ColorDrawable(0) is fully transparent, so only the inflated layout's own
                        // background is visible behind the content.
                        window.setBackgroundDrawable(ColorDrawable(0))
                    }
                    view2.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(NotificationClickListener(dialog, 7))
                    // The confirm listener gets both the dialog and the action, while cancel gets
                    // only the dialog.
                    view2.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(DismissClickListener(dialog, action))
                    dialog.show()
                }
            }
        }
    }

    /**
     * The result must be a non-null Boolean and b must be a (Boolean) -> Unit function. Otherwise
     * the casts throw before the callback runs.
     */
    override fun onActivityResult(result: Any?){
        result as Boolean
        (b as (Boolean) -> Unit).invoke(result)
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    )
    {
        // a == 4 serves PermissionListActivity. Any other value treats b as WXClearDepthActivity.
        when (a) {
            4 ->{
                val context = b as PermissionListActivity
                // adapter.data at position must be a PermissionModel.
                val permission: PermissionModel=adapter.data[position] as PermissionModel
                val intent = Intent(context, PermissionAppListActivity::class.java)
                val permissionData =Bundle()
                val tempList = ArrayList<String>()
                if (tempList.size >0){
                    tempList.clear()
                }
                // The app names come from context.permissionGroups while the permission itself
                // comes from adapter.data, both read at the same position. The two lists must hold
                // the same items in the same order.
                for (s in context.permissionGroups!![position].appList) {
                    tempList.add(s)
                }

                // Each known description fills the bundle with the same three keys: the app names,
                // a two-point tips text (what the permission allows and how a malicious app could
                // misuse it), and a title equal to the matched description. An unmatched
                // description leaves the intent with no permissionData extra, but the activity is
                // still started.
                when(permission.permissionDescribe)
                {
                    "修改通讯录"->{
                        permissionData.putStringArrayList("appPermissionList",tempList)
                        permissionData.putString("permissionTips","1、授予该权限，应用可修改您手机内的通讯录,一般应用均不会使用到该权限 \n2、恶意应用可能利用该权限篡改您手机通讯录联系人备注。")
                        permissionData.putString("permissionTitle","修改通讯录")
                        intent.putExtra("permissionData",permissionData)
                    }
                    "读取通话记录"->{
                        permissionData.putStringArrayList("appPermissionList",tempList)
                        permissionData.putString("permissionTips","1、授予该权限，应用可查询手机内所有通话记录,一般应用均不会使用到该权限,除需要获取通话记录并展示给用户等特殊情况下 \n2、恶意应用可能利用该权限非法获取您手机的所有通话记录。")
                        permissionData.putString("permissionTitle","读取通话记录")
                        intent.putExtra("permissionData",permissionData)
                    }
                    "读取通讯录"->{
                        permissionData.putStringArrayList("appPermissionList",tempList)
                        permissionData.putString("permissionTips","1、授予该权限，应用可读取您手机内的通讯录,一般应用打车软件添加紧急联系人功能时会使用到这个权限 \n2、恶意应用可能利用该权限收集您手机联系人的手机号码。")
                        permissionData.putString("permissionTitle","读取通讯录")
                        intent.putExtra("permissionData",permissionData)
                    }
                    "录音"->{
                        permissionData.putStringArrayList("appPermissionList",tempList)
                        permissionData.putString("permissionTips","1、授予该权限，应用可监听您的语音,一般打车类应用使用该权限 \n2、恶意应用可能利用该权限监听您的语音。")
                        permissionData.putString("permissionTitle","录音")
                        intent.putExtra("permissionData",permissionData)
                    }
                    "拍摄照片和视频"->{
                        permissionData.putStringArrayList("appPermissionList",tempList)
                        permissionData.putString("permissionTips","1、授予该权限，应用可使用您手机内的相机进行拍摄图片或视频,一般相机类应用使用该权限 \n2、恶意应用可能利用该权限拍摄图片以及视频从而您的泄露个人信息。")
                        permissionData.putString("permissionTitle","拍摄照片和视频")
                        intent.putExtra("permissionData",permissionData)
                    }
                    "读取通知栏权限"->{
                        permissionData.putStringArrayList("appPermissionList",tempList)
                        permissionData.putString("permissionTips","1、授予该权限，应用可监听所有通知栏信息,一般应用均不会使用到该权限,除需要清理垃圾通知并展示给用户等特殊情况下 \n2、恶意应用可能利用该权限非法获取您手机的通知栏信息。")
                        permissionData.putString("permissionTitle","读取通知栏权限")
                        intent.putExtra("permissionData",permissionData)
                    }
                    "接听来电"->{
                        permissionData.putStringArrayList("appPermissionList",tempList)
                        permissionData.putString("permissionTips","1、授予该权限，应用可接听您手机内的所有来电,一般应用均不会使用到该权限 \n2、恶意应用可能利用该权限挂断或自动接听所有来电。")
                        permissionData.putString("permissionTitle","接听来电")
                        intent.putExtra("permissionData",permissionData)
                    }
                    "读取短信"->{
                        permissionData.putStringArrayList("appPermissionList",tempList)
                        permissionData.putString("permissionTips","1、授予该权限，应用可查询手机内所有短信记录,一般应用均不会使用到该权限,除需要获取短信并展示给用户等特殊情况下 \n2、恶意应用可能利用该权限非法获取您手机的所有通话记录。")
                        permissionData.putString("permissionTitle","读取短信")
                        intent.putExtra("permissionData",permissionData)
                    }
                    "大致位置（基于网络）"->{
                        permissionData.putStringArrayList("appPermissionList",tempList)
                        permissionData.putString("permissionTips","1、授予该权限，应用可确定您所处的大概位置,一般地图类、外卖类应用使用该权限 \n2、恶意应用可能利用该权限泄露您的个人信息。")
                        permissionData.putString("permissionTitle","大致位置（基于网络）")
                        intent.putExtra("permissionData",permissionData)
                    }
                }
                // The activity starts for every click in this branch, whether or not a bundle was
                // attached.
                context.startActivity(intent)

            }
        else ->{
            var defaultFlag = WXClearDepthActivity.defaultFlag

            val context = b as WXClearDepthActivity
            // The !! throws if the entry at position is null.
            val cleanItem=(context.itemList[position] as CleanItem?)!!

            var key =""
            // The type label (images, voice, video, files, chat images, favorites) picks the key
            // that is looked up in itemMap. A label not listed here leaves key at its initial
            // value.
            when(cleanItem.type){
                "图片"->{
                    key= "WX_IMAGE_KEY"
                }
                "语音"->{
                    key= "WX_MP3_KEY"
                }
                "视频"->{
                    key= "WX_MP4_KEY"
                }
                "文件"->{
                    key= "WX_FILE_KEY"
                }
                "聊天图片"->{
                    key= "WX_CHAT_IMAGE_KEY"
                }
                "收藏" ->{
                    key= "WX_COLLECT_CACHE_KEY"
                }
            }
            // If itemMap has no entry for the key, the click does nothing.
            if (context.itemMap.containsKey(key)){
                val wxModel = context.itemMap[key]
                wxModel?.run {
                    // Only a status of 0 allows cleanup. Any other value shows a "scanning,
                    // please wait" toast instead.
                    if (status == 0){
                        // The cleanup job starts only when there is something to clean. A
                        // size of 0 or less shows a "nothing to clean" toast.
                        if (size>0){
                            // The job runs in a coroutine launched from the activity. this is the
                            // wxModel found above, passed on together with the key.
                            context.launch { ItemClickCollectJob(context,key).execute(this) }
                        }else{
                            context.showToast("未发现可以清理选项")
                        }
                    }else{
                        context.showToast("正在扫描，请稍后...")
                    }
                }
            }

        }

        }

    }
}
