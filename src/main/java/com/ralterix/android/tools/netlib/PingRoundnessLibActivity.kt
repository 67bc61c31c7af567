/*
 * Pings a list of hosts in turn, showing each delay with a level description and then the mean of
 * the hosts that answered. pingRound reads the comma-separated host list from CacheStore, with
 * HOSTS as the default. next chains each WifiUtils.getDelayedNet call from the previous callback,
 * so hosts are measured in order and never in parallel. The running flag stops a second tap from
 * starting an overlapping round.
 */
package com.ralterix.android.tools.netlib

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import cache.CacheStore
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.WifiUtils
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.netlib.R

/**
 * Ping test: one round of pings to common hosts; each delay is listed and the mean shown in the
 * centre. "自定义Ping" opens [PingLibActivity].
 */
class PingRoundnessLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    private val config = RemoveObstaclesConfig()
    private var running = false

    override fun getLayoutId(): Int = R.layout.activity_ping_roundness_lib

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        findViewById<View>(R.id.iv_back)?.setOnClickListener(SpeedClickListener(this, 0))
        findViewById<View>(R.id.must_start_ping_any)?.setOnClickListener(ClickDispatcher(this, 0))
        findViewById<View>(R.id.must_custom_ping_any)?.clickDelay { PingLibActivity.startActivity(this) }
    }

    override fun initDataObserver() {}

    private fun pingRound() {
        if (running) return
        running = true
        val list = findViewById<TextView>(R.id.must_ping_list_tv)
        val average = findViewById<TextView>(R.id.must_ping_average_tv)
        list?.text = ""
        average?.text = "--"
        val results = mutableListOf<Long>()
        // A stored value such as "a.com,b.com:8080" gives two hosts. The split does not trim, so
        // any spaces stay in the host names.
        val hosts = CacheStore.get(HOSTS_KEY, HOSTS.joinToString(",")).toString().split(",")
        fun next(index: Int) {
            if (index >= hosts.size) {
                // Timeouts are negative and are left out of the mean. Delays of 30, -1 and 50 give
                // 40ms, and a round of only timeouts shows 超时. toLong truncates the fraction.
                val ok = results.filter { it >= 0 }
                average?.text = if (ok.isEmpty()) "超时" else "${ok.average().toLong()}ms"
                running = false
                return
            }
            WifiUtils.getDelayedNet(hosts[index], 3) { delay ->
                if (isFinishing) return@getDelayedNet
                results.add(delay)
                list?.append("${hosts[index]}  " + (if (delay < 0) "超时" else "${delay}ms ${SiteSpeedProbe.levelDesc(config, delay)}") + "\n")
                next(index + 1)
            }
        }
        next(0)
    }

    companion object {
        /** Setting (CacheStore key): the hosts (or host:port) pinged in a round, comma-separated; [HOSTS] by default. */
        const val HOSTS_KEY = "ping_hosts"
        private val HOSTS = listOf("www.baidu.com", "www.qq.com", "www.taobao.com", "www.163.com")

        fun startActivity(context: Context, darkId: Boolean?) {
            context.startActivity(Intent(context, PingRoundnessLibActivity::class.java).putExtra("darkID", darkId))
        }

        /** Starts a round of pings. */
        fun handleClick(activity: PingRoundnessLibActivity, view: View) {
            activity.pingRound()
        }

        /** Back. */
        fun handleOtherClick(activity: PingRoundnessLibActivity, view: View) {
            activity.finish()
        }
    }
}
