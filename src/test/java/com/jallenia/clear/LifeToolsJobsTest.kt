/*
 * Robolectric tests for the horoscope, zodiac and article screens and the small life tools. A test
 * opens its screen in one of three ways: through the screen's own static starter via open, by
 * hosting a fragment with StartFlow.host, or from a home tile. Screens that load data talk to
 * StartFlow.toolsServer, whose canned responses the assertions match word for word. Loads are
 * asynchronous, so tests poll with StartFlow.waitFor before comparing texts, toasts, the clipboard
 * and the activities started. The @After step clears the fake microphone source and calls
 * StartFlow.endProcess.
 */
package com.jallenia.clear

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.csxx.cleanmaster.R
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.tools.widget.BaseRatingBar
import com.ralterix.android.tools.widget.article.ArticlePageFragment
import com.ralterix.android.tools.widget.tip.TipsDetailActivity
import com.ralterix.android.tools.widget.today.TodayGasPriceLibActivity
import com.ralterix.android.tools.widget.traffic.RestrictionRulesLibActivity
import com.ralterix.android.tools.widget.traffic.TrafficRestrictionFragment
import com.ralterix.android.tools.widget.yunshi.UserInfoPreference
import com.ralterix.android.tools.widget.yunshi.YunShiFragment
import com.ralterix.android.tools.widget.zodiac.ZodiacMatchActivity
import com.ralterix.android.tools.widget.zodiac.ZodiacMatchResultActivity
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDateTime
import java.time.ZoneId
import com.ralterix.android.tools.device.DeviceDetailsActivity
import com.ralterix.android.tools.noise.NoiseCheckLibActivity
import com.ralterix.android.tools.widget.generation.PasswordGenerationActivity
import com.ralterix.android.tools.widget.today.TodayEatWhatActivity
import com.ralterix.android.tools.widget.zipcode.ZipCodeActivity
import com.ralterix.android.tools.widget.zodiac.ZodiacQueryResultActivity
import com.ralterix.android.tools.widget.zodiac.ZodiacTextDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Jobs of horoscope, zodiac, articles and the life tools (R44-R53, R55-R57). */
@RunWith(RobolectricTestRunner::class)
class LifeToolsJobsTest {

    /**
     * Runs after every test, even a failed one.
     */
    @After
    fun stop() {
        // The audio source set in the noise test is cleared here, so no later test reads the fake
        // tone.
        ShadowAudioRecord.clearSource()
        StartFlow.endProcess()
    }

    /**
     * A getter, so the application is fetched each time it is used.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Runs a screen's own starter from a plain host activity and starts the activity it asked for. */
    private fun open(starter: (Context) -> Unit): Activity {
        // A plain FragmentActivity is the host; the starter gets it as a Context and asks it to
        // start the screen, which StartFlow.next then launches and returns.
        val host = StartFlow.start(Intent(app, FragmentActivity::class.java))
        starter(host)
        return StartFlow.next(host)
    }

    /**
     * Overloads of text that read a TextView by id within an activity or within a single row view.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** The rows that [list] draws (laid out as on a phone screen). */
    private fun rows(list: RecyclerView) = StartFlow.rows(list)

    /** The user's saved constellation ("" before any choice). */
    private fun savedConstellation(name: String) {
        // Writes the saved choice; an empty name makes the horoscope open on the first
        // constellation.
        UserInfoPreference.getInstance().constellation = name
    }

    /** R48: the article screen titles the zodiac's article type and shows the content without "|". */
    @Test
    fun zodiacArticleShowsTitleAndContent() {
        // The content argument is shown with every bar removed, so "缘分|将至|" becomes "缘分将至", and
        // the type key sets the title's suffix.
        val page = open { ZodiacTextDetailActivity.launch(it, "hunlian", "白羊座", "本周桃花", "2026-12-16", "缘分|将至|") }
        assertEquals("白羊座的婚恋", text(page, R.id.must_title_tv))
        assertEquals("本周桃花", text(page, R.id.must_sub_title_tv))
        assertEquals("2026-12-16", text(page, R.id.must_date_tv))
        assertEquals("缘分将至", text(page, R.id.must_content_tv))
    }

