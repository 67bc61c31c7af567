/*
 * Records an analytics event for the installation-package cleaning click, logging it and sending
 * it to MobclickAgent with AnalyticsConstants.commonParams, then opens ApkCleanerActivity.
 */
package com.jallenia.clear.ui.fragment

import com.didichuxing.doraemonkit.util.LogUtils

import analytics.AnalyticsConstants
import android.content.Intent
import com.jallenia.clear.App
import com.jallenia.clear.ui.activity.ApkCleanerActivity
import com.umeng.analytics.MobclickAgent

class ApkCleanerAction(private val fragment: AntCleanUpToolsFragment) : Function0<Unit> {
    override fun invoke() {
        // Any Exception from logging or analytics is caught and printed, so a failure there never
        // prevents the activity launch below.
        try {
            val contents = arrayOf<Any>("MobClickEvent", "installation_package_cleaning_click")
            LogUtils.e(*contents)
            MobclickAgent.onEvent(
                App.ContextHolder.getContext(),
                "installation_package_cleaning_click",
                AnalyticsConstants.commonParams
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        fragment.startActivity(Intent(fragment.requireContext(), ApkCleanerActivity::class.java))
    }
}
