/*
 * Runs a timed speed-up screen that counts a label from 0% to 100% and then opens the shared
 * result page with how much memory usage dropped. initView records the memory usage percent before
 * the count starts. A coroutine on the main dispatcher then updates the label. At 100% it switches
 * the layout, waits, reads usage again and hands the difference to ResultLauncher before
 * finishing.
 */
package com.jallenia.clear.ui.activity

import android.graphics.Color
import android.view.View
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityResultNextBinding
import com.csxx.cleanmaster.R
import click.click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.MemoryUsage
import app.util.ResultLauncher
import kotlin.math.abs

class ResultNextActivity :
    BaseAdActivity<BaseViewModel<*>, ActivityResultNextBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_result_next
    }



    override fun initView() {
        intent.getIntExtra("pos", 1)
        val startUsage = MemoryUsage.getMemoryUsagePercent().toFloat()
        requireBinding().ivIcon.click(2000) {
            finish()
        }

        launch {
            withContext(Dispatchers.Main) {
                // 每 100ms 推进 1%，到 100% 后切换样式并跳转结果页
                repeat(101) {
                    // repeat(101) yields it = 0..100, and each pass waits 100 ms before drawing,
                    // so 0% appears after 100 ms and 100% after about 10.1 s.
                    delay(100)
                    requireBinding().tvLabel.text = "$it%"
                    if (it == 100) {
                        requireBinding().llLeft.visibility = View.GONE
                        requireBinding().slShape.apply {
                            shapeBuilder?.gradientStartColor = Color.parseColor("#FF21A01F")
                            shapeBuilder?.gradientEndColor = Color.parseColor("#FF97D442")
                            shapeBuilder?.into(requireBinding().slShape)
                        }
                        requireBinding().llRight.visibility = View.VISIBLE
                        delay(1200)
                        // Start minus current usage, e.g. 62.0 then 58.0 gives 4.0, shown as
                        // "共清理4.0%". abs means a rise from 60.0 to 63.0 also shows 3.0, and only
                        // an exact 0.0 shows the clean message.
                        val finalRandom = startUsage -
                                MemoryUsage.getMemoryUsagePercent().toFloat()
                        ResultLauncher.startResultActivity(
                            this@ResultNextActivity,
                            "手机加速",
                            "加速成功",
                            if (abs(finalRandom) == 0.0f) "您的手机后台很干净~" else "共清理${abs(finalRandom)}%",
                            "lottie_optimize.json",
                            "手机加速"
                        )
                        finish()
                    }
                }
            }
        }
    }
}
