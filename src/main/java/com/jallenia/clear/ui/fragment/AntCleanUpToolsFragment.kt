/*
 * Hosts a tool menu with three tabs, switching between them and sending each tool button to its
 * screen. Most tools first play a rewarded ad through AdLoaders, and the destination starts only
 * from the reward callback. The storage tools first check MANAGE_EXTERNAL_STORAGE and show a tips
 * dialog that asks for it through PermissionX. The uninstall tool checks usage-stats access
 * instead. Tabs change through applyStyle, either from the tab buttons or from a ClickEvent
 * received on EventBus, so both paths leave the same visual state.
 */
package com.jallenia.clear.ui.fragment

import android.app.Dialog
import com.gyf.immersionbar.ImmersionBar
import com.didichuxing.doraemonkit.util.LogUtils

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import ad.core.AdLoaders
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.App
import com.jallenia.clear.databinding.FragmentAntcleanupBinding
import com.jallenia.clear.ui.activity.ApkCleanerActivity
import com.ralterix.android.tools.netlib.NetWorkLibActivity
import com.ralterix.android.tools.device.DeviceDetailsActivity
import com.jallenia.clear.ui.activity.PowerCoolingAnimationActivity
import com.jallenia.clear.ui.activity.PermissionListActivity
import com.jallenia.clear.ui.activity.NotificationManagerActivity
import com.jallenia.clear.ui.activity.MainVideoClearActivity
import com.jallenia.clear.ui.activity.MainImageClearActivity
import com.jallenia.clear.ui.activity.KeyEmptyFolderScanActivity
import com.jallenia.clear.ui.activity.BatteryOptimizeAppListActivity
import com.jallenia.clear.ui.activity.AppUninstallActivity
import com.jallenia.clear.ui.activity.QQClearActivity
import com.jallenia.clear.ui.activity.WXClearActivity
import com.csxx.cleanmaster.R
import com.ralterix.android.tools.common.ext.getResColor
import com.permissionx.guolindev.PermissionX
import com.umeng.analytics.MobclickAgent
import dialog.PermissionDialogTask
import dialog.PermissionTipsDialogRunnable
import event.clear.ClickEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import permission.PermissionChecker
import analytics.AnalyticsConstants
import click.ClickUtils
import views.ViewVisibility

/**
 * The FragmentAntcleanupBinding type parameter ties the generated binding to the layout returned
 * by getLayoutId, and every binding field used below comes from that layout.
 */
class AntCleanUpToolsFragment : BaseLazyFragment<BaseViewModel<*>, FragmentAntcleanupBinding>() {
    val pendingItems = ArrayList<Any>()
    val selectedItems = ArrayList<Any>()

    override fun getLayoutId(): Int = R.layout.fragment_antcleanup

