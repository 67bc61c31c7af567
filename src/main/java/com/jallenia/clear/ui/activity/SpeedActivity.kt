/*
 * Runs a network speed test screen, where the start button's label acts as the running state.
 * startSpeed resets the readouts, shows the gauge and history panels, and launches
 * StartTestSpeedCoroutine, keeping its job in testJob. showResultChart then draws a finished
 * upload or download curve. Saved history is parsed from the "history" cache entry. An
 * interstitial is requested on the first resume after each fresh start, and onDestroy stops the
 * tester and cancels the job.
 */
package com.jallenia.clear.ui.activity

import ad.core.AdLoaders
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.toColorInt
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivitySpeedBinding
import com.csxx.cleanmaster.R
import com.gyf.immersionbar.ImmersionBar
import com.google.gson.reflect.TypeToken
import json.JsonUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.model.HistoryModel
import chart.data.DataPoint
import chart.data.Dataset
import app.util.SpeedTester
import app.clear.callbacks.StartTestSpeedCoroutine
import cache.CacheStore
import click.clicks

class SpeedActivity : BaseAdActivity<BaseViewModel<*>, ActivitySpeedBinding>() {

    companion object {
        private const val DEFAULT_ZERO = 0

        // Extension function to start speed test
        private fun SpeedActivity.startSpeed() {
            // Both readouts go back to zero on every call, whether it is a fresh start or a
            // restart.
            binding.downloadSpeed.text = "0.0Bps"
            binding.uploadSpeed.text = "0.0Bps"
            // The button label doubles as the running state. While a test is running, it is stopped
            // and the gauge is zeroed; otherwise the label switches to stop.
            when (binding.tvStart.text) {
                "停止测速" -> {
                    // In the running branch the old test is cancelled and the gauge zeroed, but
                    // the label stays as it is and a new job is still launched below, so a running
                    // test restarts.
                    testJob?.cancel(null)
                    SpeedTester.instanceLazy.stopTest()
                    binding.speedView.setPercent(0)
                }
                else -> binding.tvStart.text = "停止测速"
            }
            binding.testSpeedInfo.visibility = View.GONE
            binding.speedView.visibility = View.VISIBLE
            binding.netSpeed.visibility = View.VISIBLE
            binding.history.visibility = View.VISIBLE
            // Replaces testJob; the previous job is cancelled only in the running branch above.
            testJob = launch { StartTestSpeedCoroutine(this@startSpeed).run(this) }
        }

        // Extension function to update chart
        private fun SpeedActivity.updateChart(isUpload: Boolean, uploadDataset: Dataset, downloadDataset: Dataset) {
            // Only the chart chosen by isUpload is changed, and the other dataset argument is
            // ignored. Its line and time views both get that dataset, and refresh is called last,
            // after all the settings.
            if (isUpload) {
                with(binding.upLiveLinechart) {
                    lineChartView.dataset = uploadDataset
                    timeChartView.dataset = uploadDataset
                    lineChartView.drawFill = true
                    lineChartView.smoothPath = true
                    timeChartView.visibility = View.GONE
                    paused = true
                    lineChartView.drawLastPoint = true
                    timeChartView.drawLabels = true
                    refresh()
                }
            } else {
                with(binding.downLiveLinechart) {
                    lineChartView.dataset = downloadDataset
                    timeChartView.dataset = downloadDataset
                    lineChartView.drawFill = true
                    lineChartView.smoothPath = true
                    timeChartView.visibility = View.GONE
                    paused = true
                    lineChartView.drawLastPoint = true
                    timeChartView.drawLabels = true
                    refresh()
                }
            }
        }
    }

    // 初始化广告显示标志
    private var adShown = false
    var historyList: List<HistoryModel> = ArrayList()
    override fun getLayoutId() = R.layout.activity_speed

    // 图表颜色配置
    private val missColor = "#11303030".toColorInt()
    private val downloadColor = "#01C194".toColorInt()
    private val uploadColor = "#d70a53".toColorInt()
    private val downloadFillColor = "#1101C194".toColorInt()
    private val uploadFillColor = "#11d70a53".toColorInt()

    // 初始化速度测试
    override fun initView() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        binding.titleBar.root.findViewById<ImageView>(R.id.iv_back)?.apply {
            clicks(2000) { finish() }
        }
        binding.titleBar.root.findViewById<TextView>(R.id.tv_title).text = "网络测速"
        with(binding) {
            // This local hides the field of the same name, and the gauge uses it for both its
            // start and end color.
            val downloadColor = "#FF5FE04E".toColorInt()

                speedView.setEndColor(downloadColor)
                speedView.setStartColor(downloadColor)
                speedView.setTextColor(Color.WHITE)
                speedView.setPercent(0)
            tvStart.clicks(2000) {
                // Any label other than these two is ignored. Stopping here leaves the label
                // unchanged.
                when (tvStart.text) {
                    "开始测速" -> {
                        // Cleared so that the next onResume requests the interstitial again.
                        adShown = false
                        startSpeed()
                    }
                    "停止测速" -> {
                        testJob?.cancel(null)
                        SpeedTester.instanceLazy.stopTest()
                    }
                }
            }
            // Always goes through startSpeed, so it also restarts a test that is running.
            tvRestart.clicks(2000) {
                startSpeed()
            }
        }

        // The string "null" marks a missing entry; the TypeToken keeps the list's element type, so
        // Gson builds HistoryModel objects.
        val json = CacheStore.get("history", "null")
        if (json != "null") {
            val historyListType = object : TypeToken<List<HistoryModel>>() {}
            historyList = JsonUtils.getGson().fromJson<List<HistoryModel>>(json.toString(), historyListType.type)
            Log.d(TAG, "initView: ${historyList.toString()}")
        }
    }

    val uploadLinear = ArrayList<DataPoint>()
    var videoLoadCounter = 0
    val downloadLinear = ArrayList<DataPoint>()
    var videoLoadCounter1 = 0
    var netWorkType = "WIFI"
    /**
     * Set by startSpeed and cancelled by the stop branch, by a restart and by onDestroy.
     */
    var testJob: Job? = null
    var monitorJob: Job? = null

    /** Shows the finished download (or upload) curve; the test's result handler calls it. */
    fun showResultChart(isDownload: Boolean, downloadDataset: Dataset, uploadDataset: Dataset) =
        updateChart(!isDownload, uploadDataset, downloadDataset)

    /**
     * The tester is stopped and the job cancelled even when no test has run, since both calls
     * tolerate the idle state through the null-safe job.
     */
    override fun onDestroy() {
        super.onDestroy()

        // 停止测速
        SpeedTester.instanceLazy.stopTest()

        // 取消协程任务
        testJob?.cancel(null)
    }


    override fun onResume() {
        super.onResume()

        // 显示广告
        if (!adShown) {
            // Set before loading, so a later resume does not request a second interstitial until a
            // fresh start clears the flag.
            adShown = true
            AdLoaders.loadInterstitialAd(this)
        }
    }
}
