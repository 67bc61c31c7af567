/*
 * Shows live battery status and six reward-ad-gated tools. A battery-changed receiver is
 * registered in initView and unregistered in onDestroyView. On each broadcast it rewrites the
 * percentage text, a simulated remaining-time text and a capped progress bar. Each tool button
 * loads a rewarded ad and passes its action object as onReward rather than opening the tool
 * itself. Light status-bar icons are reapplied on every resume.
 */
package com.jallenia.clear.ui.fragment

import ad.core.AdLoaders
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.App
import com.jallenia.clear.databinding.FragmentFreeToolBinding
import com.csxx.cleanmaster.R
import com.gyf.immersionbar.ImmersionBar
import click.ClickUtils
import dialog.PermissionTipsDialogRunnable
import event.clear.FunctionFinishedEvent
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import org.greenrobot.eventbus.Subscribe
import permission.PermissionChecker

class FreeToolFragment : BaseLazyFragment<BaseViewModel<*>, FragmentFreeToolBinding>()  {

    override fun needRegisterEventBus(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_free_tool
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so light status-bar icons are set again each time the fragment
        // returns to the foreground.
        val immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()
    }

    override fun onDestroyView() {
        // This must pair with the registration in initView. Unregistering a receiver that was
        // never registered throws IllegalArgumentException. The receiver also writes to binding,
        // so it has to stop before the view goes away.
        requireActivity().unregisterReceiver(batteryReceiver)
        super.onDestroyView()
    }

    override fun initView() {
        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current state at once and
        // the labels fill without waiting for a change.
        requireActivity().registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

        ClickUtils.throttleClick(binding.btnBatteryCool, 2000L) {
            // Each of the six buttons only loads a rewarded ad here; its action object goes in as
            // onReward, so opening the tool is left to the ad flow.
            AdLoaders.loadRewardAd(requireActivity(), onReward = FreeToolCoolingStartAction(this))
        }

        ClickUtils.throttleClick(binding.btnBatteryRepair, 2000L) {
            AdLoaders.loadRewardAd(requireActivity(), onReward = FreeToolBatteryRepairAction(this))
        }

        ClickUtils.throttleClick(binding.btnBatteryRank, 2000L) {
            AdLoaders.loadRewardAd(requireActivity(), onReward = FreeToolBatteryRankClickHandler(this))
        }

        ClickUtils.throttleClick(binding.btnApkClear, 2000L) {
            AdLoaders.loadRewardAd(requireActivity(), onReward = FreeToolAppUninstallClickHandler(this))
        }

        ClickUtils.throttleClick(binding.btnImgClear, 2000L) {
            AdLoaders.loadRewardAd(requireActivity(), onReward = FreeToolImageListClickHandler(this))
        }

        ClickUtils.throttleClick(binding.btnVideoClear, 2000L) {
            AdLoaders.loadRewardAd(requireActivity(), onReward = FreeToolVideoListClickHandler(this))
        }

    }

    override fun lazyLoadData() {
        AdLoaders.loadFeedAd(requireActivity(), binding.flAd)
    }

    // 定义一个私有的 BroadcastReceiver 属性
    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent is ignored and leaves every label unchanged.
            intent?.let {
                // 获取当前电量百分比
                val level = it.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)

                // 模拟计算剩余时间
                val i = level / 6
                // Upper bounds are exclusive, so r1 is 0..4 and r2 is 0..8, and the minutes text
                // changes on every broadcast even when the level does not.
                val r1 = Random.nextInt(0, 5)
                val r2 = Random.nextInt(0, 9)
                // Worked example: level 50 gives 8 hours and 2 × r1 + r2, so 0 to 16 minutes;
                // level 100 gives 16 hours and 0 to 24 minutes. Minutes never exceed 5 × 4 + 8 =
                // 28, and a missing EXTRA_LEVEL reads as 0.
                val j = (level % 6) * r1 + r2

                // 更新电量百分比
                binding.batteryPercent.text = "剩余电量：$level%"

                // 更新剩余时间
                binding.batteryTime.text = "${i}小时${j}分钟"

                // 更新进度条
                // 限制进度最大值为 95
                val progress = if (level < 95) level else 95
                // Every level from 95 up displays as 95; for example, 100 sets the bar to 95 while
                // the text above still reads 100%.
                binding.batteryProgress.setProgressValue(progress)
            }
        }
    }

    /**
     * Same gate as in EveryBodyToolsFragment: the action runs at once when MANAGE_EXTERNAL_STORAGE
     * is granted, otherwise a tips dialog carrying it is posted to the UI thread, and nothing
     * happens if the activity is finishing.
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


    @Subscribe
    fun onFunctionFinished(event: FunctionFinishedEvent) {

    }

}
