/*
 * Guide screen that fills its title with the app name, plays a looping Lottie animation picked by
 * package and channel, and closes on the delete icon.
 */
package com.jallenia.clear.ui.activity

import android.animation.ValueAnimator
import analytics.AnalyticsConstants
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityPermissionGuideBinding
import com.csxx.cleanmaster.R

class PermissionGuideActivity : BaseActivity<BaseViewModel<*>, ActivityPermissionGuideBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_permission_guide

    override fun initView() {


        // The app name is inserted into the title template through String.format.
        binding.tvTitle.text = String.format(getString(R.string.guide_dialog_title),getString(com.qq.e.R.string.app_name))
        val is001 = packageName == "com.csxx.cleanup"
        // 根据渠道动态设置Lottie动画
        binding.lottieGuide.apply {
            // The checks run in order: package "com.csxx.cleanup" with channel "004" gets the
            // first file, the same package with channel "001" or "002" gets the second, and
            // everything else gets the default.
            setAnimation(
                if (is001 && AnalyticsConstants.channel == "004") {
                    "004_guide.json"
                } else if (packageName == "com.csxx.cleanup" && ( AnalyticsConstants.channel == "001" || AnalyticsConstants.channel == "002")) {
                    "001_002_guide.json"
                } else {
                    "lottie_permission_guide.json"
                }
            )
            // Loops forever until the screen goes away.
            repeatCount = ValueAnimator.INFINITE
            playAnimation()
        }
        binding.ivDelete.setOnClickListener {
            onBackPressed()
        }
    }

}