    /** R47: an empty keyword is answered "加载错误" and the screen closes before any request. */
    @Test
    fun zodiacQueryWithoutKeywordCloses() {
        // The screen finishes itself once the toast is shown.
        val page = open { ZodiacQueryResultActivity.startActivity(it, "") }
        assertEquals("加载错误", ShadowToast.getTextOfLatestToast())
        assertTrue(page.isFinishing)
    }

    /**
     * R50: a postal code that is not six digits without a leading 0 is refused; one the server
     * doesn't know, or a request that fails, is not found.
     */
    @Test
    fun zipCodeRefusesMalformedAndUnknownCodes() {
        // Kept so it can be stopped midway to make a request fail.
        val server = StartFlow.toolsServer()
        val page = open { ZipCodeActivity.startActivity(it) }
        // Six digits, but a leading 0 makes it invalid, so it is refused before any request.
        page.findViewById<EditText>(R.id.must_zip_content_et).setText("045000")
        page.findViewById<View>(R.id.must_zip_query_any).performClick()
        assertEquals("请输入正确的邮政编码", ShadowToast.getTextOfLatestToast())
        Thread.sleep(500)
        // Well formed, but the server returns no match for it.
        page.findViewById<EditText>(R.id.must_zip_content_et).setText("100001")
        page.findViewById<View>(R.id.must_zip_query_any).performClick()
        StartFlow.waitFor { ShadowToast.getTextOfLatestToast() == "未查询到该邮政编码" }
        // With the server stopped, the next request fails.
        server.stop()
        Thread.sleep(500)
        // The failure toast has the same text as the last one, so the wait counts toasts rather
        // than compares text.
        val shown = ShadowToast.shownToastCount()
        page.findViewById<EditText>(R.id.must_zip_content_et).setText("450000")
        page.findViewById<View>(R.id.must_zip_query_any).performClick()
        StartFlow.waitFor { ShadowToast.shownToastCount() == shown + 1 }
        assertEquals("未查询到该邮政编码", ShadowToast.getTextOfLatestToast())
        // No result area is shown after a failure.
        assertEquals(View.GONE, page.findViewById<View>(R.id.must_zip_result_any).visibility)
    }

