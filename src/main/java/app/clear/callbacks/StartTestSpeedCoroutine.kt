/*
 * Runs a network speed test on a shared tester and turns its callbacks into updates on the speed
 * activity. run starts the test and hands it onSpeedResult, which switches on a numeric phase
 * code. The phases cover live download and upload readings, chart points, network type and delay,
 * and at the end a saved history entry. The activity's point lists and counters are shared state
 * that the callbacks append to, so the chart and history reflect every sample received so far.
 */
package app.clear.callbacks

import android.util.Log
import android.view.View
import cache.CacheStore
import json.JsonUtils
import app.model.HistoryModel
import app.util.SpeedTester
import chart.data.DataPoint
import chart.data.Dataset
import com.jallenia.clear.ui.activity.SpeedActivity
import com.ralterix.android.tools.common.WifiUtils
import com.ralterix.android.tools.netlib.NetWorkTestSpeedBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs

class StartTestSpeedCoroutine(private val activity: SpeedActivity) {
    fun run(scope: CoroutineScope) {
            scope.launch(Dispatchers.IO) {
                delay(3500)
                withContext(Dispatchers.Main) {
                }
            }

            val speedTester = SpeedTester.instance
            // This bound reference to onSpeedResult is what the tester calls with each result and
            // its phase code.
            val callback: (NetWorkTestSpeedBean, Int) -> Unit = ::onSpeedResult

            // Cancelling the tester's previous job first means a restart replaces a test still
            // running instead of running beside it.
            speedTester.testJob?.cancel()
            speedTester.testJob =
                CoroutineScope(Dispatchers.Main).launch {
                    speedTester.runSpeedTest(callback)
                }
    }

    /**
     * Each phase code selects one update, and codes not listed are ignored.
     */
    private fun onSpeedResult(data: NetWorkTestSpeedBean, type: Int) {
        when (type) {
            1 -> {
                if (data.listDownloadingSpeed.isNotEmpty()) {
                    activity.monitorJob?.cancel()
                    // Only the newest download sample drives the display.
                    val last = data.listDownloadingSpeed[data.listDownloadingSpeed.size - 1]
                    val speed = last.toLong()
                    val bps = WifiUtils.getBps(abs(speed), 1)
                    val parts = bps.split(".")
                    // The gauge takes the integer part of the formatted speed divided by 5, so
                    // "250.4" gives 50. A quotient above 100 leaves the gauge as it was.
                    if (parts[0].toInt() / 5 <= 100) {
                        activity.binding.speedView.setPercent(parts[0].toInt() / 5)
                    }
                    activity.binding.downloadSpeed.text = bps
                    activity.binding.tvCurrentSpeed.text = bps
                    // Pre-incrementing the counter gives each download point the next x position,
                    // one past the counter's current value.
                    val index = ++activity.videoLoadCounter1
                    activity.downloadLinear.add(DataPoint(index.toFloat(), parts[0].toFloat()))
                    activity.binding.tvDownloadSpeedMain.text = bps
                }
            }
            2 -> {
                val entries = activity.downloadLinear
                // Pad the download curve up to 21 points, each one a tenth lower than the last
                while (true) {
                    val size = entries.size
                    // An empty curve is left empty because there is no last point to extend. For
                    // example, 19 points ending at y 100 gain points at 90 and 81.
                    if (1 > size || size >= 21) {
                        break
                    }
                    val last = entries[entries.size - 1]
                    entries.add(DataPoint(last.x + 1.0f, last.y - last.y / 10))
                }
                activity.binding.speedView.setPercent(0)
                // Shows the chart with the padded download curve and the upload points so far,
                // while code 5 makes the same call with false.
                activity.showResultChart(true, Dataset(entries), Dataset(activity.uploadLinear))
            }
            3 -> {
                activity.binding.tvStart.text = "开始测速"
            }
            4 -> {
                if (data.listUploadSpeed.isNotEmpty()) {
                    // Upload samples follow the download path but use their own counter and point
                    // list.
                    val last = data.listUploadSpeed[data.listUploadSpeed.size - 1]
                    val speed = last.toLong()
                    val bps = WifiUtils.getBps(abs(speed), 1)
                    activity.binding.uploadSpeed.text = bps.toString()
                    activity.binding.tvCurrentSpeed.text = bps.toString()
                    val parts = bps.split(".")
                    if (parts[0].toInt() / 5 <= 100) {
                        activity.binding.speedView.setPercent(parts[0].toInt() / 5)
                    }
                    activity.binding.tvName.text = "上传速度"
                    val index = ++activity.videoLoadCounter
                    activity.uploadLinear.add(DataPoint(index.toFloat(), parts[0].toFloat()))
                    activity.binding.tvUploadSpeedMain.text = bps
                }
            }
            5 -> {
                activity.showResultChart(false, Dataset(activity.downloadLinear), Dataset(activity.uploadLinear))
            }
            6 -> {
                activity.binding.tvStart.text = "开始测速"
            }
            7 -> {
                // Only codes 0, 1 and 9 get their own label, and any other code maps to the
                // fallback label.
                val netName = when (data.netType) {
                    0 -> "无网"
                    1 -> "WIFI"
                    9 -> "有线"
                    else -> "未知"
                }
                activity.netWorkType = netName
                activity.binding.tvNetTypeMain.text = activity.netWorkType
            }
            8 -> {
                activity.binding.tvNetDelayMain.text = "${data.netDelay}ms"
            }
            9 -> {
                activity.binding.tvStart.text = "开始测速"
                activity.binding.speedView.setPercent(0)
                activity.binding.tvName.text = "下载速度"
                activity.binding.tvStart.visibility = View.GONE
                activity.binding.tvCurrentSpeed.text = "0"
                activity.binding.tvRestart.visibility = View.VISIBLE
                activity.binding.testSpeedInfo.visibility = View.GONE
                activity.binding.speedView.visibility = View.GONE
                // A history entry is kept only when neither final speed is -1 after truncation to
                // Int.
                if (data.downloading.toInt() != -1 && data.upload.toInt() != -1) {
                    val netType = activity.netWorkType
                    val uploadBps = WifiUtils.getBps(abs(data.upload), 1)
                    val downloadBps = WifiUtils.getBps(abs(data.downloading), 1)
                    val delay = data.netDelay.toString()
                    // The entry is dated to the day, using the device's default locale and time
                    // zone.
                    val date = SimpleDateFormat("yyyy年MM月dd日").format(Date(System.currentTimeMillis()))
                    // The entry is given the activity's current upload and download point lists.
                    activity.historyList += (
                        HistoryModel(
                            date,
                            netType,
                            uploadBps,
                            downloadBps,
                            delay,
                            activity.uploadLinear,
                            activity.downloadLinear
                        )
                    )
                    Log.d(activity.TAG, "putDataToMap: " + activity.historyList)
                    // The whole history list, not just the new entry, is serialized to JSON and
                    // stored under the history key.
                    CacheStore.put("history", JsonUtils.toJson(activity.historyList))
                    Log.d(activity.TAG, "saveToLocal: " + JsonUtils.toJson(activity.historyList))
                }
            }
            else -> {
            }
        }
    }
}
