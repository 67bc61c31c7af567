/*
 * Hosts nine tool buttons. Each one either starts a screen or launcher directly, or sends an
 * action object through a storage-permission gate first. The gate runs the action at once when
 * MANAGE_EXTERNAL_STORAGE is granted. Otherwise it posts a tips dialog that carries the action to
 * the UI thread. The uninstall path adds a second gate in openUninstaller, which checks
 * usage-stats access through AppOpsManager. Several handlers report a named analytics event before
 * navigating, and lazyLoadData fills the ad container.
 */
package com.jallenia.clear.ui.fragment

import com.didichuxing.doraemonkit.util.LogUtils

import ad.core.AdLoaders
import android.app.AppOpsManager
import android.app.Dialog
import android.content.Intent
import android.os.Process
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import anim.startShakeAnimation
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.App
import com.jallenia.clear.databinding.FragmentEveryBodyToolsBinding
import com.jallenia.clear.ui.activity.ApkCleanerActivity
import com.jallenia.clear.ui.activity.AppUninstallActivity
import com.jallenia.clear.ui.activity.BigFileClearActivity
import com.jallenia.clear.ui.activity.CleanAdPlugScanActivity
import com.jallenia.clear.ui.activity.QQClearActivity
import com.jallenia.clear.ui.activity.WXClearActivity
import com.csxx.cleanmaster.R
import com.gyf.immersionbar.ImmersionBar
import com.umeng.analytics.MobclickAgent
import analytics.AnalyticsConstants
import click.ClickUtils
import dialog.PermissionDialogTask
import dialog.PermissionTipsDialogRunnable
import event.clear.FunctionFinishedEvent
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import permission.PermissionChecker

/**
 * All behaviour lives in the click handlers wired in initView; the view model type is the plain
 * BaseViewModel.
 */
