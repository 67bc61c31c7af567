/*
 * The fragment is the home screen of a phone-cleaning app. It builds several lists of cleaning
 * functions and routes taps on them by item title. Depending on the title, a tap opens an
 * activity, shows a scan-animation dialog, or asks for a permission first. Which items appear
 * depends on the analytics channel and on the ad-config blacklist flag. A header ViewPager of
 * function pages is driven by EventBus events. Those events start and stop a Lottie animation,
 * switch the header theme, advance the pager and write junk sizes onto list items. The EventBus
 * registration happens in onCreateView. The lists are lateinit and are filled in lazyLoadData. The
 * clear list is rebuilt again on every onResume once storage permission is held.
 */
package com.jallenia.clear.ui.fragment

import com.gyf.immersionbar.ImmersionBar
import com.didichuxing.doraemonkit.util.LogUtils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Process
import android.os.StatFs
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import ad.core.AdLoaders
import app.clear.callbacks.ApkClickHandler
import app.clear.callbacks.LocationImageActions
import app.clear.callbacks.MultiActionClickListener
import callbacks.NotificationListenerAction
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.App
import com.jallenia.clear.adapter.MainClearAdapter
import com.jallenia.clear.adapter.MainNewSafeAdapter
import com.jallenia.clear.adapter.MainSafeAdapter
import com.jallenia.clear.adapter.ViewPagerFragmentAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.FragmentMainBinding
import com.jallenia.clear.dialog.AnimationViewDialog
import com.jallenia.clear.ui.activity.ApkCleanerActivity
import com.jallenia.clear.ui.activity.AppUninstallActivity
import com.jallenia.clear.ui.activity.MainDepthClearActivity
import com.jallenia.clear.ui.activity.MainImageClearActivity
import com.jallenia.clear.ui.activity.MainSmsClearActivity
import com.jallenia.clear.ui.activity.MainVideoClearActivity
import com.jallenia.clear.ui.activity.PowerCoolingAnimationActivity
import com.jallenia.clear.ui.activity.QQClearActivity
import com.jallenia.clear.ui.activity.RepeatBixFileClearActivity
import com.jallenia.clear.ui.activity.SlimmingDownActivity
import com.jallenia.clear.ui.activity.WXClearActivity
import com.jallenia.clear.view.weight.ViewPagerIndicatorListener
import com.csxx.cleanmaster.R
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.tools.calendar.FragmentClickRouter
import com.ralterix.android.tools.widget.yunshi.YunShiFragmentListener
import com.umeng.analytics.MobclickAgent
import analytics.AnalyticsConstants
import click.ClickUtils
import display.DensityUtils
import dialog.DialogUtils
import dialog.PermissionDialogTask
import event.clear.ClearSizeEvent
import event.clear.ClickEvent
import event.clear.FunctionFinishedEvent
import format.FileSizeFormatter
import app.clear.handlers.DeviceDetailsClickAction
import app.clear.handlers.FragmentDialogAction
import app.clear.handlers.GregorianToDataClickAction
import app.clear.handlers.LoanLibClickAction
import app.clear.handlers.MainAppBarOffsetListener
import handlers.MainFragmentOptimizeAction
import app.clear.handlers.MultiFragmentAction
import app.clear.handlers.OpenNotificationManagerAction
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model.AppIconItem
import app.model.MainClearModel
import app.model.MainSafeModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.PermissionChecker
import style.TextViewStyler
import toast.ToastUtil
import app.util.GpsUtils
import app.util.MemoryUsage
import app.util.NotificationAccessChecker
import app.util.ObservableManager
import app.util.ResultLauncher
import kotlin.jvm.internal.Ref

class MainFragment : BaseLazyFragment<BaseViewModel<*>, FragmentMainBinding>() {

