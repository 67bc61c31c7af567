package com.jallenia.clear.ui.activity

import ads.loadFeedAd
import ads.loadInterstitialAd
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityAdPlugScanBinding
import com.csxx.cleanmaster.R
import e9.l_2
import e9.n_2
import e9.x_2
import app.clear.callbacks.AdPlugCleanDoneJob
import app.clear.callbacks.AdPlugNoopContinuation
import app.clear.callbacks.AdPlugProgressJob
import app.clear.callbacks.CleanAdPlugCoroutine
import app.clear.callbacks.CleanAdPlugFlowSuspend
import app.clear.callbacks.CleanAdPlugScanFlowCoroutine
import app.clear.callbacks.PlugFlowErrorHandler
import app.clear.callbacks.PlugFlowProgressCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import util.ClickUtils
import java.text.DecimalFormat
import java.util.Random

/**
 * fun：广告插件扫描页面
 */
class CleanAdPlugScanActivity : BaseAdActivity<BaseViewModel<*>, ActivityAdPlugScanBinding>() {
    companion object {
        fun randomInRange(activity: CleanAdPlugScanActivity, min: Int, max: Int): Int {
            // Both bounds are inclusive: min 3 and max 7 give one of the 5 values 3 to 7. max must
            // not be below min, since nextInt throws IllegalArgumentException for a bound of zero
            // or less.
            return Random().nextInt(max - min + 1) + min
        }
    }

    var scanStep = 0

    var scanCount = 0
    var totalCount = 0
    var progress = 0
    /**
     * Always one decimal digit, with no leading zero below 1: 12.34 gives "12.3", 0.5 gives ".5".
     */
    val decimalFormat = DecimalFormat("#.0")

    object AdPlugScanLauncher {
        /**
         * 启动广告插件扫描页面。
         */
        fun start(
            context: Context,
        ) {
            context.startActivity(
                Intent(
                    context,
                    CleanAdPlugScanActivity::class.java
                )
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ad_plug_scan
    }

    override fun initView() {
        loadInterstitialAd()
        loadFeedAd(
            binding.flAdContainer
        )

        // flowOn moves only the upstream scan to the IO dispatcher. Collecting in lifecycleScope
        // cancels the chain when the activity is destroyed.
        n_2(
            l_2(
                x_2(
                    flow(CleanAdPlugScanFlowCoroutine(2, null)).flowOn(Dispatchers.IO),
                    PlugFlowProgressCoroutine(this, null)
                ),
                PlugFlowErrorHandler(this, null)
            ),
            CleanAdPlugFlowSuspend(3, null)
        ).launchIn(lifecycleScope)
        ClickUtils.onClick(binding.stvCleanAdPlug, 2000) {
            startAdPlugTask()
        }

        ClickUtils.onClick(binding.ivBack, 2000) {
            finish()
        }
    }

    private fun startAdPlugTask() {
        // 8 is View.GONE, so the tip stops taking layout space.
        binding.tipView.setVisibility(8)
        binding.shapeView.shapeBuilder?.p = Color.parseColor("#FF813B")
        binding.shapeView.shapeBuilder?.r = Color.parseColor("#FFA68B")
        binding.shapeView.shapeBuilder?.c(binding.shapeView)
        // INVISIBLE keeps the content's layout space while the animation is shown.
        binding.contentView.visibility = View.INVISIBLE
        // 设置Lottie动画
        binding.lottieView.setAnimation("lottie_clear.json")

        binding.lottieView.i()

        binding.lottieView.visibility = View.VISIBLE

        // Each tap launches another collection in lifecycleScope. Nothing here cancels an earlier
        // run.
        n_2(
            l_2(
                x_2(
                    flow(CleanAdPlugCoroutine(this, null)).flowOn(Dispatchers.IO),
                    AdPlugProgressJob(this, null)
                ),
                AdPlugCleanDoneJob(this, null)
            ),
            AdPlugNoopContinuation(3, null)
        ).launchIn(lifecycleScope)
    }
}
