/*
 * Shows the app-check screen: the back button finishes the activity, with clicks throttled to one
 * per 2000 ms. Opening the screen loads an interstitial ad and a feed ad into flAd, plays the
 * animation, and after 8000 ms posts the t_2 runnable (built with 1 and this activity) to
 * mHandler.
 */
package com.jallenia.clear.ui.activity

import ad.core.AdLoaders
import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityAppCheckerBinding
import click.clickWithTrigger

class AppCheckerActivity : BaseAdActivity<BaseViewModel<*>, ActivityAppCheckerBinding>() {
    companion object {
        const val flags = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_app_checker
    }

    override fun initView() {
        binding.ivBack.clickWithTrigger(2000L) { finish() }
        AdLoaders.loadInterstitialAd(this)
        AdLoaders.loadFeedAd(this, binding.flAd)
        binding.lottieView.playAnimation()
        mHandler.postDelayed(androidx.room.t_2(1, this), 8000)
    }
}
