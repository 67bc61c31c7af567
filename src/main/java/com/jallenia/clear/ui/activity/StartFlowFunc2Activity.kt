/*
 * Shows a start screen for one of several cleanup flows and routes the user on to it, tracking
 * which flows are finished in FuncState.stateMap. initView picks a random unfinished flow id,
 * preloads two app lists into FuncState caches on IO coroutines, and plays the Lottie animations
 * for that id. FunctionFinishedEvent subscriptions turn an event type into a flow id and mark it
 * done. On a return from the background, onResume waits one second and leaves the screen if the
 * current flow has since been marked done. The nested invocable action classes start follow-up
 * screens or dialogs and post those finish events.
 */
package com.jallenia.clear.ui.activity

import android.app.ActivityManager
import android.content.Intent
import androidx.lifecycle.Lifecycle
import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityStartFlowFunc2Binding
import com.jallenia.clear.ui.main.MainActivity
import com.ralterix.android.tools.calendar.ContextMenuClickListener
import com.ralterix.android.tools.netlib.FileClearClickListener
import app.model.AppIconItem
import app.util.FuncState
import app.util.ResultLauncher
import dialog.DialogUtils
import event.clear.FunctionFinishedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.clear.callbacks.LoadMemory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ad.core.AdLoaders
import java.util.ArrayList

class StartFlowFunc2Activity : BaseAdActivity<BaseViewModel<*>, ActivityStartFlowFunc2Binding>() {

    override fun getLayoutId() = R.layout.activity_start_flow_func2

    /**
     * Starts at 10001 and keeps that value only when no unfinished flow is found; otherwise
     * initView replaces it with a random pending id.
     */
    var currentFlowId = 10001
    /**
     * Filled once in initView with every stateMap key whose state is false, except 10005.
     */
    private val pendingFlows = ArrayList<Int>()
    var lastTouchX = 0f
    var lastTouchY = 0f

    /**
     * Starts true, so the first onResume does not run the finished-flow check; only a resume that
     * follows onPause does.
     */
    private var isActivityVisible = true // 用于跟踪Activity是否可见

    override fun initView() {
        // 初始化插屏广告
        AdLoaders.loadInterstitialAd(this,
            onAdLoaded = {
                // 广告加载成功
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) isActivityVisible = true
            }
        )

        // 收集尚未完成的流程ID
        FuncState.stateMap.forEach { key, state ->
            if (state.not() && key != 10005) pendingFlows.add(key)
        }
        // 随机生成流程ID
        if (pendingFlows.size > 0) {
            // Picks a uniformly random index, for example pending [10002, 10004] gives index 0 or
            // 1. If nothing is pending, 10001 is written back as unfinished so that a later visit
            // finds it pending.
            currentFlowId = pendingFlows[(0 until pendingFlows.size).random()]
        } else {
            // 没有未完成的流程时，将当前流程记录为未完成
            FuncState.recordFunctionState(currentFlowId, false)
        }

        //提前加载垃圾清理数据
        launch(Dispatchers.IO) {
            // Runs off the main thread and only stores the result in a shared cache, so later
            // screens can read it instead of querying again.
            val appInfoList = CommonUtils.getInstalledAppInfoList(this@StartFlowFunc2Activity, false, true)
            FuncState.cachedAppInfoList = appInfoList
        }

        //提前加载内存清理数据
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // The ActivityManager is fetched on the main thread before the launch; the coroutine only
        // builds the list and caches it.
        launch(Dispatchers.IO) {
            val accelerateApps =
                ArrayList(AccelerateUtils.getAccelerateApps(manager))
            FuncState.cachedAccelerateApps = accelerateApps
        }

        // 根据流程ID显示对应动画
        when (currentFlowId) {
            // Each case sets a matching pair of animations on the main view and the OK button; an
            // id with no branch here, such as another stateMap key, leaves both unset.
            10001 -> {
                viewBinding.lottieAnimation.setAnimation("lottie_mian_top_2.json")
                viewBinding.lottieAnimation.playAnimation()
                viewBinding.lottieOk.setAnimation("lottie_mian_top_btn_2.json")
                viewBinding.lottieOk.playAnimation()
            }
            10002 -> {
                viewBinding.lottieAnimation.setAnimation("lottie_mian_top_1.json")
                viewBinding.lottieAnimation.playAnimation()
                viewBinding.lottieOk.setAnimation("lottie_mian_top_btn_1.json")
                viewBinding.lottieOk.playAnimation()
            }
            10003 -> {
                viewBinding.lottieAnimation.setAnimation("lottie_mian_top_4.json")
                viewBinding.lottieAnimation.playAnimation()
                viewBinding.lottieOk.setAnimation("lottie_mian_top_btn_4.json")
                viewBinding.lottieOk.playAnimation()
            }

            10004 -> {
                viewBinding.lottieAnimation.setAnimation("lottie_mian_top_5.json")
                viewBinding.lottieAnimation.playAnimation()
                viewBinding.lottieOk.setAnimation("lottie_mian_top_btn_5.json")
                viewBinding.lottieOk.playAnimation()
            }
        }

