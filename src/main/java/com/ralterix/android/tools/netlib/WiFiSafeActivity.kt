/*
 * Shows a one-shot security summary of the connected Wi-Fi network. initView wires the back and
 * check-again buttons and runs check once. Each check reads the network type, the WifiManager
 * connection info and the scan results afresh, then writes three lines into the result view.
 * Nothing is kept between checks.
 */
package com.ralterix.android.tools.netlib

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.view.View
import android.widget.TextView
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.WifiUtils
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.netlib.R
import android.net.ConnectivityManager

/**
 * Wi-Fi security check of the current network: connection, encryption (from the scan entry of the
 * connected access point) and signal strength, each marked safe or at risk.
 */
class WiFiSafeActivity : BaseLibActivity<BaseViewModel<*>>() {

    override fun getLayoutId(): Int = R.layout.activity_wifi_safe

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        findViewById<View>(R.id.iv_back)?.clickDelay { finish() }
        findViewById<View>(R.id.must_check_again_any)?.clickDelay { check() }
        check()
    }

    override fun initDataObserver() {}

    @Suppress("DEPRECATION")
    private fun check() {
        val result = findViewById<TextView>(R.id.must_result_tv)
        // Any network other than Wi-Fi, or no network at all, stops here with the not-connected
        // text and leaves the other lines unset.
        if (WifiUtils.getNetWorkType(this) != ConnectivityManager.TYPE_WIFI) {
            result?.text = "WiFi网络未连接。"
            return
        }
        val wifi = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = wifi.connectionInfo
        // The capabilities come from the scan entry whose BSSID matches the current connection. If
        // no entry matches, or reading scans throws SecurityException, capabilities is null and
        // the encryption reads as unknown.
        val capabilities = try {
            wifi.scanResults.firstOrNull { it.BSSID == info.bssid }?.capabilities
        } catch (e: SecurityException) {
            null
        }
        val encryption = when {
            capabilities == null -> "未知"
            // The order of these checks matters. A string listing both SAE and RSN reports WPA3
            // because WPA3 is tested first. Plain WPA is tested after WPA2 because "WPA2" also
            // contains "WPA".
            capabilities.contains("WPA3") || capabilities.contains("SAE") -> "WPA3"
            capabilities.contains("WPA2") || capabilities.contains("RSN") -> "WPA2"
            capabilities.contains("WPA") -> "WPA"
            capabilities.contains("WEP") -> "WEP"
            else -> "无加密"
        }
        // WEP and no encryption count as risky. Unknown is not counted as safe, but the line below
        // gives it its own cannot-check text.
        val encryptionSafe = encryption == "WPA3" || encryption == "WPA2" || encryption == "WPA"
        // Maps rssi onto levels 0 to 4. A level of 2 or more reads as normal and anything lower as
        // weak.
        val level = WifiManager.calculateSignalLevel(info.rssi, 5)
        result?.text = listOf(
            "WiFi名称：${info.ssid.removeSurrounding("\"")}",
            "加密方式：$encryption  " + if (encryptionSafe) "安全" else if (encryption == "未知") "无法检测" else "有风险",
            "信号强度：${info.rssi}dBm  " + if (level >= 2) "正常" else "较弱"
        ).joinToString("\n")
    }

    companion object {
        /** With [isResult] and an Activity context the screen is opened for a result with [requestCode]. */
        fun startActivity(context: Context, isResult: Boolean = false, requestCode: Int = 0) {
            val intent = Intent(context, WiFiSafeActivity::class.java)
            // A context that is not an Activity cannot start a screen for a result, so it falls
            // back to a plain start and requestCode goes unused.
            if (isResult && context is Activity) {
                context.startActivityForResult(intent, requestCode)
            } else {
                context.startActivity(intent)
            }
        }
    }
}
