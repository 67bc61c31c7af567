/*
 * Shows a toolbox page whose four entries open slimming, cooling, app-uninstall and APK-cleanup
 * screens. A tap goes to checkPermissionAndOpen, which calls openTool directly if
 * MANAGE_EXTERNAL_STORAGE is held; otherwise it shows the tips dialog with a ToolBoxCallAction
 * carrying the entry's label. openTool picks the screen by that exact Chinese label, reports a
 * Umeng event with the channel code, and starts the activity. The uninstall entry also needs
 * usage-stats access and has its own one-second repeat guard. A feed ad is loaded into flAd from
 * lazyLoadData.
 */
package com.jallenia.clear.ui.fragment

import com.gyf.immersionbar.ImmersionBar
import com.didichuxing.doraemonkit.util.LogUtils

import android.app.AppOpsManager
import android.app.Dialog
import android.content.Intent
import android.os.Process
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.App
import com.jallenia.clear.databinding.FragmentToolBoxBinding
import com.jallenia.clear.ui.activity.ApkCleanerActivity
import com.jallenia.clear.ui.activity.AppUninstallActivity
import com.jallenia.clear.ui.activity.PowerCoolingAnimationActivity
import com.jallenia.clear.ui.activity.SlimmingDownActivity
import com.csxx.cleanmaster.R
import com.umeng.analytics.MobclickAgent
import ad.core.AdLoaders
import anim.AnimHelper
import app.clear.callbacks.ResultNavigationAction
import analytics.AnalyticsConstants
import click.ClickUtils
import dialog.PermissionDialogTask
import dialog.PermissionTipsDialogRunnable
import app.clear.handlers.ToolBoxCallAction
import kotlin.jvm.internal.Ref
import permission.PermissionChecker
import app.util.GpsUtils

class ToolBoxFragment : BaseLazyFragment<BaseViewModel<*>, FragmentToolBoxBinding>() {

