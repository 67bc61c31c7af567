/*
 * Shows the completion screen after a cleaning or optimisation step, and routes the user on to the
 * next feature from that screen. loadData reads the title, tips, animation name and result text
 * from the launching intent, plays the animation, binds the back and confirm buttons, and may load
 * an interstitial ad. The companion's openFunction maps a feature label to an action. Most labels
 * first require MANAGE_EXTERNAL_STORAGE and show a tips dialog with a branch-specific callback
 * when it is missing. onResume fills allItems and selectedItems from stored FileBeans, then on its
 * first run either plays an animation handed over through ObservableManager or starts the result
 * data coroutine. showSafeScan and showSlowOptimize read selectedItems, so they see whatever
 * onResume has collected.
 */
package com.jallenia.clear.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Process
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import ad.core.AdLoaders
import app.clear.callbacks.FragmentCallback
import app.clear.callbacks.ActionLambda2
import app.clear.callbacks.ResultToWXClearAction
import app.clear.callbacks.ImageListClearLambda
import app.clear.callbacks.NavigateLambda
import app.clear.callbacks.OptimizeResultLambda
import app.clear.callbacks.PermissionRequestAction
import app.clear.callbacks.ResultApkCleanerAction
import app.clear.callbacks.ResultFinishLambda
import app.clear.callbacks.resultInitDataCoroutine
import app.clear.callbacks.ResultNavigateAction
import app.clear.callbacks.ResultNavigationAction
import app.clear.callbacks.ResultNavigationLambda
import app.clear.callbacks.ResultOrSlimmingAction
import app.clear.callbacks.ResultRewardAction
import app.clear.callbacks.ResultStepAction
import app.clear.callbacks.ResultToQQClearAction
import app.clear.callbacks.ResultTrashAction
import app.clear.callbacks.ShowResultDialog
import app.clear.callbacks.SwitchResultCallable
import app.clear.callbacks.UsagePermissionCheck
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.App
import com.jallenia.clear.adapter.ResultFunctionAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivityResultBinding
import com.jallenia.clear.dialog.AnimationViewDialog
import com.csxx.cleanmaster.R
import com.ralterix.android.tools.calendar.ContextMenuClickListener
import com.ralterix.android.tools.calendar.ObjectClickListener
import cache.CacheStore
import click.ClickUtils
import dialog.DialogUtils
import dialog.PermissionDialogTask
import dialog.PermissionTipsDialogRunnable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.model.AppIconItem
import app.model.ResultFunctionModel
import permission.PermissionChecker
import util.ClickTimeRecorder
import app.util.NotificationAccessChecker
import app.util.ObservableManager
import java.util.Random

/**
 * Result screen; its layout comes from getLayoutId and its views are reached through the
 * ActivityResultBinding generated for that layout.
 */
class ResultActivity : BaseAdActivity<BaseViewModel<*>, ActivityResultBinding>() {