    companion object {
        /** When set, the junk card builds its idle marquee in a coroutine. */
        var NOTIFICATION_INTENT = false

        /**
         * Lives in the companion, so it is shared by every MainFragment instance. startClick sets
         * it to true only for click flags other than 1, 2, 4 and 8, and clears it for those four.
         * onPageSelected reads it when page 0 comes back, to choose the header theme.
         */
        var isAnimating = false

        /** Handles a click on one of the two safety cards (卡慢优化 / 安全检测). */
        @JvmStatic
        fun handleSafeItemClick(frag: MainFragment, position: Int) {
            // Rebuilds appBeans from the APP_KEY cache, but only when its size differs from the
            // cached count.
            frag.loadAppList()
            val appBeansCopy = frag.appBeansCopy

            // The copy is refreshed from appBeans under the same size comparison, so the dialog
            // below gets the current icon list. The location and root-directory handlers pass
            // appBeansCopy without this refresh, so they see whatever the last safety-card click
            // left in it.
            if (appBeansCopy.size != androidx.constraintlayout.core.state.b_2.a("APP_KEY")) {
                appBeansCopy.clear()
                appBeansCopy.addAll(frag.appBeans)
            }

            // The position comes from the caller and indexes mSafeList, which lazyLoadData fills.
            // Any name other than the two handled below does nothing.
            val name = frag.mSafeList[position].name

            when (name) {
                "安全检测" -> {
                    // A failure while reporting the analytics event is caught and printed, so it
                    // never stops the dialog from being shown.
                    try {
                        LogUtils.e("MobClickEvent", "security_detection_click")
                        MobclickAgent.onEvent(App.getContext(), "security_detection_click", AnalyticsConstants.CHANNEL)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    val activity = frag.requireActivity() as AppCompatActivity
                    val dialog = AnimationViewDialog(activity)
                    dialog.setLottieData("lottie_inspect.json", "lottie_good.json", "", appBeansCopy)
                    // The scan dialog is shown under the tag "INSPECT" in the parent fragment
                    // manager. The action built from 0 and this fragment is handed to it along
                    // with the flags and the progress text.
                    dialog.showAndRun(
                        frag.parentFragmentManager,
                        "INSPECT",
                        false,
                        "敏感权限检测中....",
                        false,
                        false,
                        MultiFragmentAction(0, frag)
                    )
                }
                "卡慢优化" -> {
                    try {
                        LogUtils.e("MobClickEvent", "kartun_optimize_click")
                        MobclickAgent.onEvent(App.getContext(), "kartun_optimize_click", AnalyticsConstants.CHANNEL)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    frag.requireActivity() as AppCompatActivity
                    frag.parentFragmentManager
                    // The trailing lambda builds a new action from 0 and this fragment each time
                    // it runs, then invokes it.
                    DialogUtils.setResultData(false, false, true, "卡慢优化检测 中....", "INSPECT",
                        "lottie_slow_optimize.json", "lottie_reward.json",
                        "已完成本次清理\n看点有趣的放松一下吧",
                        appBeansCopy) { FragmentDialogAction(0, frag).invoke() }
                }
            }
        }
    }

    /**
     * Assigned only by initClearRecyclerView, which runs from lazyLoadData and again on each
     * onResume that has storage permission. Each call replaces the whole list.
     */
    private lateinit var mClearList: MutableList<MainClearModel>

    private lateinit var mSecondList: MutableList<MainSafeModel>
    /**
     * Fixed two-entry list built in lazyLoadData. handleSafeItemClick looks up the clicked
     * position here and matches on its name.
     */
    private lateinit var mSafeList: MutableList<MainSafeModel>
    /**
     * Contains one entry or two, depending on the channel and blacklist check in lazyLoadData.
     * onOtherItemClick matches on names, so this difference in length does not shift any
     * behaviour.
     */
    private lateinit var mOtherList: MutableList<MainSafeModel>

    private lateinit var mClearAdapter: MainClearAdapter
    private lateinit var mOtherAdapter: MainNewSafeAdapter
    private lateinit var mSecondAdapter: MainSafeAdapter

    /**
     * Fetched once in initView and reused afterwards. It stays null until initView has run.
     */
    var activityManager: ActivityManager? = null

    /**
     * Icon entries built from the APP_KEY cached list by loadAppList.
     */
    private val appBeans = ArrayList<AppIconItem>()
    /**
     * This is the list handed to the scan dialogs. Only handleSafeItemClick resynchronises it from
     * appBeans.
     */
    private val appBeansCopy = ArrayList<AppIconItem>()

    /** Latest scanned junk size per clean type. */
    private val realSizes = HashMap<Int, ClearSizeEvent>()
    /**
     * Keyed by item title. The same model objects are placed into mClearList, except on channel
     * "002", so text set on them through loadRealSize lands on items the grid holds. On channel
     * "002" the map entries are still created but are not in the list.
     */
    private val clearItemsByTitle = HashMap<String, MainClearModel>()

    /**
     * Throws UninitializedPropertyAccessException if it is called before initClearRecyclerView has
     * assigned mClearList.
     */
    fun getClearList(): MutableList<MainClearModel> {
        return mClearList
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_main
    }

    /**
     * initClearRecyclerView must run first, because the grid adapter and clearItemsByTitle are set
     * up there. The other lists and adapters are built after it.
     */
    override fun lazyLoadData() {
        initClearRecyclerView()

        mSafeList = arrayOf(
            MainSafeModel(R.mipmap.ic_safe_optimize, "卡慢优化", "消除卡慢，提升手机速度", "立即优化"),
            MainSafeModel(R.mipmap.ic_safe_inspect, "安全检测", "排查手机隐患，避免损失", "立即检测")
        ).toMutableList()

        val binding = getBinding()
        // Both header buttons ignore repeat taps within 2000 ms. The inspect button gets the
        // handler built with 1 and this fragment.
        ClickUtils.throttleClick(binding.ivOptimize, 2000L, MainFragmentOptimizeAction(this))
        ClickUtils.throttleClick(binding.ivInspect, 2000L, ApkClickHandler(1, this))

        // When the blacklist flag is set on channel "003", the location-privacy entry is dropped
        // and only the duplicate-file entry remains.
        if (AdConfigCache.isBlack() && AnalyticsConstants.CHANNEL == "003") {
            mOtherList = arrayOf(
                MainSafeModel(R.mipmap.ic_other_app_uninstall, "重复文件清理", "", "立即清理")
            ).toMutableList()
        } else {
            mOtherList = arrayOf(
                MainSafeModel(R.mipmap.ic_other_location, "位置隐私清理", "", "立即清理"),
                MainSafeModel(R.mipmap.ic_other_app_uninstall, "重复文件清理", "", "立即清理")
            ).toMutableList()
        }

        mOtherAdapter = MainNewSafeAdapter(R.layout.item_home_location_function, mOtherList)
        mOtherAdapter.setOnItemClickListener(YunShiFragmentListener(this))
        getBinding().rvOther.adapter = mOtherAdapter

        mSecondList = arrayOf(
            MainSafeModel(R.mipmap.ic_second_item_clear, "深度清理", "释放更多空间", "立即优化"),
            MainSafeModel(R.mipmap.ic_other_temp, "手机降温", "缓解手机发热", "立即检测")
        ).toMutableList()

        mSecondAdapter = MainSafeAdapter(
            R.layout.item_phone_function, mSecondList
        )
        val channel = AnalyticsConstants.CHANNEL
        // On channel "002" the cooling entry is removed before the adapter is attached to
        // rvSecond. That leaves a single deep-clean item.
        if (channel == "002") {
            mSecondList.removeIf { it.name == "手机降温" }
        }
        mSecondAdapter.setOnItemClickListener(
            FragmentClickRouter(4, this)
        )

        getBinding().rvSecond.adapter = mSecondAdapter

        // The feed ad is loaded into the flAd container once, when the lazy load runs.
        AdLoaders.loadFeedAd(requireActivity(), getBinding().flAd)

        // Channel "001" hides the optimize button with INVISIBLE, so it keeps its layout space.
        // The cooling entry is removed here after the adapter has already been attached.
        if (channel == "001") {
            getBinding().ivOptimize.visibility = View.INVISIBLE
            mSecondList.removeIf { it.name == "手机降温" }
        }
    }

    /** Shows the boost result once memory usage before and after the cleanup is known. */
    class BoostResultAction(
        private val fragment: MainFragment,
        private val before: Ref.FloatRef,
        private val after: Ref.FloatRef
    ) : () -> Unit {
        override fun invoke() {
            fragment.launch { fragment.showBoostResult(before, after) }
        }
    }

    /** Kills the background processes of the cached apps and records memory usage before and after. */
    internal fun scanMemoryUsage(before: Ref.FloatRef, after: Ref.FloatRef, manager: ActivityManager): Boolean {
        before.element = MemoryUsage.getMemoryUsagePercent().toFloat()

        val iterator = androidx.constraintlayout.core.state.d.b("APP_KEY")
        while (iterator.hasNext()) {
            val packageName = (iterator.next() as FileBean).apkPackageName
            manager.killBackgroundProcesses(packageName)
        }

        after.element = MemoryUsage.getMemoryUsagePercent().toFloat()
        return true
    }

    /**
     * Wraps a grid position so the click can be replayed later through onClearItemClick with that
     * same index.
     */
    class ClearItemAction(
        private val fragment: MainFragment,
        private val index: Int
    ) : () -> Unit {
        override fun invoke() {
            fragment.onClearItemClick(index)
        }
    }

    /** Result of the SMS permission request: 1 means granted. */
    class SmsPermissionCallback(
        private val dialog: Dialog?,
        private val fragment: MainFragment
    ) : (Int) -> Unit {
        override fun invoke(p1: Int) {
            // The tips dialog shown before the permission request is dismissed whether or not the
            // permission was granted.
            dialog?.dismiss()

            if (p1 == 1) {
                // The SMS observable is started before the SMS cleaning activity opens.
                ObservableManager.instance.startSmsObservable(fragment.requireContext())
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(), MainSmsClearActivity::class.java
                    )
                )
            } else {
                ToastUtil.show("获取权限失败！无法清理")
            }
        }
    }

