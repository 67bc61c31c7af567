/*
 * Follow-up result screen. It loads a feed ad into flAd and picks its title and info background
 * from the "status" extra: 0 for deep cleaning and 1 for SMS cleaning. Both buttons just close it.
 */
package com.jallenia.clear.ui.activity

import ad.core.AdLoaders
import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityMfSucceed2Binding
import click.click

class MFSucceedActivity2 : BaseAdActivity<BaseViewModel<*>, ActivityMfSucceed2Binding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_mf_succeed2
    }


    override fun initView() {
        binding.ivBack.click(2000L) {
            finish()
        }
        binding.tvBtn.click(2000L) {
            finish()
        }
        AdLoaders.loadFeedAd(this, binding.flAd)
        var status = getIntent().getIntExtra("status", 0)
        // Any other value, including the 2 that MFSucceedActivity can forward, keeps the layout's
        // defaults.
        when (status) {
            0 -> {
                binding.titleText.setText("深度清理")
                binding.infoLayout.setBackgroundResource(com.csxx.cleanmaster.R.mipmap.bg_sdql)
            }

            1 -> {
                binding.titleText.setText("短信清理")
                binding.infoLayout.setBackgroundResource(com.csxx.cleanmaster.R.mipmap.bg_sms)
            }
        }
    }
}
