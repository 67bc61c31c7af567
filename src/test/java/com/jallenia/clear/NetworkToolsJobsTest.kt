package com.jallenia.clear

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.util.SpeedTester
import cache.CacheStore
import com.ralterix.android.tools.netlib.ClassFragment
import com.ralterix.android.tools.netlib.DevicesSafeActivity
import com.ralterix.android.tools.netlib.InternetSpeedKnowledgeActivity
import com.ralterix.android.tools.netlib.IpActivity
import com.ralterix.android.tools.netlib.NetWorkLibActivity
import com.ralterix.android.tools.netlib.NetworkSafeFragment
import com.ralterix.android.tools.netlib.PingLibActivity
import com.ralterix.android.tools.netlib.PingRoundnessLibActivity
import com.ralterix.android.tools.netlib.R
import com.ralterix.android.tools.netlib.RemoveObstaclesActivity
import com.ralterix.android.tools.netlib.RemoveObstaclesFunction
import com.ralterix.android.tools.netlib.ScanningInternetLibActivity
import com.ralterix.android.tools.netlib.SiteSpeedProbe
import com.ralterix.android.tools.netlib.SpeedResultActivity
import com.ralterix.android.tools.netlib.SpeedTestActivity
import com.ralterix.android.tools.netlib.TestSpeedEnum
import com.ralterix.android.tools.netlib.TestSpeedLibActivity
import com.ralterix.android.tools.netlib.WiFiSafeActivity
import com.ralterix.android.tools.netlib.WifiAnalysisActivity
import com.ralterix.android.tools.netlib.found.FoundCitySpActivity
import com.ralterix.android.tools.webutil.WebUtilLibActivity
import com.ralterix.android.tools.webutil.WebViewEnum
import com.ralterix.android.tools.webutil.WebViewLibActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.shadows.ShadowWifiManager
import speedtest.LocalSpeedServer
import java.net.InetAddress

