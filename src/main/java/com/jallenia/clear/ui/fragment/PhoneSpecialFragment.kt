/*
 * Builds the phone cleaning page: a four-column grid of cleaning tools, a vertical list of special
 * cleaning features, two picture and video shortcut layouts and a feed ad. Every tap, from the
 * grid, the list or a shortcut, passes its display label to onToolClicked, which throttles
 * repeated taps and then branches on that label. A branch either opens a screen, shows a
 * permission dialog whose callback continues the flow, or starts the location scan dialog.
 * appItems and locationItems are shared state: loadCachedFiles mirrors the "APP_KEY" cache into
 * appItems, and the location branch copies appItems into locationItems for the dialog. onResume
 * rebuilds the special list and refreshes that cache only while MANAGE_EXTERNAL_STORAGE is
 * granted.
 */
package com.jallenia.clear.ui.fragment

import ad.core.AdLoaders
import analytics.AnalyticsConstants
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Process
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.App
import com.jallenia.clear.adapter.MainSpecialAdapter
import com.jallenia.clear.adapter.MainToolsAdapter
import com.jallenia.clear.databinding.FragmentPhoneSpecialBinding
import com.jallenia.clear.ui.activity.AppUninstallActivity
import com.jallenia.clear.ui.activity.CleanAdPlugScanActivity
import com.jallenia.clear.ui.activity.MainImageClearActivity
import com.jallenia.clear.ui.activity.MainVideoClearActivity
import com.jallenia.clear.ui.activity.NotificationManagerActivity
import com.jallenia.clear.ui.activity.QQClearActivity
import com.jallenia.clear.ui.activity.RepeatBixFileClearActivity
import com.jallenia.clear.ui.activity.TrashClearActivity
import com.jallenia.clear.ui.activity.WXClearActivity
import com.csxx.cleanmaster.R
import com.didichuxing.doraemonkit.util.LogUtils
import com.umeng.analytics.MobclickAgent
import dialog.DialogUtils
import dialog.PermissionDialogTask
import app.model.AppIconItem
import app.model.MainSafeModel
import permission.PermissionChecker
import app.util.GpsUtils
import app.util.NotificationAccessChecker
import app.util.ObservableManager
import app.util.ResultLauncher

/**
 * 手机专清
 */
class PhoneSpecialFragment : BaseLazyFragment<BaseViewModel<*>, FragmentPhoneSpecialBinding>() {
    /**
     * Assigned in setupSpecialList and replaced by a new adapter on every call, so any reference
     * to an older adapter goes stale after onResume.
     */
    lateinit var specialAdapter: MainSpecialAdapter
    lateinit var functionAdapter: MainToolsAdapter
    /**
     * The grid's click listener reads this field by position when the tap happens, so the list and
     * functionAdapter must stay paired.
     */
    var functionList = arrayListOf<MainSafeModel>()
    var specialList = arrayListOf<MainSafeModel>()

    override fun getLayoutId(): Int = R.layout.fragment_phone_special

