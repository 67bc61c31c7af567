/*
 * Runs the ad-plugin scan screen. Setup loads an interstitial and a feed ad, then collects a scan
 * flow and hands each value to updateProgressForState. A tap on the clean button gives the card
 * its active gradient and plays a Lottie animation. It then collects CleanAdPlugCoroutine's flow,
 * passing each value to AdPlugProgressJob and ending with AdPlugCleanDoneJob. Both flows are
 * launched in lifecycleScope. Their producers run on Dispatchers.IO, and the per-value handlers
 * run in the collector's context.
 */
package com.jallenia.clear.ui.activity

import ad.core.AdLoaders
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityAdPlugScanBinding
import com.csxx.cleanmaster.R
import app.clear.callbacks.AdPlugCleanDoneJob
import app.clear.callbacks.AdPlugNoopContinuation
import app.clear.callbacks.AdPlugProgressJob
import app.clear.callbacks.CleanAdPlugCoroutine
import app.clear.callbacks.cleanAdPlugScanFlow
import app.clear.callbacks.handlePlugError
import app.clear.callbacks.updateProgressForState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import click.ClickUtils
import java.text.DecimalFormat
import java.util.Random

/**
 * fun：广告插件扫描页面
 */
class CleanAdPlugScanActivity : BaseAdActivity<BaseViewModel<*>, ActivityAdPlugScanBinding>() {
    /**
     * Returns a value in [min, max] inclusive: nextInt(max - min + 1) gives 0..max-min, then min
     * is added, so 3..5 gives nextInt(3), which is 0..2, shifted to 3..5. max must not be below
     * min, because nextInt rejects a bound of zero or less.
     */
    fun randomInRange(min: Int, max: Int): Int {
        return Random().nextInt(max - min + 1) + min
    }

    var minStageCount = 0

    var scanCount = 0
    var totalCount = 0
    @set:JvmName("setScanProgress")
    var progress = 0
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
        AdLoaders.loadInterstitialAd(this)
        AdLoaders.loadFeedAd(
            this,
            binding.flAdContainer
        )

        // flowOn moves only the producer to IO. catch sits last, so it swallows failures from the
        // producer and from both handlers. onCompletion still runs when the flow fails or is
        // cancelled.
        flow<Int> { cleanAdPlugScanFlow() }.flowOn(Dispatchers.IO)
            .onEach { updateProgressForState(it) }
            .onCompletion { handlePlugError() }
            .catch { }
            .launchIn(lifecycleScope)
        ClickUtils.onClick(binding.stvCleanAdPlug, 2000) {
            startAdPlugTask()
        }

        ClickUtils.onClick(binding.ivBack, 2000) {
            finish()
        }
    }

    private fun startAdPlugTask() {
        // GONE rather than INVISIBLE, so the tip stops taking layout space.
        binding.tipView.setVisibility(View.GONE)
        binding.shapeView.shapeBuilder?.gradientStartColor = Color.parseColor("#FF813B")
        binding.shapeView.shapeBuilder?.gradientEndColor = Color.parseColor("#FFA68B")
        binding.shapeView.shapeBuilder?.into(binding.shapeView)
        // INVISIBLE keeps the content's space, so the layout does not shift while the animation
        // shows.
        binding.contentView.visibility = View.INVISIBLE
        // 设置Lottie动画
        binding.lottieView.setAnimation("lottie_clear.json")

        binding.lottieView.playAnimation()

        binding.lottieView.visibility = View.VISIBLE

        // Inside onCompletion and catch the receiver is the FlowCollector, so the activity has to
        // be named as this@CleanAdPlugScanActivity. In onEach, this is still the activity. The
        // done job runs on normal end, failure and cancellation; the noop continuation runs only
        // when something upstream of catch throws.
        CleanAdPlugCoroutine(this).cleanAdPlug().flowOn(Dispatchers.IO)
            .onEach { AdPlugProgressJob(this).execute(it) }
            .onCompletion { AdPlugCleanDoneJob(this@CleanAdPlugScanActivity).execute() }
            .catch { AdPlugNoopContinuation().execute() }
            .launchIn(lifecycleScope)
    }
}