    /**
     * Sets a light status-bar font, then attaches one handler to each button, all with the same
     * 2000 interval passed to ClickUtils.click, and finally hides buttons for one channel.
     */
    override fun initView() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
            init()
        }

        binding.apply {

            // The number passed matches the tab, and applyStyle has a branch only for 1, 2 and 3.
            ClickUtils.click(btnType1, interval = 2000) { applyStyle(1) }
            ClickUtils.click(btnType2, interval = 2000) { applyStyle(2) }
            ClickUtils.click(btnType3, interval = 2000) { applyStyle(3) }

            ClickUtils.click(btnEverBody2, interval = 2000) {
                // The destination is started from the reward callback rather than directly on tap.
                AdLoaders.loadRewardAd(
                    requireActivity(),
                    onReward = {
                        startActivity(Intent(requireContext(), KeyEmptyFolderScanActivity::class.java))
                    }
                )
            }
            // The only startActivity is inside onReward, so if that callback never fires, the tap
            // opens nothing.
            ClickUtils.click(btnEverBody3, interval = 2000) {
                AdLoaders.loadRewardAd(
                    requireActivity(),
                    onReward = {
                        startActivity(Intent(requireContext(), ApkCleanerActivity::class.java))
                    }
                )
            }
            // After the reward, openAppUninstall still runs its own usage-access check, so a user
            // may see an ad and then a permission dialog.
            ClickUtils.click(btnEverBody4, interval = 2000) {
                AdLoaders.loadRewardAd(
                    requireActivity(),
                    onReward = {
                        openAppUninstall()
                    }
                )
            }

            // The analytics event is sent only on the already-granted path, and a failure in it is
            // caught so the screen still opens. After a grant through the dialog, WXClearActivity
            // starts without the event.
            ClickUtils.click(btnEverBody5, interval = 2000) { // 微信管理（平台隐藏）
                if (PermissionChecker.isGranted(App.getContext(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    try {
                        LogUtils.e("MobClickEvent", "wechat_cleaning_click")
                        MobclickAgent.onEvent(App.getContext(), "wechat_cleaning_click", AnalyticsConstants.channel)
                    } catch (e: Exception) { e.printStackTrace() }
                    startActivity(Intent(requireContext(), WXClearActivity::class.java))
                } else {
                    val context = requireContext()
                    // ObjectRef is a mutable holder, initially null, that the runnable receives
                    // and can share with its dialog.
                    val dialogRef = Ref.ObjectRef<Dialog?>()
                    val view = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
                    // The cast needs the host to be an AppCompatActivity, or it throws
                    // ClassCastException. While the activity is finishing, the tap does nothing.
                    val activity = context as AppCompatActivity
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(PermissionTipsDialogRunnable(context, view, dialogRef) {
                            // The label is needed because inside binding.apply a bare this refers
                            // to the binding, not the fragment.
                            PermissionX.init(this@AntCleanUpToolsFragment)
                                .permissions("android.permission.MANAGE_EXTERNAL_STORAGE")
                                .request { allGranted, _, _ ->
                                    if (allGranted) {
                                        startActivity(Intent(requireContext(), WXClearActivity::class.java))
                                    }
                                }
                        })
                    }
                }
            }

            // Follows the same flow as btnEverBody5, but it starts QQClearActivity through the
            // context and puts the literal string "null" under the "adType" extra.
            ClickUtils.click(btnEverBody6, interval = 2000) { // QQ清理（平台隐藏）
                if (PermissionChecker.isGranted(App.getContext(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    try {
                        LogUtils.e("MobClickEvent", "qq_clean_click")
                        MobclickAgent.onEvent(App.getContext(), "qq_clean_click", AnalyticsConstants.channel)
                    } catch (e: Exception) { e.printStackTrace() }
                    val context = requireContext()
                    context.startActivity(Intent(context, QQClearActivity::class.java).apply { putExtra("adType", "null") })
                } else {
                    val context = requireContext()
                    val dialogRef = Ref.ObjectRef<Dialog?>()
                    val view = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
                    val activity = context as AppCompatActivity
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(PermissionTipsDialogRunnable(context, view, dialogRef) {
                            PermissionX.init(this@AntCleanUpToolsFragment)
                                .permissions("android.permission.MANAGE_EXTERNAL_STORAGE")
                                .request { allGranted, _, _ ->
                                    if (allGranted) {
                                        // The context is read again inside the callback rather
                                        // than reusing the one captured before the dialog.
                                        val ctx = requireContext()
                                        ctx.startActivity(Intent(ctx, QQClearActivity::class.java).apply { putExtra("adType", "null") })
                                    }
                                }
                        })
                    }
                }
            }

            // The image and video tools skip the rewarded ad and the analytics event, and only
            // pass the storage gate through requestStoragePermission.
            ClickUtils.click(btnEverBody7, interval = 2000) {
                requestStoragePermission { startActivity(Intent(requireContext(), MainImageClearActivity::class.java)) }
            }

            ClickUtils.click(btnEverBody8, interval = 2000) {
                requestStoragePermission { startActivity(Intent(requireContext(), MainVideoClearActivity::class.java)) }
            }

            // Buttons btnType21 to btnType23 belong to contentType2, the container shown when tab
            // 2 is selected.
            ClickUtils.click(btnType21, interval = 2000) {
                AdLoaders.loadRewardAd(
                    requireActivity(),
                    onReward = {
                        startActivity(Intent(requireContext(), PermissionListActivity::class.java))
                    }
                )
            }
            ClickUtils.click(btnType22, interval = 2000) {
                AdLoaders.loadRewardAd(
                    requireActivity(),
                    onReward = {
                        startActivity(Intent(requireContext(), NetWorkLibActivity::class.java))
                    }
                )
            }
            ClickUtils.click(btnType23, interval = 2000) {
                AdLoaders.loadRewardAd(
                    requireActivity(),
                    onReward = {
                        startActivity(Intent(requireContext(), NotificationManagerActivity::class.java))
                    }
                )
            }
            // Buttons btnType31 to btnType34 belong to contentType3. btnType32 and btnType33 open
            // the same PowerCoolingAnimationActivity.
            ClickUtils.click(btnType31, interval = 2000) {
                AdLoaders.loadRewardAd(
                    requireActivity(),
                    onReward = {
                        startActivity(Intent(requireContext(), BatteryOptimizeAppListActivity::class.java))
                    }
                )
            }
            ClickUtils.click(btnType32, interval = 2000) {
                AdLoaders.loadRewardAd(
                    requireActivity(),
                    onReward = {
                        startActivity(Intent(requireContext(), PowerCoolingAnimationActivity::class.java))
                    }
                )
            }
            ClickUtils.click(btnType33, interval = 2000) {
                AdLoaders.loadRewardAd(
                    requireActivity(),
                    onReward = {
                        startActivity(Intent(requireContext(), PowerCoolingAnimationActivity::class.java))
                    }
                )
            }
            ClickUtils.click(btnType34, interval = 2000) {
                AdLoaders.loadRewardAd(
                    requireActivity(),
                    onReward = {
                        startActivity(Intent(requireContext(), DeviceDetailsActivity::class.java))
                    }
                )
            }

            // This runs after the handlers are attached, so the hidden buttons keep their
            // handlers, and any other channel value leaves both visible.
            if (AnalyticsConstants.channel == "004") {
                ViewVisibility.hide(btnEverBody5)
                ViewVisibility.hide(btnEverBody6)
            }
        }
    }

    override fun lazyLoadData() {
        // The feed ad is placed in binding.flAd, so binding must be available when this is called.
        AdLoaders.loadFeedAd(requireActivity(), binding.flAd)
    }

    // Runs the action directly when all-files access is granted, otherwise shows the tips dialog first
    fun requestStoragePermission(action: () -> Unit) {
        // When the permission is granted, action runs at once with no dialog, and nothing else
        // here changes it.
        if (PermissionChecker.isGranted(App.getContext(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            action()
        } else {
            val context = requireContext()
            val dialogRef = Ref.ObjectRef<Dialog?>()
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
            val activity = context as AppCompatActivity
            // If the activity is finishing, no dialog is shown and action never runs.
            if (!activity.isFinishing) {
                activity.runOnUiThread(PermissionTipsDialogRunnable(context, view, dialogRef) {
                    // Here this is the fragment, not the binding, because the code is not inside
                    // binding.apply.
                    PermissionX.init(this)
                        .permissions("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .request { allGranted, _, _ ->
                            if (allGranted) action()
                        }
                })
            }
        }
    }

    /**
     * Fills the selected tab's button with colorPrimary and white text, and gives the other two a
     * transparent fill and colorPrimary text. It then shows that tab's content and hides the rest.
     * For example, type 2 fills btnType2, shows contentType2 and hides contentType11,
     * contentType12 and contentType3. Tab 1 shows two containers, contentType11 and contentType12.
     * A value outside 1 to 3 matches no branch and leaves the UI as it was.
     */
    private fun applyStyle(type: Int) {
        binding.apply {
            when (type) {
                1 -> {
                    // If a button's shapeBuilder is null, its fill is skipped but its text color
                    // below still changes. into applies the edited builder back to the same
                    // button.
                    btnType1.shapeBuilder?.let { it.solidColor = getResColor(R.color.colorPrimary); it.into(btnType1) }
                    btnType2.shapeBuilder?.let { it.solidColor = getResColor(R.color.transparent); it.into(btnType2) }
                    btnType3.shapeBuilder?.let { it.solidColor = getResColor(R.color.transparent); it.into(btnType3) }
                    // The white used for the selected text comes from com.kwad.sdk.R, not this
                    // app's R.
                    btnType1.setTextColor(getResColor(com.kwad.sdk.R.color.white))
                    btnType2.setTextColor(getResColor(R.color.colorPrimary))
                    btnType3.setTextColor(getResColor(R.color.colorPrimary))
                    // Views are shown by setting visibility directly, while hiding goes through
                    // ViewVisibility.hide.
                    contentType11.visibility = View.VISIBLE
                    contentType12.visibility = View.VISIBLE
                    ViewVisibility.hide(contentType2)
                    ViewVisibility.hide(contentType3)
                }
                2 -> {
                    btnType1.shapeBuilder?.let { it.solidColor = getResColor(R.color.transparent); it.into(btnType1) }
                    btnType2.shapeBuilder?.let { it.solidColor = getResColor(R.color.colorPrimary); it.into(btnType2) }
                    btnType3.shapeBuilder?.let { it.solidColor = getResColor(R.color.transparent); it.into(btnType3) }
                    btnType1.setTextColor(getResColor(R.color.colorPrimary))
                    btnType2.setTextColor(getResColor(com.kwad.sdk.R.color.white))
                    btnType3.setTextColor(getResColor(R.color.colorPrimary))
                    ViewVisibility.hide(contentType11)
                    ViewVisibility.hide(contentType12)
                    contentType2.visibility = View.VISIBLE
                    ViewVisibility.hide(contentType3)
                }
                3 -> {
                    btnType1.shapeBuilder?.let { it.solidColor = getResColor(R.color.transparent); it.into(btnType1) }
                    btnType2.shapeBuilder?.let { it.solidColor = getResColor(R.color.transparent); it.into(btnType2) }
                    btnType3.shapeBuilder?.let { it.solidColor = getResColor(R.color.colorPrimary); it.into(btnType3) }
                    btnType1.setTextColor(getResColor(R.color.colorPrimary))
                    btnType2.setTextColor(getResColor(R.color.colorPrimary))
                    btnType3.setTextColor(getResColor(com.kwad.sdk.R.color.white))
                    ViewVisibility.hide(contentType11)
                    ViewVisibility.hide(contentType12)
                    ViewVisibility.hide(contentType2)
                    contentType3.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Reached only from the btnEverBody4 reward callback. It logs the analytics event, then opens
     * AppUninstallActivity directly if usage access is allowed, or through a dialog otherwise.
     */
    fun openAppUninstall() {
        try {
            LogUtils.e("MobClickEvent", "uninstall_app_click")
            MobclickAgent.onEvent(App.getContext(), "uninstall_app_click", AnalyticsConstants.channel)
        } catch (e: Exception) { e.printStackTrace() }
        // The check uses the application context, so it tests the app's own access, not the
        // fragment's.
        val appOpsManager = App.getContext().getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // checkOpNoThrow returns a mode instead of throwing. Every mode other than MODE_ALLOWED,
        // such as ignored, errored or default, takes the dialog branch below.
        val usageStatsMode = appOpsManager.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            android.os.Process.myUid(),
            App.getContext().packageName
        )
        if (usageStatsMode == AppOpsManager.MODE_ALLOWED) {
            startActivity(Intent(requireContext(), AppUninstallActivity::class.java))
        } else {
            val context = requireContext()
            val view = LayoutInflater.from(context).inflate(R.layout.fragment_request_useage_permission_dialog, null)
            val activity = context as AppCompatActivity
            // Like the storage dialogs, nothing happens while the activity is finishing.
            if (!activity.isFinishing) {
                // The last lambda is the only code on this branch that opens AppUninstallActivity.
                // The false flag, the title string and the null argument are passed through to
                // PermissionDialogTask unchanged.
                activity.runOnUiThread(PermissionDialogTask(context, false, "\u4f7f\u7528\u60c5\u51b5", view, null) {
                    startActivity(Intent(requireContext(), AppUninstallActivity::class.java))
                })
            }
        }
    }

    /**
     * EventBus delivers ClickEvent only while this fragment is registered as a subscriber. Its
     * clickFlag uses the same 1 to 3 tab numbering as the tab buttons.
     */
    @Subscribe
    fun onClickEvent(event: ClickEvent) {
        // applyStyle runs inside a coroutine launched from this fragment, so the tab change
        // happens when that coroutine runs, not during event delivery itself.
        launch {
            val t = event.clickFlag
            applyStyle(t)
        }
    }

}