    override fun initView() {
        // The cast requires the toolbar's parent to be a FrameLayout; any other parent throws
        // ClassCastException here.
        val layoutParams = getDataBinding().toolbar.layoutParams as FrameLayout.LayoutParams
        // The status bar height is looked up by name in the system resources; if the identifier
        // resolves to 0, getDimensionPixelSize throws Resources.NotFoundException.
        val statusBarHeight: Int = Resources.getSystem().getDimensionPixelSize(Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android"))
        layoutParams.topMargin = statusBarHeight
        // Assigning layoutParams again triggers a layout request, which is what applies the new
        // top margin.
        getDataBinding().toolbar.layoutParams = layoutParams

        // These labels must match the branches in onToolClicked character for character; a label
        // with no matching branch does nothing after the throttle.
        getDataBinding().clearPictureLayout.setOnClickListener { onToolClicked("图片清理") }
        getDataBinding().clearVideoLayout.setOnClickListener { onToolClicked("视频清理") }
    }

    override fun lazyLoadData() {
        // Each second argument is both the shown name and the dispatch key for onToolClicked.
        functionList = arrayListOf(
            MainSafeModel(R.mipmap.ic_clear_wx, "微信清理"),
            MainSafeModel(R.mipmap.ic_clear_qq, "QQ清理"),
            MainSafeModel(R.mipmap.ic_clear_trash, "垃圾清理"),
            MainSafeModel(R.mipmap.ic_clear_ad, "广告清理")
        )
        // With four columns, the four tools fill exactly one row.
        getDataBinding().specialClearList.layoutManager = GridLayoutManager(requireContext(), 4)
        functionAdapter = MainToolsAdapter(functionList)
        functionAdapter.setOnItemClickListener { _, _, position ->
            onToolClicked(functionList[position].name)
        }
        getDataBinding().specialClearList.adapter = functionAdapter

        // The feed ad loads into adContainer before the special list is built.
        AdLoaders.loadFeedAd(requireActivity(), getDataBinding().adContainer)
        setupSpecialList()
    }

    /**
     * Creates a new list and adapter on each call; it runs from both lazyLoadData and onResume, so
     * the list is rebuilt from scratch every time.
     */
    fun setupSpecialList() {
        // The third constructor argument is the subtitle shown under each feature name.
        specialList = arrayListOf<MainSafeModel>().apply {
            add(
                MainSafeModel(
                    R.mipmap.ic_clear_location,
                    "位置隐私清理",
                    "维护隐私安全"
                )
            )
            add(MainSafeModel(R.mipmap.ic_clear_file, "重复文件清理", "释放手机空间"))
            add(MainSafeModel(R.mipmap.ic_clear_notify, "通知栏清理", "释放手机空间"))
            add(MainSafeModel(R.mipmap.ic_clear_app, "应用卸载", "释放手机空间"))
        }

        getDataBinding().specialFunctionList.layoutManager = LinearLayoutManager(requireContext())
        specialAdapter =
            MainSpecialAdapter(R.layout.item_main_special, specialList)
        // The position indexes the specialList field, which always matches this adapter because
        // both are replaced together.
        specialAdapter.setOnItemClickListener { _, _, position ->
            onToolClicked(specialList[position].name)
        }
        getDataBinding().specialFunctionList.adapter = specialAdapter
    }

    /**
     * appItems mirrors the cached app icon paths; locationItems is the separate copy handed to the
     * location scan dialog.
     */
    val appItems = arrayListOf<AppIconItem>()
    val locationItems = arrayListOf<AppIconItem>()

    /**
     * The cache is compared by count only. For example, with 12 cached entries and 10 held,
     * appItems is cleared and refilled with 12 icons. With equal counts, nothing is reloaded.
     */
    fun loadCachedFiles() {
        if (appItems.size != ObservableManager.instance.getCachedList("APP_KEY").size) {
            appItems.clear()
            appItems += ObservableManager.instance.getCachedList("APP_KEY").map { app ->
                AppIconItem(app.appIcoPath)
            }
        }
    }

    /**
     * feature is a display label. An unknown label still updates GpsUtils.lastClickTime, because
     * the throttle runs before the when.
     */
    fun onToolClicked(feature: String) {
        // The 1000 ms window is measured against GpsUtils.lastClickTime, not a field of this
        // fragment. With clicks at 0, 800 and 1600 ms, the second is ignored, and so is the third,
        // because 1600 - 800 = 800 < 1000.
        val clickInterval = 1000
        val currentTime = System.currentTimeMillis()
        // the timestamp is refreshed even when the click is ignored
        val isFastClick = currentTime - GpsUtils.lastClickTime < clickInterval
        GpsUtils.lastClickTime = currentTime
        if (isFastClick) {
            return
        }
        when (feature) {
            "位置隐私清理" -> {
                loadCachedFiles()//需要在使用前加载
                // The count is compared with the cache, not with appItems. For example, with 5
                // cached entries and an empty locationItems, the list is refilled from appItems,
                // which loadCachedFiles has just synced.
                if (locationItems.size != ObservableManager.instance.getCachedList("APP_KEY").size) {
                    locationItems.clear()
                    locationItems += appItems
                }
                // the host must be an AppCompatActivity and the fragment attached
                requireActivity() as AppCompatActivity
                parentFragmentManager
                // The positional flags, the scanning text, the "INSPECT" tag and the two animation
                // file names configure the dialog. The trailing lambda is handed over as a
                // callback that opens the result screen with location-specific texts.
                DialogUtils.setResultData(
                    true,
                    false,
                    false,
                    "正在扫描中...",
                    "INSPECT",
                    "lottie_location_clear.json",
                    "lottie_location_clear.json",
                    "清理完成",
                    locationItems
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

            "通知栏清理" -> {
                try {
                    // Logging and the analytics event sit in try/catch so that a failure in either
                    // one cannot stop the navigation below.
                    LogUtils.e("MobClickEvent", "notification_cleaning_click")
                    MobclickAgent.onEvent(
                        App.getContext(),
                        "notification_cleaning_click",
                        AnalyticsConstants.map
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // There are two checks. canAccessNotification gates the whole branch, and then the
                // package name must appear as a substring of the secure
                // "enabled_notification_listeners" setting. A null setting becomes an empty
                // string, which sends the flow to the dialog.
                if (NotificationAccessChecker.canAccessNotification(requireContext())){
                    if (App.getContext().packageName in  (Settings.Secure.getString(App.getContext().contentResolver, "enabled_notification_listeners")?: "")){
                        startActivity(Intent(requireContext(), NotificationManagerActivity::class.java))
                    }else{
                        val context = requireContext()
                        val view = LayoutInflater.from(context)
                            .inflate(R.layout.fragment_request_useage_permission_dialog, null)
                        // requireContext here is the host activity, so the cast holds only while
                        // the host is an AppCompatActivity.
                        val activity = context as AppCompatActivity
                        // A finishing activity gets no dialog at all, so the tap has no visible
                        // effect.
                        if (!activity.isFinishing) {
                            // Called from a click listener, runOnUiThread runs the task at once on
                            // the main thread. The callback opens the notification screen without
                            // checking the listener setting again.
                            activity.runOnUiThread(PermissionDialogTask(context, false, "通知权限", view, null) {
                                startActivity(Intent(requireContext(), NotificationManagerActivity::class.java))
                            })
                        }
                    }
                }else{
                    // Unlike the inner else, this dialog's callback opens the system notification
                    // access settings instead of the manager screen.
                    val context = requireContext()
                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.fragment_request_useage_permission_dialog, null)
                    val activity = context as AppCompatActivity
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(PermissionDialogTask(context, false, "通知权限", view, null) {
                            NotificationAccessChecker.openNotificationAccessSettings(requireContext())
                        })
                    }
                }
            }

            "应用卸载" -> {
                try {
                    LogUtils.e("MobClickEvent", "uninstall_app_click")
                    MobclickAgent.onEvent(App.getContext(), "uninstall_app_click", AnalyticsConstants.map)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The usage stats app-op is checked for this process's uid and package;
                // checkOpNoThrow returns a mode instead of throwing on failure.
                val appOps =
                    App.getContext().getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                val mode = appOps.checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(),
                    App.getContext().packageName
                )

                // Only MODE_ALLOWED counts as granted; MODE_DEFAULT, MODE_IGNORED and the rest all
                // show the dialog.
                if (mode == AppOpsManager.MODE_ALLOWED) {
                    startActivity(Intent(requireContext(), AppUninstallActivity::class.java))
                } else {
                    val context = requireContext()
                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.fragment_request_useage_permission_dialog, null)
                    val activity = context as AppCompatActivity
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(PermissionDialogTask(context, false, "使用情况", view, null) {
                            // The callback opens the uninstall screen without querying the app-op
                            // again.
                            startActivity(Intent(requireContext(), AppUninstallActivity::class.java))
                        })
                    }
                }
            }
            "图片清理" -> {
                try {
                    LogUtils.e("MobClickEvent", "picture_clear_click")
                    MobclickAgent.onEvent(App.getContext(), "picture_clear_click", AnalyticsConstants.map)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The picture and video branches are also reached from the two shortcut layouts
                // wired in initView.
                startActivity(Intent(requireContext(), MainImageClearActivity::class.java))
            }
            "视频清理" -> {
                try {
                    LogUtils.e("MobClickEvent", "video_clear_click")
                    MobclickAgent.onEvent(App.getContext(), "video_clear_click", AnalyticsConstants.map)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                startActivity(Intent(requireContext(), MainVideoClearActivity::class.java))
            }
            "垃圾清理" -> {
                // The trash branch sends no analytics event, unlike most other branches.
                startActivity(Intent(requireContext(), TrashClearActivity::class.java))
            }
            "微信清理" -> {
                try {
                    LogUtils.e("MobClickEvent", "wechat_cleaning_click")
                    MobclickAgent.onEvent(App.getContext(), "wechat_cleaning_click", AnalyticsConstants.map)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val context = requireContext()
                // The extra is the literal string "null", not a null value.
                context.startActivity(
                    Intent(context, WXClearActivity::class.java).apply { putExtra("adType", "null") }
                )
            }
            "QQ清理" -> {
                try {
                    LogUtils.e("MobClickEvent", "qq_clean_click")
                    MobclickAgent.onEvent(App.getContext(), "qq_clean_click", AnalyticsConstants.map)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val context = requireContext()
                context.startActivity(
                    Intent(context, QQClearActivity::class.java).apply { putExtra("adType", "null") }
                )
            }
            "广告清理" -> {
                // Launching goes through the activity's own launcher helper instead of a plain
                // Intent.
                CleanAdPlugScanActivity.AdPlugScanLauncher.start(requireContext())
            }
        }
    }

    /**
     * Nothing is refreshed until MANAGE_EXTERNAL_STORAGE is granted. Until then, the special list
     * keeps whatever lazyLoadData built.
     */
    override fun onResume() {
        super.onResume()
        if (PermissionChecker.isGranted(requireContext(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            // loadCachedFiles reads whatever the "APP_KEY" cache holds at the moment it runs,
            // after startObservable has been called.
            ObservableManager.instance.startObservable(requireContext())
            // Rebuilding here replaces specialAdapter and specialList on every resume while the
            // permission holds.
            setupSpecialList()
            loadCachedFiles()
        }
    }

}
