/*
 * Hosts three tabs in a ViewPager2 that cannot be swiped, keeps the pager in step with a bottom
 * navigation bar, and runs the startup checks, tab-switch interstitials and cleaning pages opened
 * from notification intents. initView makes sure the notification collector service is running,
 * builds the pager and its page-change callback, then starts a step chain of permission and
 * privacy checks. Tab selection reads and writes per-tab flags in the shared tab-switch view model
 * to decide whether an interstitial is loaded. The @Subscribe handlers close the loading dialog
 * after a scan and record finished functions, and onNewIntent sends cleaning requests to
 * navigateToCleanPage, first through a permission tips dialog when storage permission is missing.
 */
package com.jallenia.clear.ui.main

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.App
import com.jallenia.clear.TabSwitchInsertAdViewModel
import com.jallenia.clear.adapter.FragmentAdapter
import com.jallenia.clear.databinding.ActivityMainBinding
import com.jallenia.clear.dialog.AgreementDialog
import com.jallenia.clear.service.NotificationCollectorMonitorService
import com.jallenia.clear.ui.activity.BaseAdActivity
import com.jallenia.clear.ui.activity.MainDepthClearActivity
import com.jallenia.clear.ui.activity.MainVideoClearActivity
import com.jallenia.clear.ui.activity.QQClearActivity
import com.jallenia.clear.ui.activity.WXClearActivity
import com.jallenia.clear.ui.fragment.MainFragment
import com.jallenia.clear.ui.fragment.SlimmingDownFragment
import com.jallenia.clear.ui.fragment.UserFragment
import com.csxx.cleanmaster.R
import com.didichuxing.doraemonkit.util.LogUtils
import com.google.android.material.navigation.NavigationBarView
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.tools.redenvelope.CompositeClickListener
import com.umeng.analytics.MobclickAgent
import d5.AgreementDialogHost
import d5.PermissionCheckStep
import d5.PrivacyCheckStep
import d5.Step
import d5.StepChain
import app.clear.callbacks.SwitchAction
import app.util.FuncState
import app.util.MemoryUsage.getMemoryUsagePercent
import dialog.PermissionTipsDialogRunnable
import permission.PermissionChecker
import kotlin.jvm.internal.Ref
import listener.ActionListener
import toast.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import analytics.AnalyticsConstants
import ad.core.AdActions
import ad.core.AdLoaders
import event.clear.ClickEvent
import event.clear.FunctionFinishedEvent
import event.clear.RefreshAdInfoEvent
import event.clear.ScanEndEvent