    /**
     * R44: a first-time user sees the first constellation's header, today's fortune and its two
     * article lists; the week, month and year tabs ask for their period, and switching the
     * constellation asks again for the new one and keeps the choice. R48: an article row opens it
     * under the constellation.
     */
    @Test
    fun horoscopeShowsFateTabsAndSwitchesConstellation() {
        StartFlow.toolsServer()
        // An empty saved choice makes the page default to the first constellation.
        savedConstellation("")
        val page = StartFlow.host(YunShiFragment.getInstance())
        val view = page.requireView()
        // Waits until the server's today fortune is shown.
        StartFlow.waitFor { text(view, R.id.must_summary_tv) == "行动力强的一天" }
        assertEquals("白羊座", text(view, R.id.must_star_name_tv))
        assertEquals("白羊座的小知识", text(view, R.id.must_star_tips_tv))
        assertEquals("3.21-4.19", text(view, R.id.must_star_date_tv))
        assertEquals("主宰行星：火星", text(view, R.id.must_star_manager_tv))
        assertEquals("属性：火象", text(view, R.id.must_star_attr_tv))
        assertEquals(4f, view.findViewById<BaseRatingBar>(R.id.must_synthetical_rating).rating)
        assertEquals(3.5f, view.findViewById<BaseRatingBar>(R.id.must_love_rating).rating)
        assertEquals(listOf("良好", "狮子座", "红色", "7"), listOf(R.id.must_health_tv, R.id.must_constellation_tv, R.id.must_luck_color_tv, R.id.must_luck_num_tv).map { text(view, it) })
        assertEquals(listOf("良好", "狮子座", "红色", "7"), listOf("健康指数", "速配星座", "幸运颜色", "幸运数字").map { labelled(view, it) })
        assertEquals("工作上思路清晰。", text(view, R.id.must_work_desc_tv))
        // The today view hides the health block.
        assertEquals(View.GONE, view.findViewById<View>(R.id.must_layout_health_any).visibility)
        // The related-reading list loads separately, so it needs its own wait.
        StartFlow.waitFor { view.findViewById<RecyclerView>(R.id.must_star_read_rv).adapter!!.itemCount == 1 }
        assertEquals(listOf("双子座的沟通技巧"), rows(view.findViewById(R.id.must_star_read_rv)).map { text(it, R.id.must_star_read_title_tv) })

        // Each period tab triggers a new request, and its summary text is waited for.
        view.findViewById<View>(R.id.must_layout_week_any).performClick()
        StartFlow.waitFor { text(view, R.id.must_summary_tv) == "感情运较旺的一周" }
        // The week view hides the work block and shows the week background.
        assertEquals(View.GONE, view.findViewById<View>(R.id.must_layout_work_any).visibility)
        assertTrue(view.findViewById<View>(R.id.must_week_bg_iv).isShown)
        view.findViewById<View>(R.id.must_layout_month_any).performClick()
        StartFlow.waitFor { text(view, R.id.must_summary_tv) == "事业有进展的一月" }
        assertEquals(4.5f, view.findViewById<BaseRatingBar>(R.id.must_work_rating).rating)
        view.findViewById<View>(R.id.must_layout_year_any).performClick()
        StartFlow.waitFor { text(view, R.id.must_summary_tv) == "财运上升的一年" }
        assertEquals("正财稳定，偏财可期。", text(view, R.id.must_wealth_desc_tv))
        // Back to today, so the switch below starts from the daily view.
        view.findViewById<View>(R.id.must_layout_today_any).performClick()
        StartFlow.waitFor { text(view, R.id.must_summary_tv) == "行动力强的一天" }

        view.findViewById<View>(R.id.must_switch_constellation_any).performClick()
        StartFlow.idle()
        // The switch button opens a dialog with a constellation list.
        val dialog = ShadowDialog.getLatestDialog()
        val stars = rows(dialog.findViewById(R.id.must_constellation_rv))
        assertEquals(listOf("白羊座", "金牛座", "双子座"), stars.map { text(it, R.id.must_name_tv) })
        // The second row picks the second sign; the choice applies only once confirmed.
        stars[1].performClick()
        dialog.findViewById<View>(R.id.must_confirm_any).performClick()
        StartFlow.waitFor { text(view, R.id.must_summary_tv) == "适合理财规划" }
        assertEquals("金牛座", text(view, R.id.must_star_name_tv))
        assertEquals("主宰行星：金星", text(view, R.id.must_star_manager_tv))
        // The confirmed sign is stored in UserInfoPreference.
        assertEquals("金牛座", UserInfoPreference.getInstance().constellation)
        StartFlow.waitFor { rows(view.findViewById(R.id.must_star_chat_rv)).map { text(it, R.id.must_star_chat_title_tv) } == listOf("金牛座的理财之道") }

        // A chat-list row opens the article, titled under the new sign.
        rows(view.findViewById(R.id.must_star_chat_rv))[0].performClick()
        val article = StartFlow.next(page.requireActivity())
        assertEquals("金牛座的运势", text(article, R.id.must_title_tv))
        assertEquals("金牛座重视积累，不宜冒进投资。", text(article, R.id.must_content_tv))
    }