class EveryBodyToolsFragment : BaseLazyFragment<BaseViewModel<*>, FragmentEveryBodyToolsBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_every_body_tools
    }

    override fun initView() {
        // The title bar is padded below the status bar and dark status-bar icons are requested;
        // init() comes last so the builder settings above take effect.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(binding.titleBar)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()

        // Every button shares the same 2000 ms throttle window; buttons 1, 2 and 7 hand their
        // action object to requireStoragePermission instead of opening a screen here.
        ClickUtils.throttleClick(binding.btnEverBody1, 2000L) {
            requireStoragePermission(OpenVideoClearFromEverybodyAction(this))
        }


        ClickUtils.throttleClick(binding.btnEverBody2, 2000L) {
            requireStoragePermission(OpenImageClearAction(this))
        }


        ClickUtils.throttleClick(binding.btnEverBody3, 2000L) {
            // Analytics reporting is wrapped so any exception from logging or MobclickAgent is
            // printed and swallowed, and the screen still opens.
            try {
                LogUtils.e("MobClickEvent", "qq_clean_click")
                MobclickAgent.onEvent(App.getContext(), "qq_clean_click", AnalyticsConstants.channel)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val context = requireContext()
            val intent = Intent(context, QQClearActivity::class.java)
            // The adType extra is the four-letter string "null", not a null value.
            intent.putExtra("adType", "null")
            context.startActivity(intent)
        }


        ClickUtils.throttleClick(binding.btnEverBody4, 2000L) {
            // This is requireStoragePermission inlined. When access is granted, it reports the
            // click and posts FunctionFinishedEvent(4) to the default EventBus, then starts
            // WXClearActivity. When access is missing, OpenWXClearAction goes to the tips dialog
            // instead, and no event is posted on that path.
            if (PermissionChecker.isGranted(App.getContext(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                try {
                    LogUtils.e("MobClickEvent", "wechat_cleaning_click")
                    MobclickAgent.onEvent(App.getContext(), "wechat_cleaning_click", AnalyticsConstants.channel)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                EventBus.getDefault().post(FunctionFinishedEvent(4))
                startActivity(Intent(requireContext(), WXClearActivity::class.java))
            } else {
                val context = requireContext()
                val onGranted = OpenWXClearAction(this)
                val dialogRef = Ref.ObjectRef<Dialog?>()
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
                // The cast requires the host to be an AppCompatActivity and throws
                // ClassCastException otherwise; a finishing activity gets no dialog, so the click
                // does nothing.
                val activity = context as AppCompatActivity
                if (!activity.isFinishing) {
                    activity.runOnUiThread(PermissionTipsDialogRunnable(context, view, dialogRef, onGranted))
                }
            }
        }


        ClickUtils.throttleClick(binding.btnEverBody5, 2000L) {
            CleanAdPlugScanActivity.AdPlugScanLauncher.start(requireContext())
        }

        ClickUtils.throttleClick(binding.btnEverBody6, 2000L) {
            try {
                LogUtils.e("MobClickEvent", "installation_package_cleaning_click")
                MobclickAgent.onEvent(App.getContext(), "installation_package_cleaning_click", AnalyticsConstants.channel)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            startActivity(Intent(requireContext(), ApkCleanerActivity::class.java))
        }


        ClickUtils.throttleClick(binding.btnEverBody7, 2000L) {
            requireStoragePermission(OpenRootScanAction2(this))
        }


        ClickUtils.throttleClick(binding.btnEverBody8, 2000L) {
            startActivity(Intent(requireContext(), BigFileClearActivity::class.java))
        }


        ClickUtils.throttleClick(binding.btnEverBody9, 2000L) {
            // Storage access is only the first gate here; once granted, openUninstaller checks
            // usage-stats access as a second one, and EveryBodyToolsStartAction is what the dialog
            // receives when storage access is missing.
            if (PermissionChecker.isGranted(App.getContext(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                openUninstaller()
            } else {
                val context = requireContext()
                val onGranted = EveryBodyToolsStartAction(this)
                val dialogRef = Ref.ObjectRef<Dialog?>()
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
                val activity = context as AppCompatActivity
                if (!activity.isFinishing) {
                    activity.runOnUiThread(PermissionTipsDialogRunnable(context, view, dialogRef, onGranted))
                }
            }
        }

        val channel = AnalyticsConstants.channel
        // Buttons 3, 4 and 5 shake only when the channel equals one of these two codes; any other
        // value, including null, leaves them still, since the literal is the receiver of equals.
        if ("002" == channel || "001" == channel) {
            binding.btnEverBody3.startShakeAnimation()
            binding.btnEverBody4.startShakeAnimation()
            binding.btnEverBody5.startShakeAnimation()
        }

    }

    override fun lazyLoadData() {
        // Loads the feed ad into the flAd container when the lazy base class invokes this hook.
        AdLoaders.loadFeedAd(requireActivity(), binding.flAd)
    }


    /**
     * Runs onGranted synchronously when MANAGE_EXTERNAL_STORAGE is granted. Otherwise it inflates
     * the tips layout and posts a PermissionTipsDialogRunnable to the UI thread, with an empty
     * dialog reference and a lambda that forwards to onGranted.
     */
    fun requireStoragePermission(
        onGranted: () -> Unit
    ) {
        // 关键：检查是否有权限，没有就申请
        if (PermissionChecker.isGranted(App.getContext(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            onGranted()// 已有权限，直接调用回调
        } else {
            val context = requireContext()
            val callback = { onGranted() }
            val dialogRef = Ref.ObjectRef<Dialog?>()
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
            val activity = context as AppCompatActivity
            if (!activity.isFinishing) {
                activity.runOnUiThread(PermissionTipsDialogRunnable(context, view, dialogRef, callback))
            }
        }
    }


    /**
     * Reports the click, then requires usage-stats access before opening AppUninstallActivity.
     */
    fun openUninstaller() {
        try {
            LogUtils.e("MobClickEvent", "uninstall_app_click")
            MobclickAgent.onEvent(App.getContext(), "uninstall_app_click", AnalyticsConstants.channel)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 检查是否已授予使用情况访问权限
        val systemService = App.getContext().getSystemService("appops")
        // Only MODE_ALLOWED counts as granted; MODE_IGNORED, MODE_ERRORED and MODE_DEFAULT all
        // take the dialog branch, and checkOpNoThrow returns a mode instead of throwing
        // SecurityException.
        if ((systemService as AppOpsManager)
                .checkOpNoThrow("android:get_usage_stats", Process.myUid(), App.getContext().packageName)
            == AppOpsManager.MODE_ALLOWED
        ) {
            startActivity(Intent(requireContext(), AppUninstallActivity::class.java))
        } else {
            val context = requireContext()
            // Both branches end in the same AppUninstallActivity; the else branch reaches it only
            // through this callback passed to PermissionDialogTask.
            val onGranted = {
                startActivity(Intent(requireContext(), AppUninstallActivity::class.java))
            }
            val view = LayoutInflater.from(context)
                .inflate(R.layout.fragment_request_useage_permission_dialog, null)
            val activity = context as AppCompatActivity
            if (!activity.isFinishing) {
                activity.runOnUiThread(PermissionDialogTask(context, false, "使用情况", view, null, onGranted))
            }
        }
    }

}