    /**
     * 检查存储权限，然后打开对应工具
     * @param fragment Fragment实例，用于获取Context
     * @param item 要打开的工具名称
     */
    private fun checkPermissionAndOpen(fragment: ToolBoxFragment,item: String) {
        // The item label travels unchanged into openTool or into ToolBoxCallAction, so it must
        // match one of the strings in openTool's when branches.
        if(PermissionChecker.hasPermission(App.appContext, "android.permission.MANAGE_EXTERNAL_STORAGE")){
            fragment.openTool(item)
            return
        }
        val context = fragment.requireContext()
        val dialogBuilder = ToolBoxCallAction(fragment,item)
        // Created empty and passed only to the dialog runnable; nothing in this method reads it
        // later.
        val dialogRef = Ref.ObjectRef<Dialog?>()
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
        // 仅在页面未结束时弹出权限提示框
        val activity = context as AppCompatActivity
        if (!activity.isFinishing) {
            activity.runOnUiThread(PermissionTipsDialogRunnable(context, view, dialogRef, dialogBuilder))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tool_box
    }

    override fun initView() {
        // 配置沉浸式状态栏
        val immersionBar = ImmersionBar.with(requireActivity())
        // ImmersionBar's titleBar offsets toolbarView by the status bar height, so the toolbar is
        // not drawn under the status bar.
        immersionBar.titleBar(binding.toolbarView)
        immersionBar.init()

        binding.apply {
            // 手机瘦身
            ClickUtils.onDebouncedClick(tvOtherClear, 2000L) {
                // All four entries use a 2000 ms debounce and differ only in the label passed on.
                checkPermissionAndOpen(this@ToolBoxFragment,"手机瘦身")
            }

            // 手机降温
            ClickUtils.onDebouncedClick(tvOtherTemp, 2000L) {
                checkPermissionAndOpen(this@ToolBoxFragment,"手机降温")
            }

            // 软件卸载
            ClickUtils.onDebouncedClick(tvOtherAppUninstall, 2000L) {
                checkPermissionAndOpen(this@ToolBoxFragment,"软件卸载")
            }

            // 安装包清理
            ClickUtils.onDebouncedClick(tvOtherApkDelete, 2000L) {
                checkPermissionAndOpen(this@ToolBoxFragment,"安装包清理")
            }
        }
        // Only channel codes "001" and "002" pass llTemp to AnimHelper.show; for any other code
        // that call is skipped.
        if (AnalyticsConstants.channelCode == "001"||AnalyticsConstants.channelCode == "002"){
            AnimHelper.show(binding.llTemp)
        }
    }

    override fun lazyLoadData() {
        // 加载信息流广告
        AdLoaders.loadFeedAd(requireActivity(), binding.flAd)
    }


    /**
     * 按名称打开对应的工具页面，并上报点击事件
     */
    fun openTool(item: String) {
        when (item) {
            "手机瘦身" -> {
                // Reporting is wrapped so that a logging or analytics exception is printed but
                // never stops the activity from starting.
                try {
                    LogUtils.e("MobClickEvent", "cellphone_slimming_click")
                    MobclickAgent.onEvent(App.appContext, "cellphone_slimming_click", AnalyticsConstants.channelCode)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                startActivity(Intent(requireContext(), SlimmingDownActivity::class.java))
            }

            "手机降温" -> {
                try {
                    LogUtils.e("MobClickEvent", "cellphone_cooling_click")
                    MobclickAgent.onEvent(App.appContext, "cellphone_cooling_click", AnalyticsConstants.channelCode)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                startActivity(Intent(requireContext(), PowerCoolingAnimationActivity::class.java))
            }

            "软件卸载" -> {
                try {
                    LogUtils.e("MobClickEvent", "uninstall_app_click")
                    MobclickAgent.onEvent(App.appContext, "uninstall_app_click", AnalyticsConstants.channelCode)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // 1 秒内的重复点击不处理
                val currentTimeMillis = System.currentTimeMillis()
                // lastClickTime lives on GpsUtils, so it is shared with other code that writes it.
                // It is updated even when the tap is rejected. For example, with a last time of 0,
                // taps at 500 ms and then 1200 ms are both ignored, because the second tap is
                // measured from 500.
                val isFastClick = currentTimeMillis - GpsUtils.lastClickTime < 1000L
                GpsUtils.lastClickTime = currentTimeMillis
                if(!isFastClick){
                    // "appops" is Context.APP_OPS_SERVICE. A result of 0 is
                    // AppOpsManager.MODE_ALLOWED, meaning this package already has usage-stats
                    // access.
                    val appOpsManager = App.appContext.getSystemService("appops") as AppOpsManager
                    if(appOpsManager.checkOpNoThrow(
                            "android:get_usage_stats", Process.myUid(), App.appContext.packageName
                        ) == 0){
                        startActivity(Intent(requireContext(), AppUninstallActivity::class.java))
                    }else{
                        val context = requireContext()
                        // When access is missing, the usage-permission dialog is posted with a
                        // ResultNavigationAction built with 1 and this fragment.
                        val callback = ResultNavigationAction(1,this)
                        val view = LayoutInflater.from(context)
                            .inflate(R.layout.fragment_request_useage_permission_dialog, null)
                        val activity = context as AppCompatActivity
                        // The dialog is posted only while the host activity is not finishing;
                        // otherwise the tap ends silently.
                        if (!activity.isFinishing) {
                            activity.runOnUiThread(
                                PermissionDialogTask(context, false, "使用情况", view, null, callback)
                            )
                        }
                    }

                }
            }

            "安装包清理" -> {
                try {
                    LogUtils.e("MobClickEvent", "installation_package_cleaning_click")
                    MobclickAgent.onEvent(App.appContext, "installation_package_cleaning_click", AnalyticsConstants.channelCode)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                startActivity(Intent(requireContext(), ApkCleanerActivity::class.java))
            }
        }
    }

}
