/*
 * Virus-check screen that does no checking of its own. initView loads an interstitial, then starts
 * a coroutine that opens the result page with fixed texts and closes this screen. The back icon,
 * looked up by id, finishes with a 2000 ms click debounce.
 */
package com.jallenia.clear.ui.activity

import ad.core.AdLoaders
import android.view.View
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityFindVirusBinding
import com.csxx.cleanmaster.R
import click.clickNoRepeat
import kotlinx.coroutines.launch
import app.util.ResultLauncher

//查找病毒
class FindVirusActivity : BaseAdActivity<BaseViewModel<*>, ActivityFindVirusBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_find_virus
    }

    override fun initView() {
        // Opens the shared result page with fixed title, tips, lottie file and reward flag. It
        // then finishes so that going back skips this screen.
        val finishFun = {
            ResultLauncher.startResultActivity(
                this@FindVirusActivity,
                title = "查找完成",
                tips = "已完成本次查找",
                result = "看点有趣的放松下吧！",
                lottieName = "lottie_good.json",
                needReward = "needReward"
            )
            finish()
        }
        AdLoaders.loadInterstitialAd(this)
        // 查找结束后打开结果页
        launch {
            // Runs with no delay, so the result page opens as soon as the coroutine is dispatched.
            finishFun()
        }

        binding.root.findViewById<View>(R.id.iv_back)?.clickNoRepeat(interval = 2000) {
            finish()
        }
    }

}