/** Jobs of the network tools (R25-R38, R40). */
@RunWith(RobolectricTestRunner::class)
class NetworkToolsJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private var server: LocalSpeedServer? = null

    /** The screen that calls a starter, for the screens that nothing in this build starts. */
    private val launcher by lazy { StartFlow.start(Intent(app, FragmentActivity::class.java)) }

    @After
    fun stop() {
        server?.stop()
        StartFlow.endProcess()
    }

    /** The stand-in servers on the loopback address answer what these tools time and ping. */
    private fun serve(): LocalSpeedServer {
        val s = LocalSpeedServer().start()
        server = s
        CacheStore.put(SpeedTester.SERVER_KEY, s.url)
        CacheStore.put(SpeedTester.LATENCY_HOST_KEY, s.hostAndPort)
        CacheStore.put(SiteSpeedProbe.SITE_URL_KEY, s.url + "%s")
        return s
    }

    /** The phone is on the Wi-Fi "HomeNet" with [ip], the signal [rssi], and the access points around. */
    private fun onWifi(ip: String = "127.0.0.2", rssi: Int = -50, capabilities: String = "[WPA2-PSK-CCMP][ESS]") {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).apply {
            setSSID("HomeNet"); setBSSID("aa:bb:cc:00:00:01"); setRssi(rssi); setNetworkId(1); setLinkSpeed(300)
            setInetAddress(InetAddress.getByName(ip))
        }
        // The shadow grades every signal alike: a strong one is the top level, a weak one the bottom.
        ShadowWifiManager.setSignalLevelInPercent(if (rssi > -70) 1f else 0f)
        val wifi = app.getSystemService(WifiManager::class.java)
        shadowOf(wifi).setConnectionInfo(info)
        shadowOf(wifi).setScanResults(listOf(
            ShadowScanResult.newInstance("Cafe", "aa:bb:cc:00:00:02", "[ESS]", -80, 2437),
            ShadowScanResult.newInstance("HomeNet", "aa:bb:cc:00:00:01", capabilities, rssi, 5180)
        ))
    }

    private fun offline() =
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    private fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** The texts of the row that shows the figure [id]: its label, then the figure. */
    private fun Activity.labelled(id: Int): List<String> = StartFlow.texts(findViewById<View>(id).parent as View)

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        StartFlow.idle()
    }

    /** The activity that [from] asked for last: its class, and the started screen. */
    private fun next(from: Activity, type: Class<out Activity>): Activity {
        StartFlow.idle()
        val intent = shadowOf(from).peekNextStartedActivity()
        assertEquals(type.name, intent?.component?.className)
        return StartFlow.next(from)
    }

    /** The texts of the drawn rows of [rv], each row's views joined by a space. */
    private fun rows(rv: RecyclerView): List<String> = StartFlow.rows(rv).map { StartFlow.texts(it).joinToString(" ") }

    private fun networkSafePage(): NetworkSafeFragment = StartFlow.host(NetworkSafeFragment.newInstance())

    private fun classPage(): ClassFragment = StartFlow.host(ClassFragment.newInstance())

    /** R25, R27: the network-safety page's entries open the Wi-Fi check, device page, symptom checks and category speed tests. */
    @Test
    fun networkSafePageOpensEachCheck() {
        val host = networkSafePage().requireActivity()
        host.click(R.id.sl_must_wifi_safe)
        next(host, WiFiSafeActivity::class.java)
        host.click(R.id.ll_error_video_must)
        val obstacles = shadowOf(host).nextStartedActivity
        assertEquals(RemoveObstaclesFunction.function7, obstacles.getSerializableExtra("currentFunction"))
        host.click(R.id.ll_shopping_must)
        assertEquals(TestSpeedEnum.SHOPPING, shadowOf(host).nextStartedActivity.getSerializableExtra("pageModel"))
        host.click(R.id.sl_must_devices_safe)
        val devices = next(host, DevicesSafeActivity::class.java)
        assertEquals("设备安全检测", StartFlow.texts(devices.window.decorView).first())
        devices.click(R.id.iv_back)
        assertTrue(devices.isFinishing)
    }

    /** R25, R28: the diagnosis opens only with the location permission, Wi-Fi and GPS on; otherwise the user is told. */
    @Test
    fun networkDiagnosisNeedsWifiAndGps() {
        serve()
        offline()
        val host = networkSafePage().requireActivity()
        host.click(R.id.ll_error_must)
        // Without the permission it is asked for, under the hint of why.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        val request = shadowOf(host).nextStartedActivity
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION),
            request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.toList())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Thread.sleep(550)
        host.click(R.id.ll_error_must)
        assertEquals("请检查WiFi、GPS是否打开", StartFlow.toastText())
        assertEquals(null, shadowOf(host).nextStartedActivity)
        onWifi()
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            setLocationEnabled(true)
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        }
        Thread.sleep(550)
        host.click(R.id.ll_error_must)
        val diagnosis = next(host, NetWorkLibActivity::class.java)
        StartFlow.waitFor(15) { diagnosis.findViewById<View>(R.id.must_net_state_any).isShown && "网络延迟：" in diagnosis.text(R.id.must_result_tv) }
        val result = diagnosis.text(R.id.must_result_tv)
        assertTrue(result, result.startsWith("网络连接：WiFi\nWiFi名称：HomeNet\n信号强度：-50dBm\n域名解析：正常\n网络延迟："))
        assertTrue(result, result.endsWith("ms\n网络连接正常，可以正常上网。"))
        assertTrue(diagnosis.text(R.id.must_content3_tv).matches(Regex("网络延迟\\d+ms")))
    }

    /** R28: without a connection the diagnosis says the Wi-Fi is not connected. */
    @Test
    fun networkDiagnosisWithoutConnection() {
        offline()
        NetWorkLibActivity.startActivity(launcher)
        val diagnosis = next(launcher, NetWorkLibActivity::class.java)
        assertEquals("网络连接：未连接\nWiFi网络未连接。", diagnosis.text(R.id.must_result_tv))
    }

    /** R26: on a WPA2 network with a good signal both checks pass; an open network with a weak signal is at risk. */
    @Test
    fun wifiSafetyVerdicts() {
        onWifi()
        val host = networkSafePage().requireActivity()
        host.click(R.id.sl_must_wifi_safe)
        val check = next(host, WiFiSafeActivity::class.java)
        assertEquals("WiFi名称：HomeNet\n加密方式：WPA2  安全\n信号强度：-50dBm  正常", check.text(R.id.must_result_tv))
        onWifi(rssi = -95, capabilities = "[ESS]")
        check.click(R.id.must_check_again_any)
        assertEquals("WiFi名称：HomeNet\n加密方式：无加密  有风险\n信号强度：-95dBm  较弱", check.text(R.id.must_result_tv))
        offline()
        Thread.sleep(550)
        check.click(R.id.must_check_again_any)
        assertEquals("WiFi网络未连接。", check.text(R.id.must_result_tv))
    }

    /** R29: "视频卡顿诊断" checks the connection, then times the video sites at the configured address. */
    @Test
    fun troubleshootingTimesTheVideoSites() {
        serve()
        onWifi()
        val host = networkSafePage().requireActivity()
        host.click(R.id.ll_error_video_must)
        val check = next(host, RemoveObstaclesActivity::class.java)
        assertEquals("视频卡顿", check.text(R.id.must_title_tv))
        StartFlow.waitFor(20) { check.text(R.id.must_result_tv).lines().count { " 打开速度：" in it } >= 4 }
        val lines = check.text(R.id.must_result_tv).lines()
        assertEquals("正在帮您检测看视频卡顿的问题", lines[0])
        assertTrue(lines[1], lines[1].matches(Regex("网络延迟：\\d+ms")))
        assertTrue(lines[2], lines[2].startsWith("您的网络连接正常，"))
        // Each site answers at once here, though a busy machine may grade it lower.
        assertEquals(listOf("腾讯视频", "优酷", "爱奇艺", "西瓜视频"), lines.filter { " 打开速度：" in it }.map { it.substringBefore(" ") })
        assertTrue(lines.toString(), lines.none { "极差" in it })
    }

    /** R29: a grid entry checks its symptom; sites that don't answer are graded 极差 and named in the advice. */
    @Test
    fun troubleshootingGradesSitesThatDontAnswer() {
        serve()
        CacheStore.put(SiteSpeedProbe.SITE_URL_KEY, "http://127.0.0.1:1/%s")
        onWifi()
        RemoveObstaclesActivity.startActivity(launcher, RemoveObstaclesFunction.function2)
        val check = next(launcher, RemoveObstaclesActivity::class.java)
        StartFlow.waitFor { check.text(R.id.must_result_tv).endsWith("网络连接正常，可以正常上网。") }
        val grid = check.findViewById<RecyclerView>(R.id.must_function_rv)
        rows(grid)
        grid.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<View>(R.id.must_function_any).performClick()
        assertEquals("游戏卡顿", check.text(R.id.must_title_tv))
        StartFlow.waitFor(20) { check.text(R.id.must_result_tv).lines().size >= 11 }
        val lines = check.text(R.id.must_result_tv).lines()
        assertEquals("王者荣耀 打开速度：极差", lines[3])
        assertEquals("王者荣耀打开速度极差，建议优化网络后重试。", lines[4])
    }

    /** R30: a category's speed test times each of its sites; the re-test against sites that don't answer shows 超时. */
    @Test
    fun categorySpeedTestTimesItsSites() {
        serve()
        onWifi()
        val host = networkSafePage().requireActivity()
        host.click(R.id.ll_video_must)
        val test = next(host, TestSpeedLibActivity::class.java)
        assertEquals("直播测速", test.text(R.id.tv_title))
        val rv = test.findViewById<RecyclerView>(R.id.must_recycler_view)
        StartFlow.waitFor(20) { rows(rv).none { "测速中" in it } }
        val speeds = rows(rv)
        assertEquals(listOf("抖音", "快手", "虎牙直播", "斗鱼"), speeds.map { it.substringBefore(" ") })
        assertTrue(speeds.toString(), speeds.all { it.matches(Regex(".+ \\d+ms (极好|很快|正常|较慢|很差)")) })
        CacheStore.put(SiteSpeedProbe.SITE_URL_KEY, "http://127.0.0.1:1/%s")
        assertEquals("重新测速", test.text(R.id.must_test_again_any))
        test.click(R.id.must_test_again_any)
        StartFlow.waitFor(20) { rows(rv).all { it.endsWith("超时") } }
    }

    /** R31, R33: the classroom's Ping tool pings the configured hosts, lists each delay and shows the mean. */
    @Test
    fun pingTestListsEachHost() {
        val s = serve()
        CacheStore.put(PingRoundnessLibActivity.HOSTS_KEY, "${s.hostAndPort},127.0.0.1:1")
        val page = classPage()
        page.requireActivity().click(R.id.tool_must_1)
        val ping = next(page.requireActivity(), PingRoundnessLibActivity::class.java)
        ping.click(R.id.must_start_ping_any)
        StartFlow.waitFor(20) { ping.text(R.id.must_ping_list_tv).lines().size >= 3 }
        val lines = ping.text(R.id.must_ping_list_tv).lines()
        assertTrue(lines[0], lines[0].matches(Regex("${Regex.escape(s.hostAndPort)}  \\d+ms .+")))
        assertEquals("127.0.0.1:1  超时", lines[1])
        assertEquals(listOf("平均延迟：", lines[0].substringAfter("  ").substringBefore(" ")), ping.labelled(R.id.must_ping_average_tv))
        ping.click(R.id.iv_back)
        assertTrue(ping.isFinishing)
    }

    /** R31: the custom ping asks for a host when none is typed. */
    @Test
    fun customPingWithoutHostAsksForOne() {
        PingRoundnessLibActivity.startActivity(launcher, null)
        val ping = next(launcher, PingRoundnessLibActivity::class.java)
        ping.click(R.id.must_custom_ping_any)
        val custom = next(ping, PingLibActivity::class.java)
        custom.findViewById<EditText>(R.id.must_host_et).setText("  ")
        custom.click(R.id.must_start_ping_any)
        assertEquals("请输入域名或IP", StartFlow.toastText())
        assertEquals("", custom.text(R.id.must_ping_result_tv))
    }

    /** R32, R33: the classroom's IP tool shows the addresses, gateway and DNS of the active network. */
    @Test
    fun ipLookupShowsTheActiveNetwork() {
        onWifi()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setLinkProperties(cm.activeNetwork, LinkProperties().apply {
            interfaceName = "wlan0"
            addLinkAddress(LinkAddress("10.0.0.23/24"))
            addDnsServer(InetAddress.getByName("10.0.0.1"))
        })
        val page = classPage()
        page.requireActivity().click(R.id.tool_must_2)
        val ip = next(page.requireActivity(), IpActivity::class.java)
        assertEquals("本机IP", ip.text(R.id.tv_title))
        assertEquals("网卡：wlan0\nIPv4地址：10.0.0.23\nDNS：10.0.0.1", ip.text(R.id.must_ip_info_tv))
    }

    /** R33: the classroom is titled 网速课堂 without a back button; it opens the article and the category tests. */
    @Test
    fun speedClassroomOpensArticleAndTools() {
        val page = classPage()
        val host = page.requireActivity()
        assertEquals("网速课堂", host.text(R.id.tv_title))
        assertEquals(View.GONE, host.findViewById<View>(R.id.iv_back).visibility)
        host.click(R.id.tool_must_4)
        assertEquals(TestSpeedEnum.SEARCH, shadowOf(host).nextStartedActivity.getSerializableExtra("pageModel"))
        host.click(R.id.fl_net_must)
        val article = next(host, InternetSpeedKnowledgeActivity::class.java)
        assertEquals("网速小知识", StartFlow.texts(article.window.decorView).first())
        article.click(R.id.iv_back)
        assertTrue(article.isFinishing)
    }

    /** R34, R40: a classroom question opens its FAQ page, at the configured address, in the in-app web view. */
    @Test
    fun faqQuestionOpensItsPage() {
        CacheStore.put(ClassFragment.FAQ_URL_KEY, "http://127.0.0.1:1/networkNews")
        val page = classPage()
        page.requireActivity().click(R.id.question_must_4)
        val web = next(page.requireActivity(), WebViewLibActivity::class.java)
        val view = web.findViewById<WebView>(R.id.must_web_view)
        assertEquals("http://127.0.0.1:1/networkNews?projectId=YOUR_PROJECT_ID&appClient=YOUR_APP_CLIENT_ID&type=issueWIFI",
            shadowOf(view).lastLoadedUrl)
    }

    /** R40: back steps through the page history, then closes; the close button closes at once; a weather page has its title. */
    @Test
    fun webPagesGoBackThenClose() {
        WebViewLibActivity.startActivity(launcher, "http://127.0.0.1:1/a")
        val web = next(launcher, WebViewLibActivity::class.java)
        val view = shadowOf(web.findViewById<WebView>(R.id.must_web_view))
        view.setCanGoBack(true)
        web.click(R.id.iv_back)
        assertEquals(1, view.goBackInvocations)
        view.setCanGoBack(false)
        web.click(R.id.iv_back)
        assertTrue(web.isFinishing)
        WebUtilLibActivity.startActivity(launcher, WebViewEnum.TYPHOON, "http://127.0.0.1:1/typhoon")
        val weather = next(launcher, WebUtilLibActivity::class.java)
        assertEquals("台风路径", weather.text(R.id.tv_title))
        assertEquals("http://127.0.0.1:1/typhoon", shadowOf(weather.findViewById<WebView>(R.id.must_web_view)).lastLoadedUrl)
        weather.click(R.id.iv_back)
        assertTrue(weather.isFinishing)
    }

    /** R35: the scan lists this phone first and the other hosts that answer on its Wi-Fi's subnet. */
    @Test
    fun deviceScanListsThePhoneAndHostsThatAnswer() {
        onWifi(ip = "127.0.0.2")
        ScanningInternetLibActivity.startActivity(launcher)
        val scan = next(launcher, ScanningInternetLibActivity::class.java)
        StartFlow.waitFor(60) { scan.text(R.id.must_ssid_tv).endsWith("本机") }
        assertEquals("127.0.0.2 本机", scan.text(R.id.must_ssid_tv))
        val rows = rows(scan.findViewById(R.id.must_recycler_view))
        assertEquals("127.0.0.2 通用设备（当前设备）", rows[0])
        assertTrue(rows.toString(), "127.0.0.1 未知" in rows)
        assertEquals(listOf("已发现设备：", scan.findViewById<RecyclerView>(R.id.must_recycler_view).adapter!!.itemCount.toString()), scan.labelled(R.id.must_size_tv))
    }

    /** R35: without Wi-Fi only this phone is listed, with no address. */
    @Test
    fun deviceScanWithoutWifiListsOnlyThePhone() {
        offline()
        ScanningInternetLibActivity.startActivity(launcher)
        val scan = next(launcher, ScanningInternetLibActivity::class.java)
        StartFlow.waitFor { scan.text(R.id.must_ssid_tv).endsWith("本机") }
        assertEquals("0.0.0.0 本机", scan.text(R.id.must_ssid_tv))
        assertEquals(listOf("已发现设备：", "1"), scan.labelled(R.id.must_size_tv))
    }

    /** R36: the city ranking lists the tools server's broadband download board; each filter chosen in its popup reloads it. */
    @Test
    fun cityRankingFollowsTheChosenBoard() {
        StartFlow.toolsServer()
        FoundCitySpActivity.startActivity(launcher)
        val ranking = next(launcher, FoundCitySpActivity::class.java)
        val rv = ranking.findViewById<RecyclerView>(R.id.must_rcv)
        StartFlow.waitFor { rows(rv).isNotEmpty() }
        assertEquals(listOf("1 上海 312.5Mbps", "2 北京 298.1Mbps", "3 广州 276.4Mbps"), rows(rv))
        assertEquals(listOf("宽带网络", "下载榜"), listOf(ranking.text(R.id.must_net_tv), ranking.text(R.id.must_dl_up_tv)))
        fun choose(anchor: Int, option: Int) {
            ranking.click(anchor)
            shadowOf(app).latestPopupWindow.contentView.findViewById<View>(option).performClick()
            StartFlow.waitFor { rows(rv).firstOrNull()?.startsWith("1 上海") == false }
        }
        choose(R.id.must_net_tv, R.id.must_btm_tv)
        assertEquals("移动网络", ranking.text(R.id.must_net_tv))
        assertEquals(listOf("1 深圳 186.3Mbps", "2 杭州 172.8Mbps", "3 成都 165.0Mbps"), rows(rv))
        choose(R.id.must_dl_up_tv, R.id.must_btm_tv)
        StartFlow.waitFor { rows(rv).first().startsWith("1 杭州") }
        assertEquals(listOf("1 杭州 39.4Mbps", "2 深圳 36.1Mbps", "3 成都 31.2Mbps"), rows(rv))
    }

    /** R37: the speed test measures delay and download against the configured server; the result's re-test starts a new test. */
    @Test
    fun speedTestShowsResultAndRetests() {
        serve()
        onWifi()
        SpeedTestActivity.startActivity(launcher)
        val test = next(launcher, SpeedTestActivity::class.java)
        test.click(R.id.must_start_test_any)
        StartFlow.waitFor(30) { shadowOf(test).peekNextStartedActivity() != null }
        val result = next(test, SpeedResultActivity::class.java)
        assertEquals(listOf("网络类型：", "WIFI"), result.labelled(R.id.must_net_type_tv))
        assertTrue(result.labelled(R.id.must_delay_tv).joinToString(" ").matches(Regex("网络延迟： \\d+ms")))
        assertTrue(result.text(R.id.must_download_tv), result.labelled(R.id.must_download_tv).joinToString(" ").matches(Regex("下载速度： \\d+\\.\\dMbps")))
        result.click(R.id.must_retest_any)
        next(result, SpeedTestActivity::class.java)
        assertTrue(result.isFinishing)
    }

    /** R37: without a network the test does not start and says so. */
    @Test
    fun speedTestWithoutNetwork() {
        offline()
        SpeedTestActivity.startActivity(launcher)
        val test = next(launcher, SpeedTestActivity::class.java)
        test.click(R.id.must_start_test_any)
        assertEquals("当前无网络~", StartFlow.toastText())
    }

    /** R38: without Wi-Fi the analysis says so; after connecting, a refresh shows the network and those around (6 GHz too), strongest first. */
    @Test
    fun wifiAnalysisListsNetworksStrongestFirst() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(emptyList())
        WifiAnalysisActivity.startActivity(launcher)
        val analysis = next(launcher, WifiAnalysisActivity::class.java)
        assertEquals(listOf("当前WiFi：", "WiFi网络未连接。"), analysis.labelled(R.id.must_current_wifi_tv))
        onWifi(rssi = -45)
        val wifi = app.getSystemService(WifiManager::class.java)
        shadowOf(wifi).setScanResults(wifi.scanResults + ShadowScanResult.newInstance("Office", "aa:bb:cc:00:00:03", "[ESS]", -60, 5975))
        analysis.click(R.id.must_refresh_any)
        assertEquals("HomeNet  -45dBm  300Mbps", analysis.text(R.id.must_current_wifi_tv))
        assertEquals(listOf("HomeNet 信道36 -45dBm", "Office 信道5 -60dBm", "Cafe 信道6 -80dBm"), rows(analysis.findViewById(R.id.must_recycler_view)))
    }
}
