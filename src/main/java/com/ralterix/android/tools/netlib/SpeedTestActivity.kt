package com.ralterix.android.tools.netlib

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.didichuxing.doraemonkit.util.ToastUtils
import app.util.SpeedTester
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.calendar.ContextMenuClickListener
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.WifiUtils
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.netlib.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * Speed test: measures the delay, then downloads the test file for up to [TEST_MILLIS] ms while
 * showing the current speed, and opens [SpeedResultActivity] with the results.
 */
class SpeedTestActivity : BaseLibActivity<BaseViewModel<*>>() {

    private var job: Job? = null
    private val bean = NetWorkTestSpeedBean()

    override fun getLayoutId(): Int = R.layout.activity_speed_test

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        findViewById<View>(R.id.iv_back)?.clickDelay { finish() }
        findViewById<View>(R.id.must_start_test_any)?.setOnClickListener(ContextMenuClickListener(this, 3))
    }

    override fun initDataObserver() {}

    private fun startTest() {
        if (job?.isActive == true) return
        bean.netType = WifiUtils.getNetWorkType(this)
        if (bean.netType < 0) {
            ToastUtils.showShort("当前无网络~")
            return
        }
        val speedTv = findViewById<TextView>(R.id.must_speed_tv)
        speedTv?.text = "测速中..."
        WifiUtils.getDelayedNet(SpeedTester.latencyHost, 3) { delay ->
            bean.netDelay = delay
            job = lifecycleScope.launch {
                val average = withContext(Dispatchers.IO) {
                    download { current -> runOnUiThread { speedTv?.text = WifiUtils.getBps(current, 1) + "Mbps" } }
                }
                bean.downloading = average
                SpeedResultActivity.startActivity(this@SpeedTestActivity, bean.netType, bean.netDelay, bean.downloading)
            }
        }
    }

    /** Downloads for at most [TEST_MILLIS] ms; returns the mean speed in bytes/s (-1 on failure). */
    private suspend fun download(progress: (Long) -> Unit): Long {
        val client = OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build()
        return try {
            client.newCall(Request.Builder().url(SpeedTester.instance.downloadUrl).build()).execute().use { response ->
                val input = response.body?.byteStream() ?: return -1
                val buffer = ByteArray(64 * 1024)
                val start = System.currentTimeMillis()
                var lastReport = start
                var total = 0L
                while (kotlinx.coroutines.currentCoroutineContext().isActive) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    total += n
                    val now = System.currentTimeMillis()
                    if (now - lastReport >= 500) {
                        lastReport = now
                        bean.listDownloadingSpeed.add(total * 1000 / (now - start))
                        progress(total * 1000 / (now - start))
                    }
                    if (now - start >= TEST_MILLIS) break
                }
                val elapsed = (System.currentTimeMillis() - start).coerceAtLeast(1)
                total * 1000 / elapsed
            }
        } catch (e: Exception) {
            -1
        }
    }

    override fun onDestroy() {
        job?.cancel()
        super.onDestroy()
    }

    companion object {
        private const val TEST_MILLIS = 10_000L

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, SpeedTestActivity::class.java))
        }

        fun onStartTestClicked(activity: SpeedTestActivity, view: View) {
            activity.startTest()
        }
    }
}