    /**
     * Sets a dark status-bar font, then builds the header pager for the current channel. It then
     * wires the page listeners, the indicator and the throttled tool buttons. Finally it offsets
     * the pager below the status bar.
     */
    override fun initView() {
        val bar = ImmersionBar.with(this)
        bar.statusBarDarkFont(true)
        bar.init()
        if (activityManager == null) {
            activityManager =
                requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        }

        val channel = AnalyticsConstants.CHANNEL

        // Only channel "002" restyles the clear button text.
        if (channel == "002") {
            TextViewStyler.applyStyle(getBinding().tvClear)
        }

        // Channels "001" and "002" get three pages and every other channel gets five.
        // onFunctionFinished and the indicator both depend on this page count.
        getBinding().viewPager.adapter = ViewPagerFragmentAdapter(
            childFragmentManager, when (channel) {
                "001" -> mutableListOf(
                    PhoneTrashClearFragment(), PhoneVideoClearFragment(), PhoneWechatClearFragment()
                )

                "002" -> mutableListOf(
                    PhoneSpeedUpFragment(), PhoneSafeFragment(), PhoneVideoClearFragment()
                )

                else -> {
                    mutableListOf(
                        PhoneTrashClearFragment(),
                        PhoneSpeedUpFragment(),
                        PhoneSafeFragment(),
                        PhoneVideoClearFragment(),
                        PhoneWechatClearFragment()
                    )
                }
            }
        )
        // Shrink the minimum fling distance so a short swipe already changes the page
        val mScroller = ViewPager::class.java.getDeclaredField("mFlingDistance")
        mScroller.isAccessible = true
        // getDeclaredField throws NoSuchFieldException if ViewPager has no field with this name,
        // and that exception would escape initView.
        mScroller.set(getBinding().viewPager, 1)
        // Starts with the first-page theme, matching page 0 being shown first.
        updateTheme(false)

        getBinding().viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            // Called repeatedly while a page scrolls. Away from page 0 the animation is hidden and
            // paused. On page 0 it resumes only if it is not INVISIBLE. Once hidden, it stays
            // hidden until startClick flag 1 or 4 shows it again.
            override fun onPageScrolled(p1: Int, p2: Float, p3: Int) {
                if (getBinding().viewPager.currentItem != 0) {
                    getBinding().lottieView.visibility = View.INVISIBLE
                    getBinding().lottieView.pauseAnimation()
                } else {
                    if (getBinding().lottieView.visibility != View.INVISIBLE) {
                        getBinding().lottieView.visibility = View.VISIBLE
                        getBinding().lottieView.resumeAnimation()
                    }
                }
            }

            // Page 0 restores the theme that matches isAnimating. Every other page forces the
            // alternate theme and hides the animation.
            override fun onPageSelected(p1: Int) {
                if (p1 == 0) {
                    updateTheme(isAnimating)
                } else {
                    updateTheme(true)
                    getBinding().lottieView.visibility = View.INVISIBLE
                }
            }
        })

        val indicator = getBinding().indicator
        val viewPager = getBinding().viewPager
        // Reads the adapter count, so it must come after the pager adapter is set above. The
        // adapter is non-null here.
        indicator.pageCount = viewPager.adapter!!.count
        indicator.scrolled = false
        viewPager.addOnPageChangeListener(ViewPagerIndicatorListener(indicator))

        getBinding().tvClear.setOnClickListener(MultiActionClickListener(4, this))

        ClickUtils.throttleClick(getBinding().tvLoan, 2000L, LoanLibClickAction(this))
        ClickUtils.throttleClick(getBinding().tvSolar2lunar, 2000L, GregorianToDataClickAction(this))
        ClickUtils.throttleClick(getBinding().tvDevice, 2000L, DeviceDetailsClickAction(this))

        // Shared between the runnable posted below and the offset listener, so both see the same
        // offset value.
        val currentOffset = Ref.IntRef()
        val margin20dp = DensityUtils.dp2px(20, requireContext())
        val system = Resources.getSystem()
        // The status-bar height comes from the platform dimension resource. For example, a 72 px
        // status bar plus 20 dp at density 3 (60 px) gives a 132 px top margin.
        val statusBarHeight = system.getDimensionPixelSize(system.getIdentifier("status_bar_height", "dimen", "android"))
        val totalTopMargin = statusBarHeight + margin20dp

        (getBinding().viewPager.layoutParams as LinearLayoutCompat.LayoutParams).apply {
            topMargin = totalTopMargin
        }.let {
            getBinding().viewPager.layoutParams = it
        }
        // post queues the runnable on the view's message queue, so it runs after initView has
        // returned.
        getBinding().appBarLayout.post(
            androidx.core.location.a_2(1, this, currentOffset)
        )

        val offsetRef = Ref.IntRef()
        getBinding().appBarLayout.addOnOffsetChangedListener(
            MainAppBarOffsetListener(currentOffset, offsetRef, this)
        )
    }

    /**
     * Matches the clicked entry by name. Deep cleaning is started for result with request code
     * 1005, so a RESULT_OK return shows an interstitial ad in onActivityResult. Cooling is started
     * without a result. Any other name does nothing.
     */
    fun onSecondItemClick(position: Int) {
        val r5 = mSecondList[position].name
        if (r5 == "深度清理") {
            try {
                LogUtils.e("MobClickEvent", "profundity_clean_click")
                MobclickAgent.onEvent(App.getContext(), "profundity_clean_click", AnalyticsConstants.CHANNEL)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            startActivityForResult(
                Intent(
                    requireContext(), MainDepthClearActivity::class.java
                ), 1005
            )
        } else if (r5 == "手机降温") {
            try {
                LogUtils.e("MobClickEvent", "cellphone_cooling_click")
                MobclickAgent.onEvent(App.getContext(), "cellphone_cooling_click", AnalyticsConstants.CHANNEL)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            startActivity(
                Intent(
                    requireContext(), PowerCoolingAnimationActivity::class.java
                )
            )
        }
    }

    /**
     * Dispatches by the clicked entry's name. Only the location-privacy and duplicate-file names
     * are put into mOtherList in lazyLoadData. A name with no matching branch is ignored.
     */
    fun onOtherItemClick(position: Int) {
        val r5 = mOtherList[position].name

        when (r5) {
            "位置隐私清理" -> {
                requireActivity() as AppCompatActivity
                parentFragmentManager
                // Plays the location scan animation with the current appBeansCopy. When it
                // completes, the lambda opens the shared result screen with fixed title and
                // message texts.
                DialogUtils.setResultData(
                    false, false, false,
                    "正在检测位置泄露的风险",
                    "INSPECT", "lottie_location_clear.json", "lottie_location_clear.json",
                    mDataList = appBeansCopy
                ) {
                    ResultLauncher.startResultActivity(
                        requireContext(),
                        "位置隐私完成",
                        "位置隐私扫描完成",
                        "暂无发现可疑文件，您的手机很健康！",
                        "lottie_optimize.json",
                        "位置隐私清理"
                    )
                }
            }

            "重复文件清理" -> {
                startActivity(Intent(requireContext(), RepeatBixFileClearActivity::class.java))
            }

            "软件卸载" -> {
                try {
                    LogUtils.e("MobClickEvent", "uninstall_app_click")
                    MobclickAgent.onEvent(App.getContext(), "uninstall_app_click", AnalyticsConstants.CHANNEL)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val currentTimeMillis = System.currentTimeMillis()
                // The 1000 ms window is shared through GpsUtils.lastClickTime. The timestamp is
                // updated even on ignored taps, so steady tapping faster than once per second
                // keeps being ignored.
                val isFastClick = currentTimeMillis - GpsUtils.lastClickTime < 1000
                GpsUtils.lastClickTime = currentTimeMillis

                if (!isFastClick) {
                    // checkOpNoThrow reports the usage-stats access mode for this app's uid and
                    // package without throwing. Only MODE_ALLOWED opens the uninstall page
                    // directly.
                    val appOps = App.getContext().getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                    val mode = appOps.checkOpNoThrow(
                        AppOpsManager.OPSTR_GET_USAGE_STATS,
                        Process.myUid(), App.getContext().packageName
                    )
                    if (mode == AppOpsManager.MODE_ALLOWED) {
                        startActivity(Intent(requireContext(), AppUninstallActivity::class.java))
                    } else {
                        // Ask for usage access first, then open the uninstall page
                        val context = requireContext()
                        val onGranted: () -> Unit = {
                            startActivity(Intent(requireContext(), AppUninstallActivity::class.java))
                        }
                        val view = LayoutInflater.from(context)
                            .inflate(R.layout.fragment_request_useage_permission_dialog, null)
                        // The context is cast to AppCompatActivity. The dialog is skipped while
                        // the activity is finishing, so it is never shown on an activity that is
                        // going away.
                        val activity: Activity = context as AppCompatActivity
                        if (!activity.isFinishing) {
                            activity.runOnUiThread(
                                PermissionDialogTask(context, false, "使用情况", view, null, onGranted)
                            )
                        }
                    }
                }
            }

            "安装包清理" -> {
                try {
                    LogUtils.e("MobClickEvent", "installation_package_cleaning_click")
                    MobclickAgent.onEvent(App.getContext(), "installation_package_cleaning_click", AnalyticsConstants.CHANNEL)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                startActivity(Intent(requireContext(), ApkCleanerActivity::class.java))
            }

            "手机瘦身" -> {
                try {
                    LogUtils.e("MobClickEvent", "cellphone_slimming_click")
                    MobclickAgent.onEvent(App.getContext(), "cellphone_slimming_click", AnalyticsConstants.CHANNEL)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                startActivity(Intent(requireContext(), SlimmingDownActivity::class.java))
            }

            "通知栏清理" -> {
                try {
                    LogUtils.e("MobClickEvent", "notification_cleaning_click")
                    MobclickAgent.onEvent(App.getContext(), "notification_cleaning_click", AnalyticsConstants.CHANNEL)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                requestNotificationPermission()
            }
        }
    }

    /**
     * Builds the junk grid items for the current channel and attaches a fresh adapter on a
     * three-column grid. Each call creates new models, so earlier instances in both the map and
     * the list are replaced.
     */
    @SuppressLint("MissingPermission")
    private fun initClearRecyclerView() {
        if (androidx.constraintlayout.core.state.b_2.a("IMAGE_KEY") != 0) {
            ObservableManager.instance.getCachedList("IMAGE_KEY").size
        }
        if (androidx.constraintlayout.core.state.b_2.a("MP4_KEY") != 0) {
            ObservableManager.instance.getCachedList("MP4_KEY").size
        }

        // The map is filled before the branches below, so the non-null assertions that read from
        // it cannot fail.
        clearItemsByTitle["QQ专清"] = MainClearModel(R.mipmap.ic_second_item_qq, "QQ专清", "清理QQ垃圾")
        clearItemsByTitle["微信专清"] = MainClearModel(R.mipmap.ic_second_item_wechat, "微信专清", "清理微信垃圾")
        clearItemsByTitle["短视频专清"] = MainClearModel(R.mipmap.ic_second_item_video, "短视频专清", "清理无用视频")

        // The blacklisted channel "003" gets five items, with no SMS entry. Channel "002" gets
        // four, with no QQ or WeChat entries. Every other channel gets six. On the three-column
        // grid, six items fill two rows and four or five leave the second row partly empty.
        if (AdConfigCache.isBlack() && AnalyticsConstants.CHANNEL == "003") {
            mClearList = arrayOf(
                clearItemsByTitle["QQ专清"]!!,
                clearItemsByTitle["微信专清"]!!,
                MainClearModel(R.mipmap.ic_second_item_packet, "安装包清理", "清理无用安装包"),
                MainClearModel(R.mipmap.ic_second_item_root, "根目录清理", "清理深层垃圾"),
                MainClearModel(R.mipmap.ic_second_item_notification, "通知栏清理", "清理无用通知")
            ).toMutableList()
        } else if (AnalyticsConstants.CHANNEL == "002") {
            mClearList = arrayOf(
                MainClearModel(R.mipmap.ic_second_item_packet, "安装包清理", "清理无用安装包"),
                MainClearModel(R.mipmap.ic_second_item_root, "根目录清理", "清理深层垃圾"),
                MainClearModel(R.mipmap.ic_second_item_sms, "短信清理", "清理过期短信"),
                MainClearModel(R.mipmap.ic_second_item_notification, "通知栏清理", "清理无用通知")
            ).toMutableList()
        } else {
            mClearList = arrayOf(
                clearItemsByTitle["QQ专清"]!!,
                clearItemsByTitle["微信专清"]!!,
                MainClearModel(R.mipmap.ic_second_item_packet, "安装包清理", "清理无用安装包"),
                MainClearModel(R.mipmap.ic_second_item_root, "根目录清理", "清理深层垃圾"),
                MainClearModel(R.mipmap.ic_second_item_sms, "短信清理", "清理过期短信"),
                MainClearModel(R.mipmap.ic_second_item_notification, "通知栏清理", "清理无用通知")
            ).toMutableList()
        }

        // The adapter gets the list built just above. Positions passed to onClearItemClick index
        // into the same list.
        getBinding().rvClear.layoutManager = GridLayoutManager(requireContext(), 3)
        mClearAdapter = MainClearAdapter(R.layout.item_cache, getClearList())
        mClearAdapter.setOnItemClickListener(com.google.android.material.navigation.b_2(2, this))
        getBinding().rvClear.adapter = mClearAdapter
    }

    /**
     * Shows the notification scan dialog with an empty icon list under the tag "tag_notification".
     * It hands over the action built from this fragment that opens the notification manager.
     */
    fun showNotificationScan() {
        val appCompatActivity = requireActivity() as AppCompatActivity
        val dialog = AnimationViewDialog(appCompatActivity)
        dialog.setLottieData("lottie_notification.json", "lottie_good.json", "", ArrayList())
        val fm = parentFragmentManager
        dialog.showAndRun(
            fm,
            "tag_notification",
            false,
            "垃圾通知查找中...",
            false,
            false,
            OpenNotificationManagerAction(this)
        )
    }

    /**
     * The position indexes the current clear list, and the action is chosen by the item's name.
     * Names with no branch are ignored.
     */
    fun onClearItemClick(position: Int) {
        val iconId = getClearList().get(position)

        when (iconId.name) {
            "根目录清理" -> {
                requireActivity() as AppCompatActivity
                parentFragmentManager
                DialogUtils.setResultData(
                    false, false, false,
                    "正在扫描…",
                    "INSPECT", "lottie_root_finish.json", "lottie_root_finish.json",
                    mDataList = appBeansCopy
                ) {
                    ResultLauncher.startResultActivity(
                        requireContext(), "根目录清理完成", "根目录清理扫描完成", "暂无发现可疑文件，您的手机很健康！",
                        "lottie_optimize.json",
                        "根目录清理"
                    )
                }
            }

            "短信清理" -> {
                // The permission tips dialog is shown first. SmsPermissionCallback dismisses it
                // when the READ_SMS request returns.
                val dialog = DialogUtils.showPermissionTipsDialog(requireActivity(), null, null)
                app.util.FileUtils.requestPermissionsThen(
                    requireActivity(), arrayOf(Manifest.permission.READ_SMS), SmsPermissionCallback(dialog, this)
                )
            }

            "QQ专清" -> {
                try {
                    LogUtils.e("MobClickEvent", "qq_clean_click")
                    MobclickAgent.onEvent(App.getContext(), "qq_clean_click", AnalyticsConstants.CHANNEL)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val context = requireContext()
                context.startActivity(
                    Intent(context, QQClearActivity::class.java).apply {
                        // The extra is the literal four-character text "null", not a missing
                        // value.
                        putExtra("adType", "null")
                    }
                )
            }

            "通知栏清理" -> {
                try {
                    LogUtils.e("MobClickEvent", "notification_cleaning_click")
                    MobclickAgent.onEvent(
                        App.getContext(), "notification_cleaning_click",
                        AnalyticsConstants.CHANNEL
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                requestNotificationPermission()
            }

            "图片清理" -> {
                try {
                    LogUtils.e("MobClickEvent", "picture_clear_click")
                    MobclickAgent.onEvent(App.getContext(), "picture_clear_click", AnalyticsConstants.CHANNEL)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                startActivity(
                    Intent(
                        requireContext(), MainImageClearActivity::class.java
                    )
                )
            }

            "微信专清" -> {
                try {
                    LogUtils.e("MobClickEvent", "wechat_cleaning_click")
                    MobclickAgent.onEvent(App.getContext(), "wechat_cleaning_click", AnalyticsConstants.CHANNEL)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val context = requireContext()
                context.startActivity(
                    Intent(context, WXClearActivity::class.java).apply {
                        putExtra("adType", "null")
                    }
                )
            }

            "深度清理" -> {
                try {
                    LogUtils.e("MobClickEvent", "profundity_clean_click")
                    MobclickAgent.onEvent(App.getContext(), "profundity_clean_click", AnalyticsConstants.CHANNEL)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Uses the same request code 1005 as the second list's deep-clean entry, so both
                // paths reach the same onActivityResult handling.
                startActivityForResult(
                    Intent(
                        requireContext(), MainDepthClearActivity::class.java
                    ), 1005
                )
            }

            "视频专清" -> {
                try {
                    LogUtils.e("MobClickEvent", "video_clear_click")
                    MobclickAgent.onEvent(App.getContext(), "video_clear_click", AnalyticsConstants.CHANNEL)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                startActivity(
                    Intent(
                        requireContext(), MainVideoClearActivity::class.java
                    )
                )
            }

            "安装包清理" -> {
                try {
                    LogUtils.e("MobClickEvent", "installation_package_cleaning_click")
                    MobclickAgent.onEvent(App.getContext(), "installation_package_cleaning_click", AnalyticsConstants.CHANNEL)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                startActivity(Intent(requireContext(), ApkCleanerActivity::class.java))
            }
        }
    }

    /** Shows the scanned junk size on the QQ (type 1) and WeChat (type 2) items. */
    @Subscribe
    @SuppressLint("SetTextI18n")
    fun loadRealSize(event: ClearSizeEvent) {
        realSizes[event.sizeType] = event

        for (entry in realSizes.entries) {
            val bean = entry.value.size
        }
        val sizeType = event.sizeType
        val sizeValue = event.size

        if (sizeType == 1) {
            if (clearItemsByTitle.containsKey("QQ专清")) {
                if (sizeValue > 0) {
                    val clearViewQq = clearItemsByTitle["QQ专清"]?.tvView
                    clearViewQq?.text = "${FileSizeFormatter.formatSize(3, sizeValue)}垃圾"
                } else {
                    clearItemsByTitle["QQ专清"]?.tvView?.text = "清理QQ垃圾"
                }
            }
        } else {
            if (sizeType == 2) {
                if (clearItemsByTitle.containsKey("微信专清")) {
                    if (sizeValue > 0) {
                        clearItemsByTitle["微信专清"]?.tvView?.text = "${FileSizeFormatter.formatSize(3, sizeValue)}垃圾"
                    } else {
                        clearItemsByTitle["微信专清"]?.tvView?.text = "清理微信垃圾"
                    }
                }
            }
        }
    }

    /** Starts the notification scan, or asks for the missing notification permission first. */
    private fun requestNotificationPermission() {
        if (NotificationAccessChecker.isEnabled(requireContext())) {
            val pkgName = App.getContext().packageName

            val secureSetting = Settings.Secure.getString(
                App.getContext().contentResolver, "enabled_notification_listeners"
            )

            var isListenerEnabled = false
            if (secureSetting != null) {
                isListenerEnabled = secureSetting.contains(pkgName, false)
            }
            if (isListenerEnabled) {
                showNotificationScan()
            } else {
                val context = requireContext()
                val callback = NotificationListenerAction(2, this)
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.fragment_request_useage_permission_dialog, null)
                val activity: Activity = context as AppCompatActivity
                if (!activity.isFinishing) {
                    activity.runOnUiThread(PermissionDialogTask(context, false, "通知权限", view, null, callback))
                }
            }
        } else {
            val context = requireContext()
            val callback: () -> Unit = { LocationImageActions(1, this).invoke() }
            val view = LayoutInflater.from(context)
                .inflate(R.layout.fragment_request_useage_permission_dialog, null)
            val activity: Activity = context as AppCompatActivity
            if (!activity.isFinishing) {
                activity.runOnUiThread(PermissionDialogTask(context, false, "通知权限", view, null, callback))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Rebuilds only when the count differs from the cached APP_KEY count. A cache whose contents
     * change but whose size stays the same leaves the old icons in place.
     */
    private fun loadAppList() {
        if (appBeans.size != androidx.constraintlayout.core.state.b_2.a("APP_KEY")) {
            appBeans.clear()
            for (fileBean in ObservableManager.instance.getCachedList("APP_KEY")) {
                appBeans.add(
                    AppIconItem(
                        fileBean.appIcoPath
                    )
                )
            }
        }
    }

    /**
     * Does nothing for the two listed package names, so their header keeps the layout's own
     * backgrounds. Otherwise the header always gets ic_main_bg. alternate chooses the d06D571
     * drawables for the scrim and top bar, and false chooses the dFD8303 drawables.
     */
    private fun updateTheme(alternate: Boolean) {
        val packageName = requireContext().packageName
        if (packageName != "com.jallenia.cleankeys" && packageName != "com.csxx.cleanmaster") {
            if (alternate) {
                getBinding().layoutHeader.background = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_main_bg)
                getBinding().collapsingToolbar.contentScrim = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.d06D571
                )
                getBinding().layoutTop.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.d06D571
                )
            } else {
                getBinding().layoutHeader.background = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_main_bg)
                getBinding().collapsingToolbar.contentScrim = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.dFD8303
                )
                getBinding().layoutTop.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.dFD8303
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the deep-clean request code with RESULT_OK triggers the interstitial ad. Cancelled
        // returns and other codes are ignored.
        if (requestCode == 1005 && resultCode == Activity.RESULT_OK) {
            val activity = requireActivity()
            AdLoaders.loadInterstitialAd(activity)
        }
    }

    override fun isLazyLoad(): Boolean = true

    /**
     * Runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startClick(event: ClickEvent) {
        val clickFlag = event.clickFlag
        Log.d(TAG, "startClick: $clickFlag")
        when (clickFlag) {
            // Flag 1 shows and plays the animation and locks pager swiping.
            1 -> {
                isAnimating = false
                getBinding().lottieView.visibility = View.VISIBLE
                getBinding().lottieView.playAnimation()
                getBinding().viewPager.setCanScrollFlag(false)
            }

            // Flag 2 unlocks swiping and hides the paused animation.
            2 -> {
                isAnimating = false
                getBinding().viewPager.setCanScrollFlag(true)
                getBinding().lottieView.pauseAnimation()
                getBinding().lottieView.visibility = View.INVISIBLE
            }

            // Flag 4 replays the animation and restores the first-page theme, leaving the swipe
            // lock unchanged.
            4 -> {
                isAnimating = false
                getBinding().lottieView.playAnimation()
                getBinding().lottieView.visibility = View.VISIBLE
                updateTheme(false)
            }

            8 -> {
                isAnimating = false
                updateTheme(true)
            }

            else -> {
                isAnimating = true
                updateTheme(true)
            }
        }
    }

    /** Moves the pager to the next function page after one has finished. */
    @Subscribe
    fun onFunctionFinished(event: FunctionFinishedEvent) {
        launch {
            delay(1000)

            when (event.functionType) {
                0 -> {
                    getBinding().viewPager.setCurrentItem(1, true)
                }

                1 -> {
                    getBinding().viewPager.setCurrentItem(2, true)
                }

                2 -> {
                    getBinding().viewPager.setCurrentItem(3, true)
                }

                3 -> {
                    getBinding().viewPager.setCurrentItem(4, true)
                }

                4 -> {
                    getBinding().viewPager.setCurrentItem(0, true)
                }
            }
        }
    }

    /**
     * Refreshes the free-space label and, when permissions allow, restarts the observables and
     * rebuilds the junk grid and icon list on each resume.
     */
    override fun onResume() {
        super.onResume()
        val binding = getBinding()

        // From API 30 the user data directory is used; before that, the primary external
        // storage directory.
        val dataDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.getDataDirectory().absolutePath
        } else {
            Environment.getExternalStorageDirectory().absolutePath
        }

        // Free bytes are available blocks times block size. For example, 2,000,000 blocks of 4096
        // bytes give 8,192,000,000 bytes. An empty path shows 0.
        val freeSize: Long = if (TextUtils.isEmpty(dataDir)) {
            0L
        } else {
            val statFs = StatFs(dataDir)
            val blockSize = statFs.blockSizeLong
            val availableBlocks = statFs.availableBlocksLong

            availableBlocks * blockSize
        }
        binding.tvStorage.text = "手机剩余空间" + FileSizeFormatter.formatSize(3, freeSize)

        if (PermissionChecker.isGranted(
                requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // Runs only with storage permission. The file observable is started before the grid
            // and the icon list are rebuilt from the cache.
            ObservableManager.instance.startObservable(requireContext())

            initClearRecyclerView()
            loadAppList()
        }
        // The SMS observable is checked separately, so it starts whenever READ_SMS is held, even
        // without storage permission.
        if (PermissionChecker.isGranted(requireContext(), Manifest.permission.READ_SMS)) {
            ObservableManager.instance.startSmsObservable(requireContext())
        }
    }
}