class MainActivity : BaseAdActivity<BaseViewModel<*>, ActivityMainBinding>(), AgreementDialogHost,
    ActionListener {

    /**
     * Holds the three pages, and its fragment count also sets the pager's offscreen limit.
     */
    var fragmentAdapter: FragmentAdapter? = null
    /**
     * selectedTab and tabInsertFlags on this view model decide whether a tab switch loads an
     * interstitial.
     */
    val tabSwitchViewModel: TabSwitchInsertAdViewModel by viewModel()

    override fun showAgreementDialog(
        privacyAgreeAction: AdActions,
        shouldShowWxLogin: Boolean
    ) {
        // Analytics failures are caught so the agreement dialog is still shown.
        try {
            LogUtils.e("MobClickEvent", "policy_popup")
            MobclickAgent.onEvent(
                App.context,
                "policy_popup",
                AnalyticsConstants.EVENT_PARAMS
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //显示弹窗开始检查
        val dialog = AgreementDialog(this, false)
        // Agreeing hands a PolicyAgreeAction to privacyAgreeAction.runWhenReady, and cancelling
        // calls release on the same action instead.
        dialog.agreeCallback = {
            privacyAgreeAction.runWhenReady(PolicyAgreeAction(this))
        }
        dialog.cancelCallback = {
            privacyAgreeAction.release()
        }
        dialog.declareFeedAdLoader = { container ->
            AdLoaders.loadFeedAd(this, container)
        }
        dialog.show(supportFragmentManager, "agreement")
    }

    @SuppressLint("HardwareIds")
    override fun initView() {
        // Tab 0 starts flagged false so selecting it does not load a tab-switch interstitial;
        // other tabs read as true in the lookup below until an ad shows on them.
        tabSwitchViewModel.tabInsertFlags.put(0, false)
        var target = binding.mainTop
        var params = target.layoutParams
        // Collapses the top view to 1 px. The layout params are reassigned only when the height
        // differs, which avoids an extra layout request.
        if (params.height != 1) {
            params.height = 1
            binding.mainTop.layoutParams = params
        }

        val serviceName: String = NotificationCollectorMonitorService::class.java.name
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Scans every running service visible to the app. A null result counts as not running, so
        // the service is started.
        var runningServices = manager.getRunningServices(Integer.MAX_VALUE)
        val serviceRunning =
            runningServices?.any {
                serviceName == it.service.className
            } ?: false
        if (!serviceRunning) {
            val intent = Intent(this, NotificationCollectorMonitorService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent)
            } else {
                startService(intent)
            }
        }
        // 禁用默认的图标着色
        binding.bottomNavigation.setItemIconTintList(null)

        // 设置Fragment
        fragmentAdapter = FragmentAdapter(this)
        // Page positions are 0 main, 1 slimming down and 2 user, and the page-change callback
        // below relies on this order.
        fragmentAdapter?.addFragment(MainFragment(), 0, 111)
        fragmentAdapter?.addFragment(SlimmingDownFragment(), 1, 222)
        fragmentAdapter?.addFragment(UserFragment().also { fragment ->
            Bundle().also { bundle ->
                fragment.arguments = bundle
            }
        }, 2, 333)
        binding.mainPager.isUserInputEnabled = false //禁止滑动
        // With the limit equal to the page count (3), all pages stay attached while switching
        // tabs.
        binding.mainPager.offscreenPageLimit = fragmentAdapter!!.fragments.size
        binding.mainPager.adapter = fragmentAdapter
        binding.mainPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tabSwitchViewModel.selectedTab = position
                // Absent positions read as true, so a tab loads an interstitial on its first
                // selection, and onAdShow turns its flag false. For example, select tab 1, an ad
                // shows, flag[1] becomes false, and the next selection of tab 1 loads nothing.
                if (tabSwitchViewModel.tabInsertFlags.get(position, true)) {
                    // 当前页签允许时展示插屏广告
                    AdLoaders.loadInterstitialAd(this@MainActivity, onAdShow = {
                        tabSwitchViewModel.tabInsertFlags.put(position, false)
                    })
                }
                // Posted on every selection, including those that skip the interstitial.
                EventBus.getDefault().post(RefreshAdInfoEvent(position))
                // Syncs the bottom bar to the page. Page 1 selects test_3 and page 2 selects
                // test_2, so menu ids do not follow page order.
                when (position) {
                    0 -> {
                        try {
                            LogUtils.e("MobClickEvent", "tab_clear_click")
                            MobclickAgent.onEvent(
                                App.context,
                                "tab_clear_click",
                                AnalyticsConstants.EVENT_PARAMS
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        binding.bottomNavigation.selectedItemId = R.id.test_1
                    }
                    1 -> {
                        try {
                            LogUtils.e("MobClickEvent", "tab_mine_click")
                            MobclickAgent.onEvent(
                                App.context,
                                "tab_mine_click",
                                AnalyticsConstants.EVENT_PARAMS
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        binding.bottomNavigation.selectedItemId = R.id.test_3
                    }
                    2 -> binding.bottomNavigation.selectedItemId = R.id.test_2
                }
            }
        })

        // 加载底部菜单
        binding.bottomNavigation.inflateMenu(R.menu.main_bottom_no_ad_menu)
        binding.bottomNavigation.labelVisibilityMode =
            NavigationBarView.LABEL_VISIBILITY_LABELED

        // Item taps go through CompositeClickListener with this activity as its ActionListener;
        // this code does not set the pager position for them.
        binding.bottomNavigation.setOnItemSelectedListener(CompositeClickListener(5, this))
        binding.mainPager.currentItem = 0

        // 显示弹窗开始检查
        val vipDialogShowed = AdLocalCache.vipDialogShowed
        // With privacy already agreed the list is [permission]. Not agreed with the VIP dialog
        // shown gives [permission, privacy, permission], and not agreed otherwise gives
        // [permission, privacy]. vipDialogShowed is read once, before the list is built.
        val steps = buildList<Step> {
            add(PermissionCheckStep(this@MainActivity))
            if (!AdLocalCache.isPrivacyAgree) {
                add(PrivacyCheckStep(this@MainActivity, this@MainActivity))
                if (vipDialogShowed) {
                    add(PermissionCheckStep(this@MainActivity))
                }
            }
        }

        val composite = StepChain(steps, SwitchAction(2, this))

        // 从第一个需要执行的步骤开始
        val firstStep = steps.firstOrNull { it.shouldRun() }
        // If no step needs to run, currentStep is null and nothing is started.
        composite.currentStep = firstStep
        firstStep?.run(composite)
    }

    override fun onBackPressed() {
        // A press at 10,000 ms shows the toast. A second press at 11,500 ms (1,500 ≤ 2,000)
        // finishes, but one at 12,500 ms shows the toast again and restarts the window. finish()
        // replaces the default back handling.
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastBackPressTime > 2000) {
            ToastUtil.show("再按一次退出应用")
            lastBackPressTime = currentTime
        } else {
            finish()
        }
    }

    /**
     * Indexes 1 to 4 open WXClearActivity, MainVideoClearActivity, QQClearActivity and
     * MainDepthClearActivity, and any other value does nothing. Only the depth page is started for
     * a result (code 1005), which onActivityResult answers with an interstitial.
     */
    fun navigateToCleanPage(clearIndex: Int) {
        when (clearIndex) {
            1 -> {
                try {
                    LogUtils.e("MobClickEvent", "wechat_cleaning_click")
                    MobclickAgent.onEvent(
                        App.context,
                        "wechat_cleaning_click",
                        AnalyticsConstants.EVENT_PARAMS
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                startActivity(Intent(this, WXClearActivity::class.java))
            }

            2 -> {
                try {
                    LogUtils.e("MobClickEvent", "video_clear_click")
                    MobclickAgent.onEvent(
                        App.context,
                        "video_clear_click",
                        AnalyticsConstants.EVENT_PARAMS
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                startActivity(Intent(this, MainVideoClearActivity::class.java))
            }

            3 -> {
                try {
                    LogUtils.e("MobClickEvent", "qq_clean_click")
                    MobclickAgent.onEvent(
                        App.context,
                        "qq_clean_click",
                        AnalyticsConstants.EVENT_PARAMS
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                startActivity(Intent(this, QQClearActivity::class.java))
            }

            4 -> {
                try {
                    LogUtils.e("MobClickEvent", "profundity_clean_click")
                    MobclickAgent.onEvent(
                        App.context,
                        "profundity_clean_click",
                        AnalyticsConstants.EVENT_PARAMS
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                startActivityForResult(
                    Intent(this, MainDepthClearActivity::class.java),
                    1005
                )
            }
        }
    }

    override fun shouldShowAd(): Boolean {
        return true // 在这个Activity中显示广告
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScanned(event: ScanEndEvent) {
        // Only a DialogFragment tagged tag_loading is dismissed; a missing or other fragment is
        // left alone.
        supportFragmentManager.apply {
            findFragmentByTag("tag_loading")?.let {
                if (it is DialogFragment) {
                    it.dismiss()
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent without this extra reads -1 and returns without navigating.
        val clearIndex = intent.getIntExtra("NotificationIntent_KEY", -1)
        if (clearIndex == -1) {
            return
        }
        // 已有存储管理权限时直接进入清理页面，否则先弹出权限提示
        if (PermissionChecker.hasPermission(App.context, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            navigateToCleanPage(clearIndex)
        } else {
            // Without the permission, a tips dialog runnable is posted with onConfirm, which opens
            // the same page, and with an initially empty dialog reference in dialogHolder.
            val onConfirm = {
                navigateToCleanPage(clearIndex)
            }
            val dialogHolder = Ref.ObjectRef<Dialog?>()
            val dialogView = LayoutInflater.from(this@MainActivity)
                .inflate(R.layout.dialog_never_denied_tips, null)
            // Skipped while finishing, so nothing is posted to a closing activity.
            if (!isFinishing) {
                this@MainActivity.runOnUiThread(
                    PermissionTipsDialogRunnable(this@MainActivity, dialogView, dialogHolder, onConfirm)
                )
            }
        }
    }

    companion object {
        /**
         * Set once when the class loads and refreshed on every onResume.
         */
        var sessionKey: String = getMemoryUsagePercent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the depth clean page (code 1005) loads an interstitial.
        if (requestCode == 1005 && resultCode == Activity.RESULT_OK) {
            AdLoaders.loadInterstitialAd(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFunctionFinishedEvent(event: FunctionFinishedEvent) {
        // Each function type from 0 to 4 records its own state code as true, for example type 0
        // records 10002 and type 1 records 10001. Other types are ignored.
        when (event.functionType) {
            0 -> {
                FuncState.recordFunctionState(10002, true)
            }
            1 -> {
                FuncState.recordFunctionState(10001, true)
            }
            2 -> {
                FuncState.recordFunctionState(10003, true)
            }
            3 -> {
                FuncState.recordFunctionState(10004, true)
            }
            4 -> {
                FuncState.recordFunctionState(10005, true)
            }
        }
    }
    override fun onResume() {
        super.onResume()
        MainActivity.sessionKey = getMemoryUsagePercent()
    }
    @Subscribe
    fun onClickEvent(event: ClickEvent) {
    }

    /**
     * Elapsed-realtime timestamp of the last press that showed the exit toast, 0 until that first
     * happens.
     */
    private var lastBackPressTime: Long = 0

}
