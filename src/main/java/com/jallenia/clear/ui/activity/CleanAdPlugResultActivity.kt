/*
 * Shows the result screen after ad-plugin cleaning. It requests an interstitial ad and a feed ad
 * inside flAdContainer and shows the cleaned count passed in the launching intent.
 */
package com.jallenia.clear.ui.activity

import ad.core.AdLoaders
import click.ClickUtils
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityAdPlugResultBinding
import com.csxx.cleanmaster.R

class CleanAdPlugResultActivity :
    BaseAdActivity<BaseViewModel<*>, ActivityAdPlugResultBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_ad_plug_result


    companion object {
        const val flagNone = 0
    }

    override fun initView() {
        AdLoaders.loadInterstitialAd(this)
        AdLoaders.loadFeedAd(
            activity = this@CleanAdPlugResultActivity,
            adContainer = binding.flAdContainer
        )
        // getIntExtra falls back to 0 when the intent lacks the extra, which gives the text
        // 已清理0个广告插件.
        val adCountText =
            "已清理${intent.getIntExtra("", 0)}" + "个广告插件"
        binding.adCountText.text = adCountText
        ClickUtils.onClick(binding.ivBack, 2000L) {
            finish()
        }
    }

}
