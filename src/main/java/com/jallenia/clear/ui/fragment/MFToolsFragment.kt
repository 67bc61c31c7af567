/*
 * Hosts a set of tool entries, and each entry first shows a rewarded ad. Its action object runs
 * only through the ad's onReward callback. initView wires the entries, lazyLoadData fills the feed
 * ad slot, and onResume reapplies the status bar style. Static helpers keep appItems in step with
 * the cached app list and gate actions behind the all-files storage permission, showing a tips
 * dialog when that permission is missing. isRegisterEventBus returns true, and a
 * FunctionFinishedEvent subscriber is declared.
 */
package com.jallenia.clear.ui.fragment

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.clear.callbacks.SwitchAction
import app.model.AppIconItem
import app.util.ObservableManager
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.App
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.FragmentMfToolBinding
import com.csxx.cleanmaster.R
import com.gyf.immersionbar.ImmersionBar
import analytics.AnalyticsConstants
import com.ralterix.android.tools.common.clickDelay
import dialog.PermissionTipsDialogRunnable
import ad.core.AdLoaders
import event.clear.FunctionFinishedEvent
import org.greenrobot.eventbus.Subscribe
import kotlin.jvm.internal.Ref
import permission.PermissionChecker

class MFToolsFragment : BaseLazyFragment<BaseViewModel<*>,FragmentMfToolBinding>() {

    val appItems = arrayListOf<AppIconItem>()
    val functionItems = arrayListOf<Any>()

    override fun getLayoutId(): Int = R.layout.fragment_mf_tool


    override fun initView() {
        // For channel "002", the slimming entry is made INVISIBLE, so it keeps its layout space
        // but is not shown, and the title text is replaced.
        if(AnalyticsConstants.channel=="002") {
            binding.tvGoThin.visibility = View.INVISIBLE
            binding.name2Text.text = "给你的手机瘦瘦身"
        }
        // Each entry passes this fragment into a separate action object; the ad loader decides
        // when, or whether, onReward runs it.
        binding.tvGoThin.clickDelay(2000L) {
            AdLoaders.loadRewardAd(
                activity = requireActivity(),
                onReward = ShowRubbishCleanLambda(this)
            )
        }
        binding.llSjjs.clickDelay(2000L) {
            AdLoaders.loadRewardAd(
                activity = requireActivity(),
                onReward = OpenBroadbandSpeedLambda(this),
            )
        }
        binding.llDcjw.clickDelay(2000L) {
            AdLoaders.loadRewardAd(
                activity = requireActivity(),
                onReward = OpenBatteryCoolingLambda(this),
            )
        }
        binding.llHdpx.clickDelay(2000L) {
            AdLoaders.loadRewardAd(
                activity = requireActivity(),
                onReward = RequestUsagePermissionAction(this),
            )
        }
        binding.llWlcs.clickDelay(2000L) {
            AdLoaders.loadRewardAd(
                activity = requireActivity(),
                onReward = OpenSpeedAction(this),
            )
        }
        binding.llEyrjjc.clickDelay(2000L) {
            AdLoaders.loadRewardAd(
                activity = requireActivity(),
                onReward = OpenAppCheckerAction(this),
            )
        }

        binding.llSjbd.clickDelay(2000L) {
            AdLoaders.loadRewardAd(
                activity = requireActivity(),
                onReward = MFToolsVirusScanPermissionAction(this),
            )
        }
    }

    companion object{
        @JvmStatic
        fun refreshAppList(fragment: MFToolsFragment){
            //改变了文件的数量才刷新APP图标
            if (fragment.appItems.size != ObservableManager.instance.getCachedList("APP_KEY").size) {
                fragment.appItems.clear()
                ObservableManager.instance.getCachedList("APP_KEY").forEach{bean->
                    fragment.appItems.add(AppIconItem(bean.appIcoPath))
                }
            }
        }

        @JvmStatic
        fun requestStoragePermission(fragment: MFToolsFragment,positiveAction: () -> Unit) {
            // When the permission is already held, the action runs at once on the caller's thread.
            if (PermissionChecker.hasPermission(App.context, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                positiveAction()
            } else {
                val context = fragment.requireContext()
                val onPositive = SwitchAction(1, positiveAction)
                val dialogRef = Ref.ObjectRef<Dialog?>()
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
                // The cast throws ClassCastException unless the fragment is hosted in an
                // AppCompatActivity.
                val activity = context as AppCompatActivity
                // 仅在页面未结束时弹出权限提示
                if (!activity.isFinishing) {
                    // The positive action is wrapped in SwitchAction with 1. An empty dialog
                    // holder and the inflated view go to the runnable, which is posted to the UI
                    // thread.
                    activity.runOnUiThread(PermissionTipsDialogRunnable(context, view, dialogRef, onPositive))
                }
            }
        }
    }

    @Subscribe
    fun onFunctionFinished(event: FunctionFinishedEvent){
    }
    override fun lazyLoadData() {
        AdLoaders.loadFeedAd(
            activity = requireActivity(),
            adContainer = binding.flAd
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the light status bar icons come back after another screen has
        // changed the bar.
        ImmersionBar.with(this).run {
            statusBarDarkFont(false)
            init()
        }
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }
}
