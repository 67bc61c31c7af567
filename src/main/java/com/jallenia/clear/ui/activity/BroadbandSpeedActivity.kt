/*
 * Shows the broadband speed screen. After 600 ms it fills the two speed labels with random
 * numbers, after 800 ms it starts spinning rIv, and after 6 s it closes itself. The back button,
 * which has a 2000 ms ClickUtils value, can close it sooner. Interstitial and feed ads are
 * requested as soon as the view is set up.
 */
package com.jallenia.clear.ui.activity

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import ad.core.AdLoaders
import click.ClickUtils
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityBroadbandSpeedBinding
import com.csxx.cleanmaster.R
import java.util.Random

/**
 * 网速监测界面
 */
class BroadbandSpeedActivity :
    BaseAdActivity<BaseViewModel<*>, ActivityBroadbandSpeedBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_broadband_speed
    }

    companion object {
        const val flagNone = 0

        //开始转动
        fun startRotation(view: View?) {
            // The pivot uses ABSOLUTE pixel offsets from the view's width and height at call time.
            // A view that has not been laid out has size 0 and would spin around its top-left
            // corner.
            view?.let {
                val rotateAnimation =
                    RotateAnimation(
                        0f,
                        360f,
                        Animation.ABSOLUTE,
                        (it.width / 2).toFloat(),
                        Animation.ABSOLUTE,
                        (it.height / 2).toFloat()
                    )
                // One full turn takes 800 ms, and the spin repeats without end.
                rotateAnimation.duration = 800
                rotateAnimation.repeatCount = Animation.INFINITE
                it.startAnimation(rotateAnimation)
            }
        }
    }

    override fun initView() {
        ClickUtils.onClick(binding.mustBackIv, 2000L) {
            finish()
        }
        AdLoaders.loadInterstitialAd(this@BroadbandSpeedActivity)
        AdLoaders.loadFeedAd(
            activity = this@BroadbandSpeedActivity,
            adContainer = binding.flAd
        )
        mHandler.postDelayed({  //随机大小，测量取值
            // nextInt(30) returns 0 to 29, so minSpeed falls in 30..59 and maxSpeed in 290..319.
            val minSpeed = 30 + Random().nextInt(30)
            val maxSpeed = 290 + Random().nextInt(30)
            binding.showSpeedTxt.text = minSpeed.toString()
            binding.currentProgressTxt.text = maxSpeed.toString()
        }, 600)
        mHandler.postDelayed({  //开始转动
            startRotation(binding.rIv)
        }, 800)
        mHandler.postDelayed({
            finish()
        }, 6000)
    }


}
