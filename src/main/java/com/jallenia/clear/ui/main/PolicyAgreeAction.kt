/*
 * Runs the steps that follow agreement to the privacy policy. It registers the battery receiver
 * for the activity and then reports a "policy_agree" analytics event.
 */
package com.jallenia.clear.ui.main

import analytics.AnalyticsConstants
import battery.BatteryReceiver
import com.jallenia.clear.App
import com.didichuxing.doraemonkit.util.LogUtils
import com.umeng.analytics.MobclickAgent
import kotlin.jvm.internal.Lambda

/**
 * Takes no arguments, so the caller runs it as a plain () -> Unit callback.
 */
class PolicyAgreeAction(private val activity: MainActivity) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        BatteryReceiver.BatteryReceiverRegistrar.register(activity)
        //同意隐私协议约数据
        try {
            // The log and the event are in one try block, so a failure in either is printed and
            // swallowed. The battery registration above has already run by then.
            LogUtils.e("MobClickEvent","policy_agree")
            MobclickAgent.onEvent(App.appContext, "policy_agree", AnalyticsConstants.EVENT_PARAMS)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
