/*
 * Hosts a tool-box screen in which most buttons record an analytics event and then open a cleaning
 * or scanning activity or start a scan dialog. initView wires every click handler. Tools that read
 * shared storage first check MANAGE_EXTERNAL_STORAGE; when it is missing, they show a tips dialog
 * that carries the follow-up callback instead of opening the screen. The optimize and security
 * buttons go through runScan, which rebuilds fileItems and then fileItemsSnapshot from the cached
 * "APP_KEY" list before handing the snapshot to a result or animation dialog. Notification
 * cleaning is gated on notification-listener access and uninstall on usage-stats access, and ads
 * load into the feed container in lazyLoadData and as interstitials before the two scans.
 */
package com.jallenia.clear.ui.fragment

import android.app.Dialog
import com.didichuxing.doraemonkit.util.LogUtils

import ad.core.AdLoaders
import android.app.ActivityManager
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.provider.Settings
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import app.clear.callbacks.MultiActionLambda
import callbacks.OptimizeResultAction
import callbacks.RefreshLambda
import callbacks.UsagePermissionAction
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.App
import com.jallenia.clear.databinding.FragmentToolBoxKeyBinding
import com.jallenia.clear.dialog.AnimationViewDialog
import com.jallenia.clear.ui.activity.ApkCleanerActivity
import com.jallenia.clear.ui.activity.AppUninstallActivity
import com.jallenia.clear.ui.activity.CleanAdPlugScanActivity
import com.jallenia.clear.ui.activity.KeyAlbumCleanActivity
import com.jallenia.clear.ui.activity.KeyEmptyFolderScanActivity
import com.jallenia.clear.ui.activity.MainDepthClearActivity
import com.jallenia.clear.ui.activity.MainImageClearActivity
import com.jallenia.clear.ui.activity.MainVideoClearActivity
import com.jallenia.clear.ui.activity.QQClearActivity
import com.jallenia.clear.ui.activity.RootScanActivity
import com.jallenia.clear.ui.activity.SlimmingDownActivity
import com.jallenia.clear.ui.activity.WXClearActivity
import com.csxx.cleanmaster.R
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import dialog.DialogUtils
import dialog.PermissionDialogTask
import dialog.PermissionTipsDialogRunnable
import com.ralterix.android.tools.common.clickDelay
import analytics.AnalyticsConstants.eventParams
import app.clear.handlers.FragmentNotificationAction
import app.clear.handlers.SpeedClickJob
import app.clear.handlers.SpeedClickLauncher
import app.clear.callbacks.TaskDispatcher
import kotlin.jvm.internal.Ref
import app.model.AppIconItem
import permission.PermissionChecker
import app.util.GpsUtils
import app.util.ObservableManager
import app.util.isNotificationEnabled

/**
 * Fragment bound to FragmentToolBoxKeyBinding through BaseLazyFragment; mBinding is read in
 * initView and lazyLoadData, so both depend on the binding being ready.
 */
class ToolBoxKeyFragment : BaseLazyFragment<BaseViewModel<*>, FragmentToolBoxKeyBinding>() {
    
    /**
     * Fetched from the host activity in initView and kept afterwards; it stays null until initView
     * has run.
     */
    var activityManager: ActivityManager? = null
    /**
     * Copy of fileItems that is passed to both scan dialogs in runScan; it is replaced only when
     * its size differs from the count checked there.
     */
    val fileItemsSnapshot = ArrayList<AppIconItem>()
    /**
     * Icons built from the appIcoPath of each entry in the cached "APP_KEY" list; runScan
     * refreshes it before the snapshot is copied from it.
     */
    val fileItems = ArrayList<AppIconItem>()

