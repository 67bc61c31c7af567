/*
 * Builds a phone health report screen and sends four feature buttons to their screens. initView
 * fills the report from disk, memory and a temperature drawn once per instance, and copies cached
 * app icons into items. Each button goes through handleFeatureClick, which checks all-files
 * storage access and calls openFeature either at once or after a permission tips dialog.
 * openFeature logs an analytics event and starts an activity. In the speed-up case it shows a
 * result dialog that uses items, so initView must have run first. lazyLoadData puts a feed ad into
 * the ad container.
 */
package com.jallenia.clear.ui.fragment

import com.didichuxing.doraemonkit.util.LogUtils

import ad.core.AdLoaders
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.App
import com.jallenia.clear.databinding.FragmentPhoneCheckBinding
import com.jallenia.clear.ui.activity.MainDepthClearActivity
import com.jallenia.clear.ui.activity.PowerCoolingAnimationActivity
import com.jallenia.clear.ui.activity.SlimmingDownActivity
import com.csxx.cleanmaster.R
import com.gyf.immersionbar.ImmersionBar
import com.umeng.analytics.MobclickAgent
import analytics.AnalyticsConstants
import com.ralterix.android.tools.common.clickDelay
import dialog.DialogUtils
import dialog.PermissionTipsDialogRunnable
import app.model.AppIconItem
import permission.PermissionChecker
import format.FileSizeFormatter
import storage.DiskSpace
import app.util.MemoryUsage
import app.util.ObservableManager
import app.util.ResultLauncher
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import kotlin.random.Random

class PhoneCheckFragment : BaseLazyFragment<BaseViewModel<*>, FragmentPhoneCheckBinding>() {

