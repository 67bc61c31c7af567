/*
 * Shows a media clean-up result screen: the intent's type picks the heading, its sum string is
 * shown as given, and the back button closes the screen.
 */
package com.jallenia.clear.ui.activity

import click.ClickUtils
import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityMediaResultBinding
import com.gyf.immersionbar.ImmersionBar

class MediaResultActivity : BaseAdActivity<BaseViewModel<*>, ActivityMediaResultBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_media_result
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(false).init()

        val type = intent.getStringExtra("type")
        val sum = intent.getStringExtra("sum")
        // Any type other than image, including a missing one, gets the short-video heading.
        val title = if ("image" == type) "图片清理" else "短视频清理"

        binding.resultText.text = title
        binding.titleText.text = sum

        ClickUtils.setSingleClick(binding.ivBack, 2000L, clickAction = {
            finish()
        })
    }


}
