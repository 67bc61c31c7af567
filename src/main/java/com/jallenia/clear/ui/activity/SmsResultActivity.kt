/*
 * Shows how many SMS messages were cleaned, using the intent's "title" (empty if missing) and
 * "clean_count" (0 if missing). Both the back and the finish controls close the screen, and it
 * requests an interstitial ad and a feed ad in resultAd.
 */
package com.jallenia.clear.ui.activity

import ad.core.AdLoaders
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivitySmsClearResultBinding
import com.csxx.cleanmaster.R
import click.clicks

class SmsResultActivity : BaseAdActivity<BaseViewModel<*>, ActivitySmsClearResultBinding>() {
    companion object {
        private const val DEFAULT_CLEAN_COUNT = 0
    }

    /**
     * Lazy, so the intent is read only when initView first builds the count text.
     */
    private val cleanCount by lazy {
        intent.getIntExtra("clean_count", DEFAULT_CLEAN_COUNT)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sms_clear_result
    }

    override fun initView() {
        binding.butTitleBack.clicks(2000) {
            finish()
        }
        binding.tvTitle.text = intent.getStringExtra("title") ?: ""
        binding.tvSuccessCount.text = "成功清理${cleanCount}条短信"

        binding.llFinish.clicks(2000) {
            finish()
        }

        // 加载插屏广告
        AdLoaders.loadInterstitialAd(this)

        // 加载信息流广告
        AdLoaders.loadFeedAd(
            this, binding.resultAd
        )
    }
}