    /** R45: a tip button of the horoscope opens the tip of the saved constellation. */
    @Test
    fun constellationTipOpensFromTheHoroscope() {
        StartFlow.toolsServer()
        savedConstellation("白羊座")
        val page = StartFlow.host(YunShiFragment.getInstance())
        // The love tip button opens TipsDetailActivity for the saved sign.
        page.requireView().findViewById<View>(R.id.must_tip_love_any).performClick()
        val tip = StartFlow.next(page.requireActivity())
        assertTrue(tip is TipsDetailActivity)
        assertEquals("白羊座的爱情", text(tip, R.id.must_title_tv))
        // The title is set at once, but the body loads from the server.
        StartFlow.waitFor { text(tip, R.id.must_content_tv) == "白羊座在爱情中直率热烈，喜欢主动追求。" }
        // The trait tip opens too.
        page.requireView().findViewById<View>(R.id.must_tip_trait_any).performClick()
        assertTrue(StartFlow.next(page.requireActivity()) is TipsDetailActivity)
    }

    /** R46: the two signs picked in the grids are shown with the server's match text. */
    @Test
    fun zodiacMatchOfTwoPickedSigns() {
        StartFlow.toolsServer()
        val page = open { ZodiacMatchActivity.startActivity(it) }
        // The grids are zero-based, so row 9 of the female grid is 鸡 and row 4 of the male grid is
        // 龙, as the result page confirms.
        rows(page.findViewById(R.id.must_female_zodiac_rv))[9].performClick()
        rows(page.findViewById(R.id.must_male_zodiac_rv))[4].performClick()
        page.findViewById<View>(R.id.must_query_zodiac_any).performClick()
        // The query button opens ZodiacMatchResultActivity.
        val result = StartFlow.next(page)
        assertTrue(result is ZodiacMatchResultActivity)
        assertEquals("龙", text(result, R.id.must_zodiac_male_tv))
        assertEquals("鸡", text(result, R.id.must_zodiac_female_tv))
        // The match text arrives from the server after the names are shown.
        StartFlow.waitFor { text(result, R.id.must_match_content_tv) == "龙鸡六合，感情和睦。" }
        assertEquals(listOf("鸡", "龙", "龙鸡六合，感情和睦。"), listOf("女方生肖", "男方生肖", "配对结果").map { labelled(result, it) })
    }

    /** R47: a zodiac sign's lucky traits from the server. */
    @Test
    fun zodiacQueryShowsLuckyTraits() {
        StartFlow.toolsServer()
        // A non-empty keyword, unlike the empty one that closes the screen.
        val page = open { ZodiacQueryResultActivity.startActivity(it, "龙") }
        // The name view filling in marks the end of the load.
        StartFlow.waitFor { text(page, R.id.tvZodiacName) == "龙" }
        assertEquals("吉祥方位：正北", text(page, R.id.tvZodiacFw))
        assertEquals("凶吉数字：1、6、7", text(page, R.id.tvZodiacSz))
        assertEquals("幸运花：龙舌兰", text(page, R.id.tvZodiacXyh))
        assertEquals("吉忌颜色：金色、银色", text(page, R.id.tvZodiacSc))
        assertEquals(listOf("自信果断", "事业有贵人相助", "桃花运旺"), listOf("运势", "事业", "爱情").map { labelled(page, it) })
    }

    /** R49: the first page of one article type is listed; loading more asks for the next page and appends it. */
    @Test
    fun articleListLoadsMore() {
        StartFlow.toolsServer()
        val page = StartFlow.host(ArticlePageFragment.getInstance("yunshi"))
        val list = page.requireView().findViewById<RecyclerView>(R.id.must_article_list_rv)
        // pageIndex holds the next page to ask for, so 2 means the first page has loaded.
        StartFlow.waitFor { page.pageIndex == 2 }
        assertEquals(listOf("白羊座本周爱情运势", "金牛座的理财之道", "双子座的沟通技巧"), rows(list).map { text(it, R.id.must_article_title_tv) })
        // autoLoadMore asks for page 2 and moves pageIndex to 3.
        page.smartRefreshTop.autoLoadMore()
        StartFlow.waitFor { page.pageIndex == 3 }
        // Page 2 of this type is empty: nothing is added twice.
        assertEquals(3, list.adapter!!.itemCount)
        rows(list)[2].performClick()
        val article = StartFlow.next(page.requireActivity())
        // The article title comes from the article type, not the row text.
        assertEquals("运势", text(article, R.id.must_title_tv))
        assertEquals("双子座善于表达，注意倾听他人。", text(article, R.id.must_content_tv))
    }

