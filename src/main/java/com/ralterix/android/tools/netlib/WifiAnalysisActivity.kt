/*
 * Lists nearby access points strongest first, under a line describing the current connection. The
 * HistoryAdapter is given data, so refresh clears and refills that list in place and then notifies
 * the adapter. initView sets up the list and calls refresh once. handleClick requests a new scan
 * and refreshes immediately, so it shows whatever results the system holds at that moment.
 */
package com.ralterix.android.tools.netlib

import android.content.Context
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.netlib.R

/** Wi-Fi analysis: the current network and the networks around, strongest first, with channel and signal. */
class WifiAnalysisActivity : BaseLibActivity<BaseViewModel<*>>() {

    private val config = RemoveObstaclesConfig()
    private val data = mutableListOf<ScanResult>()
    private lateinit var adapter: HistoryAdapter

    /**
     * The layout comes from RemoveObstaclesConfig rather than a fixed resource. Every view lookup
     * below tolerates a missing id.
     */
    override fun getLayoutId(): Int = config.wifiAnalysisLayoutResId

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        findViewById<View>(R.id.iv_back)?.clickDelay { finish() }
        findViewById<View>(R.id.must_refresh_any)?.setOnClickListener(NotificationClickListener(this, 1))
        // The row layout also comes from the config, and the adapter shares data, which refresh
        // rebuilds.
        adapter = HistoryAdapter(config.wifiAnalysisHistoryItemLayoutResId, data)
        findViewById<RecyclerView>(R.id.must_recycler_view)?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        refresh()
    }

    override fun initDataObserver() {}

    @Suppress("DEPRECATION")
    private fun refresh() {
        val wifi = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = wifi.connectionInfo
        // A null info or a networkId of -1 means there is no current network, so the not-connected
        // text is shown.
        findViewById<TextView>(R.id.must_current_wifi_tv)?.text =
            if (info == null || info.networkId == -1) "WiFi网络未连接。"
            else "${info.ssid.removeSurrounding("\"")}  ${info.rssi}dBm  ${info.linkSpeed}Mbps"
        data.clear()
        // Reading scan results can throw SecurityException. The list then stays empty, because it
        // was already cleared above.
        try {
            data.addAll(wifi.scanResults.sortedByDescending { it.level })
        } catch (e: SecurityException) {
        }
        adapter.notifyDataSetChanged()
    }

    private class HistoryAdapter(layoutResId: Int, data: MutableList<ScanResult>) :
        BaseQuickAdapter<ScanResult, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: ScanResult) {
            // Networks with an empty SSID show their BSSID, so no row is left blank.
            holder.getViewOrNull<TextView>(R.id.must_name_tv)?.text = item.SSID.ifEmpty { item.BSSID }
            holder.getViewOrNull<TextView>(R.id.must_channel_tv)?.text = "信道${channelOf(item.frequency)}"
            holder.getViewOrNull<TextView>(R.id.must_level_tv)?.text = "${item.level}dBm"
        }

        private fun channelOf(frequency: Int): Int = when {
            // In the 2.4 GHz band, channel 1 is at 2412 and each channel adds 5 MHz, so 2437 gives
            // 25/5 + 1 = 6. The value 2484 is handled on its own as channel 14.
            frequency in 2412..2484 -> if (frequency == 2484) 14 else (frequency - 2412) / 5 + 1
            // In the 5 GHz band, for example, 5180 gives 10/5 + 34 = 36.
            frequency in 5170..5825 -> (frequency - 5170) / 5 + 34
            // In the 6 GHz band, for example, 5955 gives 5/5 = 1. A frequency outside all three
            // ranges shows channel 0.
            frequency in 5955..7115 -> (frequency - 5950) / 5
            else -> 0
        }
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, WifiAnalysisActivity::class.java))
        }

        /** Scans again. */
        @Suppress("DEPRECATION")
        fun handleClick(activity: WifiAnalysisActivity, view: View) {
            (activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).startScan()
            // The scan is not waited for, so this list may still hold the previous scan's results.
            activity.refresh()
        }
    }
}