    /**
     * Icons built from the cached list under APP_KEY; they are handed to the result dialog in the
     * speed-up branch of openFeature.
     */
    val items: ArrayList<AppIconItem> = ArrayList()
    /**
     * Picked once per fragment instance: nextInt's upper bound is exclusive, so the value is 30 to
     * 40, and the same string feeds both the temperature label and the risk line.
     */
    val temperature: String = Random.nextInt(30, 41).toString()
    companion object {
        // All four buttons enter here. With the permission granted the feature opens at once;
        // otherwise a tips dialog runnable receives onGranted, which opens the same feature.
        fun handleFeatureClick(fragment: PhoneCheckFragment, featureName: String) {
            if (PermissionChecker.isGranted(App.appContext, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                fragment.openFeature(featureName)
            } else {
                val context = fragment.requireContext()
                val onGranted = { fragment.openFeature(featureName) }
                // Starts empty and is handed to PermissionTipsDialogRunnable together with the
                // inflated tips view.
                val dialogRef = Ref.ObjectRef<Dialog?>()
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
                // The cast throws ClassCastException if the host is not an AppCompatActivity; a
                // finishing activity gets no dialog and the click is dropped.
                val activity: Activity = context as AppCompatActivity
                if (!activity.isFinishing) {
                    activity.runOnUiThread(PermissionTipsDialogRunnable(context, view, dialogRef, onGranted))
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_phone_check

    override fun initView() {
        //状态栏高度适配
        ImmersionBar.with(requireActivity()).apply {
            statusBarView(binding.toolbar)
            init()
        }

        // Each label passes a feature name that must match a branch in openFeature exactly, or the
        // click does nothing.
        binding.tvOtherClear.clickDelay(2000L) { handleFeatureClick(this,"手机瘦身") }
        binding.tvOtherTemp.clickDelay(2000L) { handleFeatureClick(this,"手机降温") }
        binding.tvOtherDeepClear.clickDelay(2000L) { handleFeatureClick(this,"深度清理") }
        binding.tvOtherImproveSpeed.clickDelay(2000L) { handleFeatureClick(this,"立即加速") }

        //手机型号
        val model = "${Build.BRAND} ${Build.MODEL}"
        binding.tvReportTitle.text = model + "手机健康诊断报告"
        val availStorage = BigDecimal(DiskSpace.getAvailableSize())
        val fullStorage = BigDecimal(DiskSpace.getTotalSize())

        // Used share as a whole percent: divide keeps two decimals with half-up rounding, e.g. 32
        // GB free of 128 GB gives 0.25, 1 - 0.25 = 0.75, times 100 = 75. A total size of zero
        // makes divide throw ArithmeticException.
        val percent = (BigDecimal(1) - (availStorage.divide(fullStorage, 2, BigDecimal.ROUND_HALF_UP)))
            .multiply(BigDecimal(100))
            .toInt()
        binding.tvStoragePercent.text = percent.toString()
        binding.tvStorage.text = FileSizeFormatter.format(0, DiskSpace.getAvailableSize()) + "/" +
                FileSizeFormatter.format(0, DiskSpace.getTotalSize())
        binding.tvMemoryPercent.text = MemoryUsage.getMemoryUsagePercent()
        val memoryInfo = MemoryUsage.memoryInfo
        val activityManager = MemoryUsage.activityManager
        activityManager.getMemoryInfo(memoryInfo)
        // Bytes divided by 1073741824 (2^30) give gigabytes with two decimals, e.g. 3221225472
        // bytes becomes 3.00G.
        val availMemory = BigDecimal(memoryInfo.availMem).divide(BigDecimal(1073741824), 2, BigDecimal.ROUND_HALF_UP).toString() + "G"
        activityManager.getMemoryInfo(memoryInfo)
        binding.tvMemory.text = availMemory + "/" +
                (BigDecimal(memoryInfo.totalMem).divide(BigDecimal(1073741824), 2, BigDecimal.ROUND_HALF_UP).toString() + "G")
        binding.tvTemperature.text=temperature

        // 100 - percent is the free share, so a used share of 75 shows 25% here.
        binding.tvStorageRisk.text = "手机存储存在风险:存储空间不足"+ (100-percent) + "%"
        // The usage string is parsed by BigDecimal, so it must be a plain number; anything else
        // throws NumberFormatException.
        binding.tvRunningRisk.text = "手机运行存在风险:手机运行空间不足"+ (BigDecimal(100)-BigDecimal(MemoryUsage.getMemoryUsagePercent())).toString() + "%"
        binding.tvTemperatureRisk.text = "手机温度较高:已达"+ temperature+"℃"
        // Refills only when the counts differ, so a cached list of the same size but with
        // different apps leaves the old icons in place.
        if (items.size != ObservableManager.instance.getCachedList("APP_KEY").size) {
            items.clear()
            val cachedList = ObservableManager.instance.getCachedList("APP_KEY")
            for (bean in cachedList) {
                items.add(AppIconItem(bean.appIcoPath))
            }
        }
    }

    /**
     * A name that matches no branch does nothing. In each branch the analytics call is wrapped, so
     * a failure only prints a stack trace and the navigation still happens.
     */
    fun openFeature(featureName: String) {
        when(featureName){
            "手机瘦身" -> {
                try {
                    // 6 is the error log level
                    LogUtils.e("MobClickEvent","cellphone_slimming_click")
                    MobclickAgent.onEvent(App.appContext, "cellphone_slimming_click", AnalyticsConstants.eventParams)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                startActivity(Intent(requireContext(), SlimmingDownActivity::class.java))
            }
            "手机降温" -> {
                try {
                    LogUtils.e("MobClickEvent","cellphone_cooling_click")
                    MobclickAgent.onEvent(App.appContext, "cellphone_cooling_click", AnalyticsConstants.eventParams)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                startActivity(Intent(requireContext(), PowerCoolingAnimationActivity::class.java))
            }
            "深度清理" -> {
                try {
                    LogUtils.e("MobClickEvent","profundity_clean_click")
                    MobclickAgent.onEvent(App.appContext, "profundity_clean_click", AnalyticsConstants.eventParams)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                startActivity(Intent(requireContext(), MainDepthClearActivity::class.java))
            }
            "立即加速" -> {
                try {
                    LogUtils.e("MobClickEvent","kartun_optimize_click")
                    MobclickAgent.onEvent(App.appContext, "kartun_optimize_click", AnalyticsConstants.eventParams)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                requireActivity() as AppCompatActivity
                parentFragmentManager
                // Shows the speed-up progress dialog with its texts, lottie files and items; the
                // trailing lambda is the callback that starts the result activity through
                // ResultLauncher.
                DialogUtils.setResultData(
                    false,
                    false,
                    true,
                    "卡慢优化检测中....", "INSPECT",
                    "lottie_slow_optimize.json", "lottie_reward.json",
                    "优化完成", items
                ) {
                    ResultLauncher.startResultActivity(
                        requireContext(),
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

    override fun lazyLoadData() {
        // Loads a feed ad into flAd from the lazy-load hook of BaseLazyFragment, not from
        // initView.
        AdLoaders.loadFeedAd(requireActivity(), binding.flAd)
        LogUtils.d("信息流12345")

    }

}