    /** R50: a known postal code shows its first match's address, which the copy button puts on the clipboard. */
    @Test
    fun zipCodeShowsAndCopiesTheAddress() {
        StartFlow.toolsServer()
        val page = open { ZipCodeActivity.startActivity(it) }
        // A code the server knows.
        page.findViewById<EditText>(R.id.must_zip_content_et).setText("450000")
        assertEquals("450000", labelled(page, "邮政编码"))
        // Tapping the button that shows 查询 sends the query.
        StartFlow.tap(page.window.decorView, "查询")
        // The result area becomes visible once the match has arrived.
        StartFlow.waitFor { page.findViewById<View>(R.id.must_zip_result_any).visibility == View.VISIBLE }
        assertEquals("450000", labelled(page, "查询结果"))
        // The address fields of the first match are joined with tabs.
        assertEquals("河南省\t郑州市\t中原区\t郑州市市区", text(page, R.id.must_zip_address_tv))
        // The copy button puts the exact address text on the clipboard.
        StartFlow.tap(page.window.decorView, "复制地址")
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals("河南省\t郑州市\t中原区\t郑州市市区", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
    }

    /** R51: a city's restricted plate numbers of the server's day; the result opens the city's rules. */
    @Test
    fun trafficRestrictionOfACity() {
        // The server's clock is fixed to this Wednesday in the system zone, and the result line
        // shows that day.
        val wednesday = LocalDateTime.of(2026, 12, 16, 10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        StartFlow.toolsServer { wednesday }
        val page = StartFlow.host(TrafficRestrictionFragment.newInstance())
        val view = page.requireView()
        // Querying with an empty city shows a prompt toast and sends nothing.
        view.findViewById<View>(R.id.must_query_any).performClick()
        StartFlow.idle()
        assertEquals("请输入城市", StartFlow.toastText())
        // A half-second real-time pause before the second query.
        Thread.sleep(500)
        view.findViewById<EditText>(R.id.must_city_et).setText("北京")
        view.findViewById<View>(R.id.must_query_any).performClick()
        StartFlow.waitFor { text(view, R.id.must_result_tv).startsWith("北京") }
        // The result is the city, a space and the date, then a newline and the restricted digits.
        assertEquals("北京 2026-12-16\n限行尾号：3和8", text(view, R.id.must_result_tv))
        assertEquals("北京", labelled(view, "城市"))
        // Tapping the result opens RestrictionRulesLibActivity for that city.
        view.findViewById<View>(R.id.must_result_tv).performClick()
        val rules = StartFlow.next(page.requireActivity())
        assertTrue(rules is RestrictionRulesLibActivity)
        assertEquals("北京限行规则", text(rules, R.id.tv_title))
        assertEquals("工作日7时至20时，五环路以内道路按尾号限行，周末不限行。", text(rules, R.id.must_rules_tv))
        // The back icon finishes the rules screen.
        rules.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(rules.isFinishing)
    }

    /** R52: today's fuel prices under their column headers, one zebra-striped row per region. */
    @Test
    fun gasPricesByRegion() {
        StartFlow.toolsServer()
        val page = open { TodayGasPriceLibActivity.startActivity(it) }
        val list = page.findViewById<RecyclerView>(R.id.must_recycler_view)
        // The server's price list has three regions.
        StartFlow.waitFor { list.adapter!!.itemCount == 3 }
        val first = rows(list)[0]
        assertEquals(listOf("北京", "7.83", "8.33", "9.83", "7.62"), listOf(R.id.must_city_tv, R.id.must_92_tv, R.id.must_95_tv, R.id.must_98_tv, R.id.must_oil_tv).map { text(first, it) })
        // drop(1) skips the window's first text; the five column headers and then the first row's
        // city and first price must follow in order.
        assertEquals(listOf("地区", "92号", "95号", "98号", "0号柴油", "北京", "7.83"), StartFlow.texts(page.window.decorView).drop(1).take(7))
        assertEquals("上海", text(rows(list)[1], R.id.must_city_tv))
        // Rows alternate backgrounds, with the first row FAFAFA and the second white.
        assertEquals(listOf(0xFFFAFAFA.toInt(), 0xFFFFFFFF.toInt()), rows(list).take(2).map { (it.background as ColorDrawable).color })
        page.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(page.isFinishing)
    }

    /** R53: start rolls through the dishes, stop keeps the one shown. */
    @Test
    fun todayEatWhatPicksADish() {
        val page = open { TodayEatWhatActivity.startActivity(it) }
        // Start begins the rolling and the button label changes to stop.
        StartFlow.tap(page.window.decorView, "开始")
        assertEquals("停", text(page, R.id.must_start_tv))
        val seen = HashSet<String>()
        // Twenty samples, 80 ms apart, cover 1.6 s; seeing more than one dish shows the display is
        // changing.
        repeat(20) { StartFlow.idle(Duration.ofMillis(80)); seen.add(text(page, R.id.must_food_tv)) }
        assertTrue(seen.toString(), seen.size > 1)
        // Stop halts the rolling and restores the start label.
        StartFlow.tap(page.window.decorView, "停")
        assertEquals("开始", text(page, R.id.must_start_tv))
        val picked = labelled(page, "今天吃什么")
        // A further second of idle time must leave the picked dish unchanged.
        StartFlow.idle(Duration.ofSeconds(1))
        assertTrue(picked in seen)
        assertEquals(picked, text(page, R.id.must_food_tv))
    }

    /** R55: the password has the typed length and only the chosen sets; a tap on it copies it. */
    @Test
    fun passwordOfChosenLengthAndSets() {
        val page = open { PasswordGenerationActivity.startActivity(it) }
        // Upper case and symbols start on, so these taps turn them off and leave lower case and
        // digits.
        page.findViewById<View>(R.id.must_upper_any).performClick()
        page.findViewById<View>(R.id.must_symbol_any).performClick()
        page.findViewById<EditText>(R.id.must_length_et).setText("20")
        assertEquals("20", labelled(page, "密码长度(4-64位)"))
        page.findViewById<View>(R.id.must_generate_any).performClick()
        val password = labelled(page, "密码(点击复制)")
        // Twenty characters drawn only from lower-case letters and digits.
        assertTrue(password, Regex("[a-z0-9]{20}").matches(password))
        // Tapping the password copies it and shows a toast.
        page.findViewById<View>(R.id.must_result_tv).performClick()
        StartFlow.idle()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals(password, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", StartFlow.toastText())
    }

    /** R55: with every set turned off, or a length out of 4-64, no password is made and the user is told. */
    @Test
    fun passwordRefusesNoSetsOrBadLength() {
        val page = open { PasswordGenerationActivity.startActivity(it) }
        // 3 is below the 4-64 range, so nothing is generated.
        page.findViewById<EditText>(R.id.must_length_et).setText("3")
        page.findViewById<View>(R.id.must_generate_any).performClick()
        StartFlow.idle()
        assertEquals("密码长度为4-64位", StartFlow.toastText())
        // All four sets start on, so tapping each toggle turns every set off.
        for (id in listOf(R.id.must_upper_any, R.id.must_lower_any, R.id.must_digit_any, R.id.must_symbol_any)) {
            page.findViewById<View>(id).performClick()
        }
        page.findViewById<View>(R.id.must_generate_any).performClick()
        StartFlow.idle()
        assertEquals("请至少选择一种字符", StartFlow.toastText())
        // Neither refusal fills the result view.
        assertEquals("", text(page, R.id.must_result_tv))
    }

    /** R56: the home page's device tile shows this device's model, system, screen, memory and storage. */
    @Test
    fun deviceDetailsFromTheHomeTile() {
        val main = StartFlow.home()
        // The home device tile opens DeviceDetailsActivity.
        main.findViewById<View>(R.id.tv_device).performClick()
        val page = StartFlow.next(main)
        assertTrue(page is DeviceDetailsActivity)
        assertEquals("设备信息", text(page, R.id.tv_title))
        // The info view holds one fact per line, and each expected line must be among them.
        val info = text(page, R.id.must_device_info_tv).lines()
        val metrics = page.resources.displayMetrics
        assertTrue(info.toString(), "型号：${Build.MODEL}" in info)
        assertTrue(info.toString(), "Android版本：${Build.VERSION.RELEASE}" in info)
        assertTrue(info.toString(), "屏幕分辨率：${metrics.widthPixels}x${metrics.heightPixels}" in info)
        // Memory is shown as available over total: 3 shl 29 bytes (1.5 GiB) over 4 shl 30 bytes (4
        // GiB), each formatted by Formatter.
        assertTrue(info.toString(), "运行内存：${Formatter.formatFileSize(page, 3L shl 29)} / ${Formatter.formatFileSize(page, 4L shl 30)}" in info)
        // Storage is read from StatFs on the data directory when the assertion runs.
        val storage = StatFs(Environment.getDataDirectory().path)
        assertTrue(info.toString(), "存储空间：${Formatter.formatFileSize(page, storage.availableBytes)} / ${Formatter.formatFileSize(page, storage.totalBytes)}" in info)
        page.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(page.isFinishing)
    }

    /** R57: with the microphone allowed, the level of its samples shows in dB until stopped. */
    @Test
    fun noiseMeterShowsTheMicrophoneLevel() {
        // The microphone permission is granted before the screen opens, so start records without
        // asking.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // A steady tone of amplitude 1000: 20·log10(1000) = 60 dB.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Each read fills the requested part of the buffer with 1000 and reports it fully
            // read.
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                audioData.fill(1000, offsetInShorts, offsetInShorts + sizeInShorts)
                return sizeInShorts
            }
        })
        val page = open { NoiseCheckLibActivity.startActivity(it) }
        StartFlow.tap(page.window.decorView, "开始检测")
        assertEquals("停止检测", text(page, R.id.must_start_tv))
        // Polls until a reading has been converted and shown.
        StartFlow.waitFor { text(page, R.id.must_db_tv) == "60dB" }
        assertEquals("60dB", labelled(page, "当前噪音"))
        // With a steady tone, the maximum equals the current level.
        assertEquals("最大60dB", text(page, R.id.must_max_db_tv))
        assertEquals("一般", text(page, R.id.must_desc_tv))
        // Stopping restores the start label.
        StartFlow.tap(page.window.decorView, "停止检测")
        assertEquals("开始检测", text(page, R.id.must_start_tv))
    }

    /** R57: a refused microphone permission is answered with the code's message, and nothing records. */
    @Test
    fun noiseMeterWithoutMicrophonePermission() {
        val page = open { NoiseCheckLibActivity.startActivity(it) }
        // Without a granted permission, the start tap asks for it.
        page.findViewById<View>(R.id.must_start_any).performClick()
        StartFlow.idle()
        // The permission request recorded by the activity's shadow.
        val asked = shadowOf(page).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        // No system dialog appears in the test, so the denial is delivered by calling the callback
        // with the recorded request code.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        StartFlow.idle()
        assertEquals("需要录音权限才能检测噪音", StartFlow.toastText())
        // The label never changes to the recording state.
        assertNotEquals("停止检测", text(page, R.id.must_start_tv))
    }
}
