/*
 * Shows the result of a clean. Extras passed by CleanResultLauncher.start pick the headline and
 * tip, a feed ad loads during setup, and on request an interstitial loads on the first onResume. A
 * launch_type of 1 reports freed size, 2 reports emptied folders, and any other value leaves the
 * layout's own text.
 */
package com.jallenia.clear.ui.activity

import ad.core.AdLoaders
import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityCleanResultBinding
import com.csxx.cleanmaster.R
import format.FileSizeFormatter
import click.ClickUtils

/**
 * fun：垃圾清理完成展示页面
 */
class CleanResultActivity : BaseAdActivity<BaseViewModel<*>, ActivityCleanResultBinding>() {

    /**
     * Lives only in this instance, so onResume loads the interstitial once; a recreated activity
     * starts at false again.
     */
    private var hasShownAd = false

    /**
     * Extras are read on first use; missing ones fall back to -1, 0 and false.
     */
    private val launchType: Int by lazy {
        intent.getIntExtra("launch_type",-1)
    }

    private val cleanCount: Long by lazy {
        intent.getLongExtra("clean_count",0)
    }

    private val showInterstitial: Boolean by lazy {
        intent.getBooleanExtra("ad_interstitial",false)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_clean_result
    }

    override fun initView() {

        AdLoaders.loadFeedAd(this, binding.cleanAdContainer)
        
        ClickUtils.onClick(binding.ivBack, 2000) {
            finish()
        }

        binding.run {
            // A null title becomes an empty string.
            tvTitle.text = intent.getStringExtra("title").orEmpty()
            // A count of 0 shows the clean-phone text in both modes; otherwise type 1 formats
            // cleanCount as a size and type 2 shows it as a folder count.
            if (launchType == 1) {
                if (cleanCount == 0L) {
                    root.findViewById<TextView>(R.id.tv_result)?.text = "手机很干净"
                    tvResultTips.text = "手机很干净，暂无可清理根目录"
                } else {
                    root.findViewById<TextView>(R.id.tv_result)?.text = "清理完成"
                    tvResultTips.text =  "成功清理${FileSizeFormatter.format(2, cleanCount)}垃圾"
                }
            } else if (launchType == 2){
                if (cleanCount == 0L) {
                    root.findViewById<TextView>(R.id.tv_result)?.text = "手机很干净"
                    tvResultTips.text = "手机很干净，暂无可清理根目录"
                } else {
                    root.findViewById<TextView>(R.id.tv_result)?.text = "清理完成"
                    tvResultTips.text =  "已清理${cleanCount}个空文件夹"
                }
            }
        }

        ClickUtils.onClick(binding.stvComplete, 2000) {
            finish()
        }
    }

    companion object CleanResultLauncher {
        fun start(
            context: Context,
            launchType: Int,
            cleanCount: Long,
            title: String?,
            showInterstitial: Boolean,
        ) {
            val intent = Intent(context, CleanResultActivity::class.java).apply {
                putExtra("launch_type", launchType)
                putExtra("clean_count", cleanCount)
                putExtra("title", title)
                putExtra("ad_interstitial", showInterstitial)
            }
            context.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        
        // 加载插屏广告（仅一次）
        if (showInterstitial && !hasShownAd) {
            hasShownAd = true
            AdLoaders.loadInterstitialAd(this)
        }
    }

}
