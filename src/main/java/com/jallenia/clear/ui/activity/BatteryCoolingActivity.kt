/*
 * Shows the battery cooling screen. It plays the Lottie animation, requests an interstitial ad and
 * closes itself after 8 seconds, or sooner through the back button.
 */
package com.jallenia.clear.ui.activity

import ad.core.AdLoaders
import click.ClickUtils
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityBatteryCoollingBinding
import com.csxx.cleanmaster.R

/**
 * 手机降温页面
 */
class BatteryCoolingActivity :
    BaseAdActivity<BaseViewModel<*>, ActivityBatteryCoollingBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_battery_coolling
    }

    companion object {
        const val flagNone = 0
    }


    override fun initView() {
        ClickUtils.onClick(binding.ivBack, 2000L) {
            finish()
        }
        //加载插屏广告
        AdLoaders.loadInterstitialAd(this)
        binding.lottie.playAnimation()
        // The delay is in milliseconds, so the page finishes 8 s after initView.
        mHandler.postDelayed({
            finish()
        }, 8000)
    }
}
