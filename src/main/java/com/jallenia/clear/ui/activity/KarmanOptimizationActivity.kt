/*
 * Plays a counting animation over the apps stored under APP_KEY, then opens the shared result
 * screen and closes itself. initView rebuilds the apps list. It then posts a self-rescheduling
 * runnable on a main-thread handler, which raises scannedCount by one every 100 ms until it
 * reaches the app count. onDestroy clears the handler, so the runnable stops touching the binding
 * once the activity is gone.
 */
package com.jallenia.clear.ui.activity

import android.os.Handler
import android.os.Looper
import app.model.AppIconItem
import app.util.ResultLauncher
import click.ClickUtils
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivityKarmanOptimizationBinding
import com.csxx.cleanmaster.R

class KarmanOptimizationActivity : BaseAdActivity<BaseViewModel<*>, ActivityKarmanOptimizationBinding>() {

    private val apps = mutableListOf<AppIconItem>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Counts the ticks already shown; it is compared against total, which initView captures once.
     */
    private var scannedCount = 0

    override fun getLayoutId(): Int = R.layout.activity_karman_optimization

    override fun initView() {
        ClickUtils.throttleClick(binding.ivBack, 2000) { finish() }

        // Rebuild the app list only when the stored count differs
        if (apps.size != androidx.constraintlayout.core.state.b_2.a("APP_KEY")) {
            apps.clear()
            val iterator = androidx.constraintlayout.core.state.d.b("APP_KEY")
            while (iterator.hasNext()) {
                // Each item from the iterator is cast to FileBean, and only its icon path is kept.
                val bean = iterator.next() as FileBean
                apps.add(AppIconItem(bean.appIcoPath))
            }
        }
        val total = apps.size
        val runnable = object : Runnable {
            override fun run() {
                // With 3 apps, the text shows 1, 2 and 3 at 0, 100 and 200 ms, and the result
                // screen opens at 300 ms; with no apps it opens on the first run.
                if (scannedCount < total) {
                    scannedCount++
                    binding.descText.setText(String.format("已扫描%s 款应用", scannedCount))
                    handler.postDelayed(this, 100)
                } else {
                    handler.removeCallbacks(this)
                    ResultLauncher.startResultActivity(
                        context = this@KarmanOptimizationActivity,
                        title = "卡慢优化",
                        tips = "优化完成",
                        result = "看点有趣的放松下吧！",
                        lottieName = "lottie_good.json",
                        resultDisableName = "卡慢优化",
                        needReward = "needReward",
                    )
                    // Finishes right after launching, so this screen is not left in the back
                    // stack.
                    finish()
                }
            }
        }
        handler.post(runnable)
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }
}