        viewBinding.ivBack.setOnClickListener(ContextMenuClickListener(this, 9))

        viewBinding.lottieOk.setOnClickListener(
            FileClearClickListener(
                this,
                6
            )
        )
    }
    override fun isAdEnabled() = true
    /**
     * Unless this screen was opened with isFromHotSplash set to true, MainActivity is started
     * first so that finishing this screen does not leave the user with nothing behind it.
     */
    override fun onBackPressed() {
        if (!intent.getBooleanExtra("isFromHotSplash", false)) {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
        }
        super.onBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFunctionFinishedEvent(event: FunctionFinishedEvent) {
        // Maps event types to flow ids: 0 to 10002, 1 to 10001, 2 to 10003 and 3 to 10004. Any
        // other type is ignored and changes no state.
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
        }
    }


    companion object {
        const val FLAG_NONE = 0
    }

    // 在onPause中更新状态
    override fun onPause() {
        super.onPause()
        // Marks the screen as left, so the next onResume runs the finished-flow check.
        isActivityVisible = false
    }


    // 生命周期：onResume时检查功能状态
    override fun onResume() {
        super.onResume()
        if (!isActivityVisible) {
            // 从后台回到前台，检查功能状态
            launch {
                // The one-second wait gives a flow finished in another screen time to record its
                // state before it is read.
                delay(1000) // 延迟1秒
                // A missing key counts as unfinished, so only an explicit true sends the user
                // back.
                val state = FuncState.stateMap[currentFlowId] ?: false
                if (state) {
                    onBackPressed()
                }
            }
        }
    }

    class OpenPowerCoolingAction(
        private val activity: StartFlowFunc2Activity
    ) : () -> Unit {
        override fun invoke() {
            // Type 3 maps to flow 10004, which is therefore recorded as done before the cooling
            // screen even starts.
            EventBus.getDefault().post(FunctionFinishedEvent(3)) //提前发射结束广播
            val intent = Intent(activity, PowerCoolingAnimationActivity::class.java)
            intent.putExtra("isFromStartFlow", true)
            activity.startActivity(intent)
        }
    }

    class ShowScanDialogAction(
        private val activity: StartFlowFunc2Activity,
        private val list: List<AppIconItem>
    ) : () -> Unit {
        override fun invoke() {
            val fragmentManager = activity.supportFragmentManager
            // Hands the app list to the dialog together with a callback built on this activity,
            // which the dialog is given to run when the scan completes.
            DialogUtils.setResultData(
                false,
                false,
                false,
                "\u6b63\u5728\u626b\u63cf\u4e2d",
                "INSPECT",
                "lottie_safe.json",
                "lottie_good.json",
                "",
                list,
                StartFlowFunc2ScanDoneAction(activity)
            )

        }
    }

    class ShowCleanResultAction(
        private val activity: StartFlowFunc2Activity
    ) : () -> Unit {
        override fun invoke() {
            ResultLauncher.startResultActivity(
                activity,
                "\u6740\u6bd2\u5b8c\u6210",
                "\u626b\u63cf\u5b8c\u6210",
                "\u6682\u65e0\u53d1\u73b0\u53ef\u7591\u6587\u4ef6\uff0c\u60a8\u7684\u624b\u673a\u5f88\u5065\u5eb7\uff01",
                "lottie_optimize.json",
                "\u624b\u673a\u6740\u6bd2",
                isFromStartFlow = true
            )
            // Posted after the result screen is started; type 2 marks flow 10003 as done.
            EventBus.getDefault().post(FunctionFinishedEvent(2)) //提前发射结束广播
        }
    }

    class OpenTrashClearAction(
        private val activity: StartFlowFunc2Activity
    ) : () -> Unit {
        override fun invoke() {
            val intent = Intent(activity, TrashClearActivity::class.java)
            intent.putExtra(
                "isFromStartFlow",
                true
            )
            activity.startActivity(intent)
        }
    }

    class ScanStartAction(
        private val activity: StartFlowFunc2Activity
    ) : () -> Unit {
        override fun invoke() {
            // 协程化处理
            activity.launch {
                // withContext suspends until LoadMemory has been built on the IO dispatcher, so
                // startFlowFunc2Result runs only after that work has returned.
                withContext(Dispatchers.IO) { LoadMemory(activity, activity.getSystemService(ActivityManager::class.java)) }
                activity.startFlowFunc2Result()
            }
        }
    }
}
