/*
 * Shows the About screen. It fills the version labels and description text from AnalyticsConstants
 * and sends the back, policy and agreement clicks to listener objects with code 2. If the layout
 * contains an ExtraInfoLayout, it loads extra info into it and, when that info carries a link,
 * opens the link in WebViewActivity.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.content.res.Resources
import androidx.lifecycle.lifecycleScope
import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.clear.databinding.ActivityAboutUsBinding
import com.ralterix.android.extrainfo.ExtraInfoLayout
import com.ralterix.android.extrainfo.ExtraInfoLoader
import com.ralterix.android.tools.loan.ActivityClickListener
import com.ralterix.android.tools.loan.ClickActionListener
import com.ralterix.android.tools.loan.ClickDispatchListener
import analytics.AnalyticsConstants

/**
 * 关于页面
 */
class AboutUsActivity : BaseAdActivity<BaseViewModel<*>, ActivityAboutUsBinding>() {
    companion object {
        const val flags = 0
    }

    init {
        val system = Resources.getSystem()
        system.getDimensionPixelSize(
            system.getIdentifier(
                "status_bar_height",
                "dimen", "android"
            )
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun initView() {
        // The listener is given code 2 and this activity.
        binding.ivBack.setOnClickListener(ActivityClickListener(2, this))
        // findViewById can return null; in that case the extra info is not loaded.
        binding.root.findViewById<ExtraInfoLayout>(R.id.extraInfoLayout)?.let { layout ->
            ExtraInfoLoader(layout).load(
                lifecycleScope,
                AnalyticsConstants.projectId,
                AnalyticsConstants.appClient
            ) { extraInfo ->
                val url_link = extraInfo.link
                // A null link means the callback opens nothing.
                if (url_link != null) {
                    val webview_intent =
                        Intent(this@AboutUsActivity, WebViewActivity::class.java)
                    // WebViewActivity reads the page address from the "url" extra.
                    webview_intent.putExtra("url", url_link)
                    startActivity(webview_intent)
                }
            }
        }
    }

    override fun loadData() {
        binding.tvVersionChannel.text = AnalyticsConstants.versionName
        binding.tvQq.text = AnalyticsConstants.appDescription
        binding.llPolicy.setOnClickListener(ClickDispatchListener(2, this))
        binding.llAgreement.setOnClickListener(ClickActionListener(this, 2))
        // Joins the three values with spaces after a leading "V", for example versionName 1.2
        // gives "V1.2 " followed by the two extras.
        binding.tvVersion.text =
            "V${AnalyticsConstants.versionName} ${AnalyticsConstants.versionExtra} ${AnalyticsConstants.buildExtra}"
    }
}