    companion object {
        // 默认的flag
        const val DEFAULT_FLAG = 0

        /**
         * 打开功能
         */
        @JvmStatic
        fun openFunction(mContext: ResultActivity, name: String) {
            // Dispatches on the exact label text. A label that matches no branch reaches the empty
            // else and does nothing.
            when (name) {
                "手机加速" -> {
                    // 首次随机生成清理大小并缓存，之后沿用缓存值
                    val defaultValue = -1
                    // -1 marks a value that was never stored. The random range below can never
                    // produce -1, so any other value is a cached figure.
                    val cached = CacheStore.get("random", defaultValue)
                    val randomProgress: Int
                    if (cached != defaultValue) {
                        randomProgress = cached as Int
                    } else {
                        // nextInt(800) returns 0..799, so the size is 200..999 MB. For example, 0
                        // gives 200 and 799 gives 999. It is stored so that later openings show
                        // the same number.
                        randomProgress = Random().nextInt(800) + 200
                        CacheStore.put("random", randomProgress)
                    }
                    // The dialog can be cancelled and closes by itself. It plays two animations,
                    // and OptimizeResultLambda runs with this activity when it finishes.
                    DialogUtils.showProgressDialog(
                        cancelAble = true,
                        viewBinding = true,
                        autoDismiss = true,
                        indicatorText = "手机加速",
                        indicatorName = "tag_speed",
                        lottieName = "lottie_phone_speed_up.json",
                        lottieName2 = "lottie_depth_clear_finish.json",
                        doneTips = androidx.core.content.a_2.a(randomProgress, "清理内存", "MB"),
                        onDone = OptimizeResultLambda(mContext)
                    )
                }

                "手机杀毒" -> {
                    // Every storage-gated branch uses this pattern. If the permission is missing,
                    // it inflates the tips layout, posts a PermissionTipsDialogRunnable to the UI
                    // thread with a callback chosen for that feature, and returns without running
                    // the feature.
                    if (!PermissionChecker.hasPermission(
                            App.getAppContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE
                        )
                    ) {
                        val callback = ResultOrSlimmingAction(0, mContext)
                        // A mutable holder that starts out null and is handed to the runnable, so
                        // the dialog it creates can be stored there.
                        val dialogRef = Ref.ObjectRef<Dialog?>()
                        val view = LayoutInflater.from(mContext)
                            .inflate(R.layout.dialog_never_denied_tips, null)
                        // No dialog is posted while the activity is finishing. The method still
                        // returns below, so in that case nothing opens.
                        if (!mContext.isFinishing) {
                            mContext.runOnUiThread(
                                PermissionTipsDialogRunnable(mContext, view, dialogRef, callback)
                            )
                        }
                        return
                    }
                    // Runs only once storage permission is held. The scan's result list comes from
                    // selectedItems.
                    mContext.showSafeScan()
                }

                "卡慢优化" -> {
                    // Same storage gate. Here the callback is ImageListClearLambda with argument
                    // 1.
                    if (!PermissionChecker.hasPermission(
                            App.getAppContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE
                        )
                    ) {
                        val callback = ImageListClearLambda(1, mContext)
                        val dialogRef = Ref.ObjectRef<Dialog?>()
                        val view = LayoutInflater.from(mContext)
                            .inflate(R.layout.dialog_never_denied_tips, null)
                        if (!mContext.isFinishing) {
                            mContext.runOnUiThread(
                                PermissionTipsDialogRunnable(mContext, view, dialogRef, callback)
                            )
                        }
                        return
                    }
                    mContext.showSlowOptimize()
                }

                "垃圾清理" -> {
                    // Same storage gate, with ResultTrashAction as the callback.
                    if (!PermissionChecker.hasPermission(
                            App.getAppContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE
                        )
                    ) {
                        val callback = ResultTrashAction(mContext)
                        val dialogRef = Ref.ObjectRef<Dialog?>()
                        val view = LayoutInflater.from(mContext)
                            .inflate(R.layout.dialog_never_denied_tips, null)
                        if (!mContext.isFinishing) {
                            mContext.runOnUiThread(
                                PermissionTipsDialogRunnable(mContext, view, dialogRef, callback)
                            )
                        }
                        return
                    }
                    // Passing false sends KEY_IS_RESULT=false and KEY_IS_RESULT_REWARD_VIDEO=false
                    // to the target. This screen then finishes.
                    mContext.startTargetActivity(TrashClearActivity::class.java, false)
                }

                "微信清理" -> {
                    // Same storage gate, with ResultToWXClearAction as the callback.
                    if (!PermissionChecker.hasPermission(
                            App.getAppContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE
                        )
                    ) {
                        val callback = ResultToWXClearAction(mContext)
                        val dialogRef = Ref.ObjectRef<Dialog?>()
                        val view = LayoutInflater.from(mContext)
                            .inflate(R.layout.dialog_never_denied_tips, null)
                        if (!mContext.isFinishing) {
                            mContext.runOnUiThread(
                                PermissionTipsDialogRunnable(mContext, view, dialogRef, callback)
                            )
                        }
                        return
                    }
                    mContext.startTargetActivity(WXClearActivity::class.java, false)
                }

                "QQ清理" -> {
                    // Same storage gate, with ResultToQQClearAction as the callback.
                    if (!PermissionChecker.hasPermission(
                            App.getAppContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE
                        )
                    ) {
                        val callback = ResultToQQClearAction(mContext)
                        val dialogRef = Ref.ObjectRef<Dialog?>()
                        val view = LayoutInflater.from(mContext)
                            .inflate(R.layout.dialog_never_denied_tips, null)
                        if (!mContext.isFinishing) {
                            mContext.runOnUiThread(
                                PermissionTipsDialogRunnable(mContext, view, dialogRef, callback)
                            )
                        }
                        return
                    }
                    mContext.startTargetActivity(QQClearActivity::class.java, false)
                }

                "图片清理" -> {
                    // Same storage gate, with FragmentCallback(1) as the callback.
                    if (!PermissionChecker.hasPermission(
                            App.getAppContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE
                        )
                    ) {
                        val callback = FragmentCallback(1, mContext)
                        val dialogRef = Ref.ObjectRef<Dialog?>()
                        val view = LayoutInflater.from(mContext)
                            .inflate(R.layout.dialog_never_denied_tips, null)
                        if (!mContext.isFinishing) {
                            mContext.runOnUiThread(
                                PermissionTipsDialogRunnable(mContext, view, dialogRef, callback)
                            )
                        }
                        return
                    }
                    // Unlike the other branches, this one starts the activity directly with no
                    // extras and leaves this screen open.
                    val intent = Intent(mContext, MainImageClearActivity::class.java)
                    mContext.startActivity(intent)
                }

                "视频清理" -> {
                    // Same storage gate, with PermissionRequestAction as the callback.
                    if (!PermissionChecker.hasPermission(
                            App.getAppContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE
                        )
                    ) {
                        val callback = PermissionRequestAction(mContext)
                        val dialogRef = Ref.ObjectRef<Dialog?>()
                        val view = LayoutInflater.from(mContext)
                            .inflate(R.layout.dialog_never_denied_tips, null)
                        if (!mContext.isFinishing) {
                            mContext.runOnUiThread(
                                PermissionTipsDialogRunnable(mContext, view, dialogRef, callback)
                            )
                        }
                        return
                    }
                    mContext.startTargetActivity(MainVideoClearActivity::class.java, false)
                }

                "深度清理" -> {
                    // Same storage gate, with ResultNavigateAction as the callback.
                    if (!PermissionChecker.hasPermission(
                            App.getAppContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE
                        )
                    ) {
                        val callback = ResultNavigateAction(mContext)
                        val dialogRef = Ref.ObjectRef<Dialog?>()
                        val view = LayoutInflater.from(mContext)
                            .inflate(R.layout.dialog_never_denied_tips, null)
                        if (!mContext.isFinishing) {
                            mContext.runOnUiThread(
                                PermissionTipsDialogRunnable(mContext, view, dialogRef, callback)
                            )
                        }
                        return
                    }
                    mContext.startTargetActivity(MainDepthClearActivity::class.java, false)
                }

                "软件卸载" -> {
                    // Uninstalling passes three checks in turn: the storage permission, a
                    // one-second click debounce, and the usage-stats app op.
                    if (!PermissionChecker.hasPermission(
                            App.getAppContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE
                        )
                    ) {
                        val callback = UsagePermissionCheck(mContext)
                        val dialogRef = Ref.ObjectRef<Dialog?>()
                        val view = LayoutInflater.from(mContext)
                            .inflate(R.layout.dialog_never_denied_tips, null)
                        if (!mContext.isFinishing) {
                            mContext.runOnUiThread(
                                PermissionTipsDialogRunnable(mContext, view, dialogRef, callback)
                            )
                        }
                        return
                    }

                    // 防抖动：距上次点击不足1秒时忽略
                    val currentTimeMillis = System.currentTimeMillis()
                    // lastClickTime is shared through ClickTimeRecorder and is updated even when a
                    // tap is ignored. For example, taps at 0, 500 and 1200 ms are checked against
                    // the previous tap each time. The 500 ms tap is 500 ms after the first and the
                    // 1200 ms tap is 700 ms after the second, so both are ignored.
                    val isFastClick = currentTimeMillis - ClickTimeRecorder.lastClickTime < 1000L
                    ClickTimeRecorder.lastClickTime = currentTimeMillis
                    if (isFastClick) return

                    // checkOpNoThrow reports the mode for this app's uid and package instead of
                    // throwing. Any mode other than MODE_ALLOWED, including MODE_DEFAULT, opens
                    // the usage-access dialog.
                    val pm = App.getAppContext().getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                    val mode = pm.checkOpNoThrow(
                        AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                        App.getAppContext().packageName
                    )
                    if (mode != AppOpsManager.MODE_ALLOWED) {
                        val navigateLambda = NavigateLambda(mContext)
                        val actionLambda = ActionLambda2(0, mContext)
                        val view = LayoutInflater.from(mContext)
                            .inflate(R.layout.fragment_request_useage_permission_dialog, null)
                        if (!mContext.isFinishing) {
                            // The dialog receives the "使用情况" title, the inflated layout, a lambda
                            // that invokes ActionLambda2(0), and NavigateLambda.
                            mContext.runOnUiThread(
                                PermissionDialogTask(
                                    mContext, false, "使用情况", view, { actionLambda() }, navigateLambda
                                )
                            )
                        }
                        return
                    }

                    // Reached only after all three checks pass.
                    mContext.startTargetActivity(AppUninstallActivity::class.java, false)
                }

                "安装包清理" -> {
                    // Same storage gate, with ResultApkCleanerAction as the callback.
                    if (!PermissionChecker.hasPermission(
                            App.getAppContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE
                        )
                    ) {
                        val callback = ResultApkCleanerAction(mContext)
                        val dialogRef = Ref.ObjectRef<Dialog?>()
                        val view = LayoutInflater.from(mContext)
                            .inflate(R.layout.dialog_never_denied_tips, null)
                        if (!mContext.isFinishing) {
                            mContext.runOnUiThread(
                                PermissionTipsDialogRunnable(mContext, view, dialogRef, callback)
                            )
                        }
                        return
                    }
                    mContext.startTargetActivity(ApkCleanerActivity::class.java, false)
                }

                "通知栏清理" -> {

                    // Notification cleanup skips the storage gate. It checks
                    // NotificationAccessChecker first and then the system's list of enabled
                    // notification listeners.
                    if (NotificationAccessChecker.isGranted(mContext)) {
                        // 检查通知监听服务中是否包含本应用
                        val packageName = App.getAppContext().packageName
                        val enabledListeners = Settings.Secure.getString(
                            App.getAppContext().contentResolver,
                            "enabled_notification_listeners"
                        )
                        // A null setting counts as not enabled. Otherwise this is a plain
                        // substring test of the package name against the raw setting value.
                        val isListenerEnabled = if (enabledListeners != null) {
                            enabledListeners.contains(packageName)
                        } else {
                            false
                        }
                        if (isListenerEnabled) {
                            // Both checks passed, so the notification search dialog opens.
                            mContext.showNotificationSearch()
                        } else {
                            // The checker passed but this package is not in the listener list. The
                            // dialog gets SwitchResultCallable(0), wrapped in a trailing lambda.
                            val callback = SwitchResultCallable(0, mContext)
                            val view = LayoutInflater.from(mContext)
                                .inflate(R.layout.fragment_request_useage_permission_dialog, null)
                            if (!mContext.isFinishing) {
                                mContext.runOnUiThread(
                                    PermissionDialogTask(mContext, true, "通知权限", view, null) { callback() }
                                )
                            }
                        }
                    } else {
                        // The checker failed. The dialog gets ResultStepAction directly in the
                        // same argument position.
                        val callback = ResultStepAction(mContext)
                        val view = LayoutInflater.from(mContext)
                            .inflate(R.layout.fragment_request_useage_permission_dialog, null)
                        if (!mContext.isFinishing) {
                            mContext.runOnUiThread(
                                PermissionDialogTask(mContext, true, "通知权限", view, null, callback)
                            )
                        }
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * Set in loadData from the KEY_IS_RESULT extra, defaulting to false.
     */
    var isResult: Boolean = false

    /**
     * Set in loadData from KEY_IS_RESULT_REWARD_VIDEO. When true, loadData requests an
     * interstitial ad.
     */
    var isRewardVideoResult: Boolean = false
    var scanItems: ArrayList<ResultFunctionModel>? = null
    var cleanItems: ArrayList<ResultFunctionModel>? = null
    var resultItems: ArrayList<ResultFunctionModel>? = null
    /**
     * True from onStop until the next onStart. It is public, so other classes can check whether
     * the screen is in the background.
     */
    var isStopped = false

    var isPending = false
    // 结果标题
    private var resultTitle: String = ""
    // 结果动画
    private var resultLottieName: String = ""
    // 结果提示
    private var resultTips: String = ""
    // 结果文字
    private var resultText: String = ""
    // 结果总结
    var resultSummary = "null"
    // 选中的APP
     val selectedItems = ArrayList<AppIconItem>()
    // 待展示的图标列表
    val allItems = arrayListOf<AppIconItem>()

    val pendingItems = mutableListOf<ResultFunctionModel>()

    /**
     * Computed once, when the activity object is constructed, from the platform's own
     * "status_bar_height" dimension rather than from this app's resources. The lint suppression
     * covers looking up that internal resource.
     */
    @SuppressLint("InternalInsetResource")
    private val statusBarHeight =
        Resources.getSystem().getDimensionPixelSize(
            Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
        )
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var functionAdapter: ResultFunctionAdapter

    /**
     * Tells the base activity which layout the binding belongs to.
     */
    override fun getLayoutId(): Int = R.layout.activity_result

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        intent.getBooleanExtra("isFromStartFlow", false)
        val getStringExtra = intent.getStringExtra("resultDisableName")

    }

    /**
     * Setup depends on the resultDisableName extra: the two excluded labels skip everything, and
     * all other values read the intent extras and bind the views.
     */
    override fun loadData() {
        // A missing extra becomes "". For the two labels checked below, none of the views are
        // filled and no listeners are bound.
        val resultDisableName = (intent.getStringExtra("resultDisableName") ?: "").toString()
        // 位置隐私清理、根目录清理不加载结果页数据
        if (TextUtils.equals(resultDisableName, "位置隐私清理") || TextUtils.equals(
                resultDisableName, "根目录清理"
            )
        ) {

        } else {
            // Each extra falls back to false or "" when absent, so later string checks never see
            // null.
            isRewardVideoResult = intent.getBooleanExtra("KEY_IS_RESULT_REWARD_VIDEO", false)
            isResult = intent.getBooleanExtra("KEY_IS_RESULT", false)
            resultTitle = intent.getStringExtra("resultTitle") ?: ""
            resultTips = intent.getStringExtra("resultTips") ?: ""
            resultLottieName = intent.getStringExtra("resultLottieName") ?: ""
            resultText = intent.getStringExtra("resultResult") ?: ""

            if (resultLottieName.isEmpty()) {
                // 没有传入动画时，使用默认动画
                binding.lottie.playAnimation()
            } else {
                // setAnimation loads the named asset. It must run before playAnimation so the new
                // animation is the one that plays.
                binding.lottie.setAnimation(resultLottieName)
                binding.lottie.playAnimation()
            }

            // 返回
            binding.ivBack.setOnClickListener(ObjectClickListener(7, this@ResultActivity))
            // The null-safe call lets a layout without iv_back2 skip this step. When the view
            // exists, ClickUtils.throttleClick gets a 2000 ms interval and ResultFinishLambda.
            binding.root.findViewById<View>(R.id.iv_back2)?.let {
                ClickUtils.throttleClick(
                    it,
                    2000,
                    ResultFinishLambda(this@ResultActivity)
                )
            }

            // The confirm button's behaviour comes from ContextMenuClickListener, built with this
            // activity and code 8.
            binding.tvConfirm.setOnClickListener(
                ContextMenuClickListener(
                    this@ResultActivity,
                    8
                )
            )

            //获取needReward
            val needReward = intent.getStringExtra("needReward")
            // The two conditions are checked independently. When both hold, loadInterstitialAd is
            // called twice.
            if (needReward != null) {
                // Only the exact text "needReward" triggers this load. Any other value, or a
                // missing extra, does not.
                if ("needReward" == needReward) {
                    AdLoaders.loadInterstitialAd(this@ResultActivity)
                }
            }
            if (isRewardVideoResult) {
                AdLoaders.loadInterstitialAd(this@ResultActivity)
            }
            //结果页标题
            binding.tvTitle.text = resultTitle
            // Only a build whose package name equals this value colours the result. All others
            // show the text unchanged.
            if (packageName=="com.csxc.cleanhandset"){
                // For example, "清理内存512MB" starts with the four-character prefix, so "512MB" from
                // index 4 onward is drawn in #FFB20A.
                if (resultText.startsWith("清理内存")){
                    var spannableStringBuilder= SpannableStringBuilder(resultText)
                    // Everything from index 4 to the end is coloured. SPAN_EXCLUSIVE_INCLUSIVE
                    // also colours text later appended at the end, but not text inserted before
                    // index 4. This assumes resultText has at least 4 characters, which the
                    // startsWith check guarantees.
                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FFB20A")),
                        4,
                        resultText.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    binding.tvResult.text = spannableStringBuilder
                }else{
                    binding.tvResult.text = resultText
                }
            }else{
                binding.tvResult.text = resultText
            }

            //结果提示
            binding.tvTips.text = resultTips


        }


    }

    private var hasStartedAnimation = false
    /**
     * The item lists depend on storage permission, and the first run also consumes any animation
     * waiting from the previous screen.
     */
    override fun onResume() {
        super.onResume()
        // Without storage permission both lists are left unchanged. Later scans may then receive
        // an empty selectedItems.
        if (PermissionChecker.hasPermission(
                this@ResultActivity, Manifest.permission.MANAGE_EXTERNAL_STORAGE
            )
        ) {
            // The list is filled only while it is empty, so later resumes do not add duplicates.
            // Each element is cast to FileBean, and an element of any other type would throw
            // ClassCastException.
            if (allItems.size == 0) {
                val iterator = androidx.constraintlayout.core.state.d.b("APP_KEY")
                while (iterator.hasNext()) {
                    val bean = iterator.next() as FileBean
                    allItems.add(AppIconItem(bean.appIcoPath))
                }
            }
            // When nothing has been chosen, every collected item counts as selected.
            if (selectedItems.size == 0) {
                selectedItems.addAll(allItems)
            }
        }
        // hasStartedAnimation is a field of this activity object, so the block below runs on the
        // first onResume of each instance only.
        if (hasStartedAnimation){

        }else {
            hasStartedAnimation = true
            // 取出待播放的动画数据后清空，只播放一次
            val observableManager = ObservableManager.instance
            val smsCallback = observableManager.smsCallback
            // The callback is read and cleared before use, so only one screen consumes the pending
            // animation data.
            observableManager.smsCallback = null

            if (smsCallback != null) {
                Log.e("ResultActivity", "start animation")
                val animationViewDialog =
                    AnimationViewDialog(this@ResultActivity)
                // A null first animation name becomes "". dataList is filtered to AppIconItem, so
                // other element types are dropped.
                animationViewDialog.setLottieData(
                    smsCallback.lottieName ?: "", smsCallback.secondLottieName,
                    smsCallback.secondResult, smsCallback.dataList.filterIsInstance<AppIconItem>()
                )
                // The dialog is shown through supportFragmentManager with the result text, flags
                // and tips from the callback. ResultNavigationAction(0) is its final argument.
                animationViewDialog.showAndRun(
                    supportFragmentManager,
                    smsCallback.result ?: "",
                    smsCallback.firstFlag,
                    smsCallback.tips,
                    smsCallback.secondFlag,
                    smsCallback.thirdFlag,
                    ResultNavigationAction(0, this)
                )
            } else {
                // The result data coroutine starts only when no animation was waiting.
                launchDataLoad()
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Clears the flag set in onStop.
        isStopped = false
    }

    override fun onStop() {
        super.onStop()
        // The flag stays true while the activity is not visible.
        isStopped = true
    }

    /**
     * 进入主流程列表中的页面
     */
    fun startTargetActivity(targetClass: Class<*>, isResult: Boolean) {
        // Both branches build the same intent and finish this screen. The reward flag always
        // equals isResult, so true sends true/true and false sends false/false.
        if (isResult) {
            val intent = Intent(this, targetClass)
            intent.putExtra("KEY_IS_RESULT", isResult)
            intent.putExtra("KEY_IS_RESULT_REWARD_VIDEO", true)
            startActivity(intent)
            finish()
        } else {
            val intent = Intent(this, targetClass)
            intent.putExtra("KEY_IS_RESULT", isResult)
            intent.putExtra("KEY_IS_RESULT_REWARD_VIDEO", false)
            startActivity(intent)
            finish()
        }

    }

    fun showNotificationSearch() {
        // Unlike the speed-up dialog, this one cannot be cancelled and does not close by itself.
        // ResultNavigationLambda runs when it finishes.
        DialogUtils.showProgressDialog(
            cancelAble = false,
            viewBinding = false,
            autoDismiss = false,
            indicatorText = "垃圾通知查找中...",
            indicatorName = "tag_notification",
            lottieName = "lottie_notification.json",
            onDone = ResultNavigationLambda(this@ResultActivity)
        )
    }

    /**
     * Called from onResume only when no pending animation was handed over.
     */
    fun launchDataLoad() {
        // The coroutine runs in this activity's scope.
        launch { resultInitDataCoroutine(this@ResultActivity) }
    }

    /**
     * selectedItems is refilled from allItems if it is empty. If allItems is also empty, for
     * example because storage permission was missing on resume, the scan receives an empty list.
     */
    fun showSafeScan() {

        if (selectedItems.size == 0) {
            selectedItems.addAll(allItems)
        }

        // The first three positional arguments are false. The second animation depends on the
        // package name: one value gets the optimise animation and every other package gets the
        // "good" one.
        DialogUtils.showProgressDialog(
            false,
            false,
            false,
            indicatorText = "正在扫描中...",
            indicatorName = "INSPECT",
            lottieName = "lottie_safe.json",
            lottieName2 = if (packageName=="com.cssf.cleangreen") "lottie_optimize.json" else "lottie_good.json",
            resultList = this.selectedItems,
            onDone = ShowResultDialog(this)
        )
    }

    /**
     * Same selection fallback as showSafeScan. The second animation and the done tips are empty
     * strings, and ResultRewardAction runs when it finishes.
     */
    fun showSlowOptimize() {
        if (selectedItems.size == 0) {
            selectedItems.addAll(allItems)
        }
        DialogUtils.showProgressDialog(
            false,
            false,
            false,
            indicatorText = "卡慢优化检测中....",
            indicatorName = "INSPECT",
            lottieName = "lottie_slow_optimize.json",
            lottieName2 = "",
            doneTips = "",
            resultList = this.selectedItems,
            onDone = ResultRewardAction(this)
        )
    }


}
