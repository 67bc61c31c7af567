package com.ralterix.android.tools.common

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import java.io.BufferedReader
import java.io.InputStreamReader
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** A host found on the current Wi-Fi; [isFacility] marks this phone. */
data class WifiScanResult(
    val ssid: String,
    val ip: String,
    val isFacility: Boolean
)

object WifiUtils {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Type of the active network as ConnectivityManager numbers it (0 mobile, 1 Wi-Fi,
     * 9 Ethernet, ...), or -1 without a connection.
     */
    @Suppress("DEPRECATION")
    fun getNetWorkType(context: Context): Int {
        val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return -1
        val info = cm.activeNetworkInfo ?: return -1
        return if (info.isConnected) info.type else -1
    }

    /**
     * A speed in bytes per second as megabits per second with [scale] decimals, e.g. 39050000
     * bytes/s with scale 1 gives "312.4".
     */
    fun getBps(bytesPerSecond: Long, scale: Int): String =
        BigDecimal(bytesPerSecond).multiply(BigDecimal(8))
            .divide(BigDecimal(1_000_000), scale, RoundingMode.HALF_UP).toPlainString()

    /**
     * Measures the mean round trip to [host] over [count] pings (a TCP connect to its port, 80
     * unless [host] is "name:port", when ping is not available) on a worker thread, and hands the delay in ms (-1 on failure) to
     * [callback] on the main thread.
     */
    fun getDelayedNet(host: String, count: Int, callback: (Long) -> Unit) {
        Thread {
            val delay = ping(host, count) ?: connectDelay(host, count)
            mainHandler.post { callback(delay) }
        }.start()
    }

    private fun ping(host: String, count: Int): Long? {
        return try {
            val process = Runtime.getRuntime().exec(arrayOf("ping", "-c", count.toString(), "-W", "2", host))
            val output = BufferedReader(InputStreamReader(process.inputStream)).use { it.readText() }
            process.waitFor()
            // "rtt min/avg/max/mdev = 10.1/12.3/15.0/1.2 ms"
            val stats = output.lines().firstOrNull { it.contains("min/avg/max") } ?: return null
            val avg = stats.substringAfter("=").trim().split("/").getOrNull(1) ?: return null
            avg.toDouble().toLong()
        } catch (e: Exception) {
            null
        }
    }

    private fun connectDelay(host: String, count: Int): Long {
        var total = 0L
        var ok = 0
        repeat(count.coerceAtLeast(1)) {
            try {
                Socket().use { socket ->
                    val start = System.nanoTime()
                    socket.connect(InetSocketAddress(host.substringBefore(":"), host.substringAfter(":", "80").toInt()), 3000)
                    total += TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
                    ok++
                }
            } catch (e: Exception) {
            }
        }
        return if (ok == 0) -1 else total / ok
    }

    /**
     * Scans the /24 subnet of the current Wi-Fi. [callback] gets this phone first
     * (isFacility = true; 0.0.0.0 without Wi-Fi, when nothing is scanned), then each host that
     * answers, each with isFinish = false, and at the end one call with isFinish = true. All calls
     * run on the main thread.
     */
    @Suppress("DEPRECATION")
    fun getWifiScanRoute(activity: Activity, callback: (result: WifiScanResult, isFinish: Boolean) -> Unit) {
        val wifiManager = activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        val info = wifiManager?.connectionInfo
        val ssid = info?.ssid?.removeSurrounding("\"") ?: ""
        val ipInt = info?.ipAddress ?: 0
        val localIp = intToIp(ipInt)
        Thread {
            mainHandler.post { callback(WifiScanResult(ssid, localIp, true), false) }
            if (ipInt != 0) {
                val prefix = localIp.substringBeforeLast(".")
                val pool = Executors.newFixedThreadPool(32)
                val found = java.util.Collections.synchronizedSet(LinkedHashSet<String>())
                for (i in 1..254) {
                    val ip = "$prefix.$i"
                    if (ip == localIp) continue
                    pool.execute {
                        try {
                            if (InetAddress.getByName(ip).isReachable(500)) found.add(ip)
                        } catch (e: Exception) {
                        }
                    }
                }
                pool.shutdown()
                pool.awaitTermination(30, TimeUnit.SECONDS)
                found.addAll(readArpTable(prefix).filter { it != localIp })
                for (ip in found) {
                    mainHandler.post { callback(WifiScanResult(ssid, ip, false), false) }
                }
            }
            mainHandler.post { callback(WifiScanResult(ssid, localIp, false), true) }
        }.start()
    }

    private fun readArpTable(prefix: String): List<String> {
        return try {
            java.io.File("/proc/net/arp").readLines().drop(1).mapNotNull { line ->
                val parts = line.split(Regex("\\s+"))
                val ip = parts.getOrNull(0) ?: return@mapNotNull null
                val mac = parts.getOrNull(3) ?: ""
                if (ip.startsWith("$prefix.") && mac != "00:00:00:00:00:00") ip else null
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun intToIp(ip: Int): String =
        "${ip and 0xFF}.${ip shr 8 and 0xFF}.${ip shr 16 and 0xFF}.${ip shr 24 and 0xFF}"
}