    override fun initView() {
        // The null check keeps the first service lookup when initView runs again.
        if (activityManager == null) {
            activityManager = requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        }
        
        // Each handler below is registered through clickDelay with 2000 ms. The analytics call
        // sits in try/catch, so a failure there only prints the stack trace and the screen still
        // opens. The "adType" extra is the literal text "null", not a null value.
        mBinding.layoutWxClean.clickDelay(2000L) {
            try {
                LogUtils.e("MobClickEvent", "wechat_cleaning_click")
                MobclickAgent.onEvent(App.context, "wechat_cleaning_click", eventParams)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val context = requireContext()
            context.startActivity(Intent(context, WXClearActivity::class.java).apply { putExtra("adType", "null") })
        }
        
        mBinding.layoutQqClean.clickDelay(2000L) {
            try {
                LogUtils.e("MobClickEvent", "qq_clean_click")
                MobclickAgent.onEvent(App.context, "qq_clean_click", eventParams)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val context = requireContext()
            context.startActivity(Intent(context, QQClearActivity::class.java).apply { putExtra("adType", "null") })
        }
        
        mBinding.tvPhoneSpeed.clickDelay(2000L) {
            try {
                LogUtils.e("MobClickEvent", "cellphone_accelerate_click")
                MobclickAgent.onEvent(App.context, "cellphone_accelerate_click", eventParams)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Both float refs go to the background job and to the launcher, which is how values
            // pass from one to the other. async starts the job at once on the IO dispatcher, so it
            // runs while the result dialog is being configured. The launcher receives the Deferred
            // and can wait on it.
            val beforeRef = Ref.FloatRef()
            val afterRef = Ref.FloatRef()
            val job = async(Dispatchers.IO) { SpeedClickJob(beforeRef, afterRef, this@ToolBoxKeyFragment).invokeSuspend() }
            DialogUtils.setResultData(true, true, true, "手机加速", "tag_speed", "lottie_phone_speed_up.json", "lottie_success.json", "清理完成,60秒后效果更佳哦~",
                prepareNext = SpeedClickLauncher(this, job, beforeRef, afterRef))
        }
        
        mBinding.tvImgClean.clickDelay(2000L) {
            try {
                LogUtils.e("MobClickEvent", "picture_clear_click")
                MobclickAgent.onEvent(App.context, "picture_clear_click", eventParams)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            startActivity(Intent(requireContext(), MainImageClearActivity::class.java))
        }
        
        mBinding.tvVideoClean.clickDelay(2000L) {
            try {
                LogUtils.e("MobClickEvent", "video_clear_click")
                MobclickAgent.onEvent(App.context, "video_clear_click", eventParams)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            startActivity(Intent(requireContext(), MainVideoClearActivity::class.java))
        }
        
        mBinding.tvPushClean.clickDelay(2000L) {
            try {
                LogUtils.e("MobClickEvent", "notification_cleaning_click")
                MobclickAgent.onEvent(App.context, "notification_cleaning_click", eventParams)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (requireContext().isNotificationEnabled()) {
                val packageName = App.context.packageName
                // The secure setting lists enabled listener components. A null value makes
                // isEnable false through the elvis fallback, and the match is a plain
                // case-sensitive substring test on the package name.
                val enabledListeners = Settings.Secure.getString(App.context.contentResolver, "enabled_notification_listeners")
                val isEnable = enabledListeners?.contains(packageName, false) ?: false
                if (isEnable) {
                    showNotificationScan()
                } else {
                    val context = requireContext()
                    val callback = RefreshLambda(2, this)
                    val view = LayoutInflater.from(context).inflate(R.layout.fragment_request_useage_permission_dialog, null)
                    // The cast throws ClassCastException if the host is not an AppCompatActivity.
                    // The isFinishing check skips the dialog while the activity is closing.
                    val activity = context as AppCompatActivity
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(PermissionDialogTask(context, false, "通知权限", view, null, callback))
                    }
                }
            } else {
                // When notifications are off, the dialog gets FragmentNotificationAction(this, 1),
                // the same action that showNotificationScan runs, rather than the RefreshLambda
                // used in the branch above.
                val context = requireContext()
                val callback = FragmentNotificationAction(this, 1)
                val view = LayoutInflater.from(context).inflate(R.layout.fragment_request_useage_permission_dialog, null)
                val activity = context as AppCompatActivity
                if (!activity.isFinishing) {
                    activity.runOnUiThread(PermissionDialogTask(context, false, "通知权限", view, null, callback))
                }
            }
        }
        
        mBinding.tvApkClick.clickDelay(2000L) {
            try {
                LogUtils.e("MobClickEvent", "installation_package_cleaning_click")
                MobclickAgent.onEvent(App.context, "installation_package_cleaning_click", eventParams)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            startActivity(Intent(requireContext(), ApkCleanerActivity::class.java))
        }
        
        mBinding.tvRootClean.clickDelay(2000L) {
            // Storage tools share one pattern: with MANAGE_EXTERNAL_STORAGE granted the target
            // opens at once. Otherwise a tips dialog is posted on the UI thread with a callback
            // object, and dialogRef starts empty and is passed along with it.
            if (PermissionChecker.isGranted(App.context, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                val context = requireContext()
                context.startActivity(Intent(context, RootScanActivity::class.java))
            } else {
                val context = requireContext()
                val callback = OpenRootScanAction(this)
                val dialogRef = Ref.ObjectRef<Dialog?>()
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
                val activity = context as AppCompatActivity
                if (!activity.isFinishing) {
                    activity.runOnUiThread(PermissionTipsDialogRunnable(context, view, dialogRef, callback))
                }
            }
        }
        
        mBinding.tvEmptyFolder.clickDelay(2000L) {
            if (PermissionChecker.isGranted(App.context, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                val context = requireContext()
                context.startActivity(Intent(context, KeyEmptyFolderScanActivity::class.java))
            } else {
                val context = requireContext()
                val callback = OpenKeyEmptyFolderScanAction(this)
                val dialogRef = Ref.ObjectRef<Dialog?>()
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
                val activity = context as AppCompatActivity
                if (!activity.isFinishing) {
                    activity.runOnUiThread(PermissionTipsDialogRunnable(context, view, dialogRef, callback))
                }
            }
        }
        
        mBinding.tvPhoneClean.clickDelay(2000L) {
            try {
                LogUtils.e("MobClickEvent", "cellphone_slimming_click")
                MobclickAgent.onEvent(App.context, "cellphone_slimming_click", eventParams)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            startActivity(Intent(requireContext(), SlimmingDownActivity::class.java))
        }
        
        mBinding.tvDeepClean.clickDelay(2000L) {
            try {
                LogUtils.e("MobClickEvent", "profundity_clean_click")
                MobclickAgent.onEvent(App.context, "profundity_clean_click", eventParams)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Started for a result with request code 1005, while the other tools use plain
            // startActivity.
            startActivityForResult(Intent(requireContext(), MainDepthClearActivity::class.java), 1005)
        }
        
        mBinding.layoutOptimize.clickDelay(2000L) {
            // The interstitial load comes before the permission check, so it is requested on both
            // paths, including when the tips dialog is shown instead of the scan.
            AdLoaders.loadInterstitialAd(requireActivity())
            if (PermissionChecker.isGranted(App.context, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                runScan(0)
            } else {
                val context = requireContext()
                val callback = SelectToolBoxTabZeroLambda(this)
                val dialogRef = Ref.ObjectRef<Dialog?>()
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
                val activity = context as AppCompatActivity
                if (!activity.isFinishing) {
                    activity.runOnUiThread(PermissionTipsDialogRunnable(context, view, dialogRef, callback))
                }
            }
        }
        
        mBinding.layoutSafeCheck.clickDelay(2000L) {
            AdLoaders.loadInterstitialAd(requireActivity())
            if (PermissionChecker.isGranted(App.context, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                runScan(1)
            } else {
                val context = requireContext()
                val callback = SelectToolBoxTabOneLambda(this)
                val dialogRef = Ref.ObjectRef<Dialog?>()
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
                val activity = context as AppCompatActivity
                if (!activity.isFinishing) {
                    activity.runOnUiThread(PermissionTipsDialogRunnable(context, view, dialogRef, callback))
                }
            }
        }
        
        mBinding.tvUninstallApp.clickDelay(2000L) {
            if (PermissionChecker.isGranted(App.context, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                openUninstall()
            } else {
                val context = requireContext()
                // The callback re-enters openUninstall, so the analytics event, the one-second tap
                // check and the usage-access check all run again after the dialog.
                val callback = { openUninstall() }
                val dialogRef = Ref.ObjectRef<Dialog?>()
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
                val activity = context as AppCompatActivity
                if (!activity.isFinishing) {
                    activity.runOnUiThread(PermissionTipsDialogRunnable(context, view, dialogRef, callback))
                }
            }
        }
        
        // Opens through the launcher object on CleanAdPlugScanActivity rather than an Intent built
        // here.
        mBinding.tvAdClean.clickDelay(2000L) {
            if (PermissionChecker.isGranted(App.context, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                CleanAdPlugScanActivity.AdPlugScanLauncher.start(requireContext())
            } else {
                val context = requireContext()
                val callback = StartAdPlugScanLambda(this)
                val dialogRef = Ref.ObjectRef<Dialog?>()
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
                val activity = context as AppCompatActivity
                if (!activity.isFinishing) {
                    activity.runOnUiThread(PermissionTipsDialogRunnable(context, view, dialogRef, callback))
                }
            }
        }
        
        mBinding.tvOldImgClean.clickDelay(2000L) {
            if (PermissionChecker.isGranted(App.context, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                val context = requireContext()
                context.startActivity(Intent(context, KeyAlbumCleanActivity::class.java))
            } else {
                val context = requireContext()
                val callback = OpenKeyAlbumCleanLambda(this)
                val dialogRef = Ref.ObjectRef<Dialog?>()
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
                val activity = context as AppCompatActivity
                if (!activity.isFinishing) {
                    activity.runOnUiThread(PermissionTipsDialogRunnable(context, view, dialogRef, callback))
                }
            }
        }
    }
    
    /**
     * Shows the notification animation dialog with an empty icon list and tag "tag_notification",
     * then runs FragmentNotificationAction(this, 1). The cast on requireActivity throws if the
     * host is not an AppCompatActivity.
     */
    fun showNotificationScan() {
        AnimationViewDialog(requireActivity() as AppCompatActivity).apply {
            setLottieData("lottie_notification.json", "lottie_good.json", "", ArrayList())
        }.showAndRun(parentFragmentManager, "tag_notification", false, "垃圾通知查找中...", false, false, FragmentNotificationAction(this, 1))
    }
    
    /**
     * Refreshes the two icon lists and then picks a dialog by scanType. A value of 0 opens the
     * optimize result flow through DialogUtils with OptimizeResultAction(5, this), and 1 opens the
     * permission-check animation with MultiActionLambda(2, this). Any other value stops after the
     * refresh. Both dialogs receive fileItemsSnapshot, not fileItems.
     */
    fun runScan(scanType: Int) {
        // rebuild the icon lists when their size no longer matches the stored entries
        if (fileItems.size != androidx.constraintlayout.core.state.b_2.a("APP_KEY")) {
            // Only sizes are compared, so a cached list with the same number of entries but
            // different icons leaves the list unchanged. For example, if the value returned for
            // "APP_KEY" is 12 and fileItems holds 10, fileItems is cleared and refilled from the
            // cache.
            fileItems.clear()
            ObservableManager.instance.getCachedList("APP_KEY").forEach {
                fileItems.add(AppIconItem(it.appIcoPath))
            }
        }
        // This check runs after fileItems is refreshed, so when both counts are off the snapshot
        // copies the fresh items; swapping the two blocks would copy the old list. addAll copies
        // the item references, not the AppIconItem objects.
        if (fileItemsSnapshot.size != androidx.constraintlayout.core.state.b_2.a("APP_KEY")) {
            fileItemsSnapshot.clear()
            fileItemsSnapshot.addAll(fileItems)
        }
        
        if (scanType == 0) {
            try {
                LogUtils.e("MobClickEvent", "kartun_optimize_click")
                MobclickAgent.onEvent(App.context, "kartun_optimize_click", eventParams)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            DialogUtils.setResultData(false, false, true, "卡慢优化检测中....", "INSPECT", "lottie_slow_optimize.json", "lottie_reward.json", "优化完成", fileItemsSnapshot, OptimizeResultAction(5, this))
        } else if (scanType == 1) {
            try {
                LogUtils.e("MobClickEvent", "security_detection_click")
                MobclickAgent.onEvent(App.context, "security_detection_click", eventParams)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            AnimationViewDialog(requireActivity() as AppCompatActivity).apply {
                setLottieData("lottie_inspect.json", "lottie_good.json", "", fileItemsSnapshot)
            }.showAndRun(parentFragmentManager, "INSPECT", false, "敏感权限检测中....", false, false, MultiActionLambda(2, this))
        }
    }
    
    fun openUninstall() {
        try {
            LogUtils.e("MobClickEvent", "uninstall_app_click")
            MobclickAgent.onEvent(App.context, "uninstall_app_click", eventParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val currentTime = System.currentTimeMillis()
        // taps within one second of the previous one are ignored
        val isFastClick = currentTime - GpsUtils.lastClickTime < 1000L
        // The stored time is updated even for ignored taps, so steady tapping keeps being ignored.
        // Taps at 0, 800 and 1700 ms give gaps of 800 and 900 ms, and only the first tap passes.
        GpsUtils.lastClickTime = currentTime
        if (!isFastClick) {
            val appOps = App.context.getSystemService("appops") as AppOpsManager
            // A mode of 0 is AppOpsManager.MODE_ALLOWED. Any other mode, including MODE_DEFAULT,
            // leads to the usage-access dialog with UsagePermissionAction(3, this) instead of the
            // uninstall screen.
            if (appOps.checkOpNoThrow("android:get_usage_stats", Process.myUid(), App.context.packageName) == 0) {
                startActivity(Intent(requireContext(), AppUninstallActivity::class.java))
            } else {
                val context = requireContext()
                val callback = UsagePermissionAction(3, this)
                val view = LayoutInflater.from(context).inflate(R.layout.fragment_request_useage_permission_dialog, null)
                val activity = context as AppCompatActivity
                if (!activity.isFinishing) {
                    activity.runOnUiThread(PermissionDialogTask(context, false, "使用情况", view, null, callback))
                }
            }
        }
    }
    
    override fun getLayoutId(): Int {
        return R.layout.fragment_tool_box_key
    }
    
    override fun lazyLoadData() {
        // Loads a feed ad into flAdContainer when the base class triggers the lazy load. It needs
        // an attached activity because of requireActivity.
        AdLoaders.loadFeedAd(requireActivity(), mBinding.flAdContainer)
    }
    
    override fun loadData() {}

    /**
     * The -1 passed by refresh matches neither scan branch in runScan.
     */
    companion object {
        /** Refreshes the cached icon lists without opening a scan dialog. */
        fun refresh(fragment: ToolBoxKeyFragment) = fragment.runScan(-1)
    }
}
