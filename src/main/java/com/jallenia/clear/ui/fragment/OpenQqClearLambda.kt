/*
 * Click action that logs and reports the qq_clean_click event, then opens QQClearActivity with an
 * adType extra.
 */
package com.jallenia.clear.ui.fragment

import com.didichuxing.doraemonkit.util.LogUtils

import analytics.AnalyticsConstants
import android.content.Intent
import com.jallenia.clear.App
import com.jallenia.clear.ui.activity.QQClearActivity
import com.umeng.analytics.MobclickAgent

class OpenQqClearLambda(val fragment: AntCleanUpToolsFragment) : () -> Unit {

    override fun invoke() {
        // Failures in logging or analytics are caught and printed, so the screen still opens.
        try {
            val args = arrayOf<Any>("MobClickEvent", "qq_clean_click")
            LogUtils.e(*args)
            MobclickAgent.onEvent(App.context, "qq_clean_click", AnalyticsConstants.EVENT_EXTRA)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val context = fragment.requireContext()
        val intent = Intent(context, QQClearActivity::class.java)
        // adType carries the literal string "null", not a null value.
        intent.putExtra("adType", "null")
        context.startActivity(intent)
    }
}
