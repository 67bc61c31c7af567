/*
 * Splash screen built on SplashAdLauncherActivity. It makes the status bar transparent and
 * full-screen, syncs five completion flags from CacheStore into FuncState.stateMap, and names
 * StartFlowFunc1Activity as the main screen. Privacy consent goes through showAgreementDialog:
 * agreeing registers the battery receiver and lets the PrivacyAgreement proceed, and cancelling
 * releases it.
 */
package com.jallenia.clear.ui.activity

import ads.SplashCallback
import android.content.Intent
import android.os.Bundle
import com.jallenia.clear.dialog.AgreementDialog
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity
import battery.BatteryReceiver
import splash.PrivacyAgreement
import app.util.FuncState
import cache.CacheStore

/**
 * fun：splash启动界面
 */
class ClearSplashActivity : SplashAdLauncherActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val immersionBar = ImmersionBar.with(this)
        val barParams = immersionBar.barParams
        barParams.statusBarColor = 0
        barParams.fullScreen = true
        immersionBar.init()
        // 读取各功能的完成状态，按判断结果同步或重置
        val func1State = CacheStore.get("Func1CompleteState", false) as Boolean
        val func2State = CacheStore.get("Func2CompleteState", false) as Boolean
        val func3State = CacheStore.get("Func3CompleteState", false) as Boolean
        val func4State = CacheStore.get("Func4CompleteState", false) as Boolean
        val func5State = CacheStore.get("Func5CompleteState", false) as Boolean
        val startedToday = FuncState.wasStartedToday()
        val stateMap = FuncState.stateMap
        // Keys 10001 to 10005 map in order to Func1 to Func5. When startedToday is true, the
        // stored flags are copied into stateMap. Otherwise all five are set to false in both
        // stateMap and CacheStore.
        if (startedToday) {
            stateMap[10001] = func1State
            stateMap[10002] = func2State
            stateMap[10003] = func3State
            stateMap[10004] = func4State
            stateMap[10005] = func5State
        } else {
            // The reset is written to both stateMap and CacheStore, so the in-memory map and the
            // stored flags agree.
            stateMap[10001] = false
            stateMap[10002] = false
            stateMap[10003] = false
            stateMap[10004] = false
            stateMap[10005] = false
            CacheStore.put("Func1CompleteState", false)
            CacheStore.put("Func2CompleteState", false)
            CacheStore.put("Func3CompleteState", false)
            CacheStore.put("Func4CompleteState", false)
            CacheStore.put("Func5CompleteState", false)
        }
    }

    override fun getMainIntent(): Intent {
        return Intent(this, StartFlowFunc1Activity::class.java)
    }

    override fun getSplashTimeout(): Int {
        return 2
    }

    override fun showAgreementDialog(
        callback: SplashCallback,
        ifAgreePrivacy: Boolean
    ) {
        val dialog = AgreementDialog(this, ifAgreePrivacy)
        // callback must be a PrivacyAgreement, or this cast throws ClassCastException before the
        // dialog is shown.
        val privacyAgreement = callback as PrivacyAgreement
        // The battery receiver is registered only after consent, and before the agreement is
        // allowed to continue.
        dialog.agreeCallback = {
            BatteryReceiver.BatteryReceiverRegistrar.register(this)
            privacyAgreement.runWhenReady(NO_OP)
        }
        dialog.cancelCallback = {
            privacyAgreement.release()
        }
        dialog.show(supportFragmentManager, "agreement")
    }
}
