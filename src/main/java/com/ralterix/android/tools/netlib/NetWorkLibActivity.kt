/*
 * Diagnoses the connection and prints each finding into one text view as it arrives. diagnose runs
 * from loadData and again from handleClick. It checks the connection type and the Wi-Fi signal
 * level, resolves SpeedTester.latencyHost and measures its delay. It then adds one verdict string
 * from RemoveObstaclesConfig. The running flag blocks overlapping runs and is reset at the two
 * points where a run ends: the not-connected exit and the delay callback.
 */
package com.ralterix.android.tools.netlib

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.clear.callbacks.NetWorkLibDataLoader
import app.clear.callbacks.ViewUpdateLambda
import app.feedback.DialogClickListener
import app.util.SpeedTester
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.calculation.ClickDispatcher
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.WifiUtils
import com.ralterix.android.tools.netlib.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.InetAddress

/**
 * Network diagnosis: checks the connection, the Wi-Fi signal, name resolution and the delay to a
 * public host, and shows each result with the verdict of [RemoveObstaclesConfig].
 */
class NetWorkLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    private val config = RemoveObstaclesConfig()
    /**
     * Set true when a run starts and back to false only where a run ends, so a tap during a run
     * does nothing.
     */
    private var running = false

    override fun getLayoutId(): Int = R.layout.activity_net_work_lib

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        findViewById<View>(R.id.iv_back)?.setOnClickListener(DialogClickListener(3, this))
        findViewById<View>(R.id.must_check_again_any)?.setOnClickListener(ClickDispatcher(1, this))
        findViewById<View>(R.id.must_restart_any)?.setOnClickListener(ClickDispatcher(1, this))
    }

    override fun initDataObserver() {}

    override fun loadData() {
        diagnose()
    }

    @Suppress("DEPRECATION")
    private fun diagnose() {
        if (running) return
        running = true
        val result = findViewById<TextView>(R.id.must_result_tv)
        // Each run gets a fresh list. show appends a line to it and rewrites the whole text view.
        val lines = mutableListOf<String>()
        fun show(line: String) {
            lines.add(line)
            result?.text = lines.joinToString("\n")
        }
        lifecycleScope.launch { NetWorkLibDataLoader(this@NetWorkLibActivity).load() }
        lifecycleScope.launch {
            val type = WifiUtils.getNetWorkType(this@NetWorkLibActivity)
            // A negative type from getNetWorkType counts as no connection, which shows result1 and
            // ends the run.
            if (type < 0) {
                show("网络连接：未连接")
                show(config.result1)
                running = false
                return@launch
            }
            show("网络连接：" + if (type == ConnectivityManager.TYPE_WIFI) "WiFi" else "移动网络")
            var weakSignal = false
            if (type == ConnectivityManager.TYPE_WIFI) {
                val info = (applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo
                // calculateSignalLevel maps the RSSI onto levels 0 to 4. Levels 0 and 1 count as
                // weak, and a weak signal later picks result3.
                val level = WifiManager.calculateSignalLevel(info.rssi, 5)
                weakSignal = level < 2
                // removeSurrounding strips the quotes around the SSID only when both are present.
                show("WiFi名称：${info.ssid.removeSurrounding("\"")}")
                show("信号强度：${info.rssi}dBm")
            }
            // Name lookup blocks, so it runs on the IO dispatcher. Only the part before a colon is
            // resolved: "example.com:80" resolves "example.com".
            val dnsOk = withContext(Dispatchers.IO) {
                try {
                    InetAddress.getByName(SpeedTester.latencyHost.substringBefore(":")); true
                } catch (e: Exception) {
                    false
                }
            }
            show("域名解析：" + if (dnsOk) "正常" else "失败")
            WifiUtils.getDelayedNet(SpeedTester.latencyHost, 3) { delay ->
                ViewUpdateLambda(1, this@NetWorkLibActivity).invoke(delay)
                show("网络延迟：" + if (delay < 0) "超时" else "${delay}ms")
                show(
                    when {
                        !dnsOk || delay < 0 -> config.result4
                        weakSignal -> config.result3
                        else -> config.result2
                    }
                )
                running = false
            }
        }
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, NetWorkLibActivity::class.java))
        }

        /** Runs the diagnosis again. */
        fun handleClick(activity: NetWorkLibActivity, v: View) {
            activity.diagnose()
        }
    }
}
