package com.jallenia.clear

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.format.Formatter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.csxx.cleanmaster.R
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

/** Jobs of issue #24: horoscope, zodiac, articles and the life tools (R44-R53, R55-R57). */
@RunWith(RobolectricTestRunner::class)
class LifeToolsJobsTest {

    @After
    fun stop() {
        ShadowAudioRecord.clearSource()
        StartFlow.endProcess()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** Runs a screen's own starter from a plain host activity and starts the activity it asked for. */
    private fun open(starter: (Context) -> Unit): Activity {
        val host = StartFlow.start(Intent(app, FragmentActivity::class.java))
        starter(host)
        return StartFlow.next(host)
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** R48: the article screen titles the zodiac's article type and shows the content without "|". */
    @Test
    fun zodiacArticleShowsTitleAndContent() {
        val page = open { ZodiacTextDetailActivity.launch(it, "hunlian", "白羊座", "本周桃花", "2026-12-16", "缘分|将至|") }
        assertEquals("白羊座的婚恋", text(page, R.id.must_title_tv))
        assertEquals("本周桃花", text(page, R.id.must_sub_title_tv))
        assertEquals("2026-12-16", text(page, R.id.must_date_tv))
        assertEquals("缘分将至", text(page, R.id.must_content_tv))
    }

    /** R47: an empty keyword is answered "加载错误" and the screen closes before any request. */
    @Test
    fun zodiacQueryWithoutKeywordCloses() {
        val page = open { ZodiacQueryResultActivity.startActivity(it, "") }
        assertEquals("加载错误", ShadowToast.getTextOfLatestToast())
        assertTrue(page.isFinishing)
    }

    /** R50: a postal code that is not six digits without a leading 0 is refused. */
    @Test
    fun zipCodeRefusesAMalformedCode() {
        val page = open { ZipCodeActivity.startActivity(it) }
        page.findViewById<EditText>(R.id.must_zip_content_et).setText("045000")
        page.findViewById<View>(R.id.must_zip_query_any).performClick()
        assertEquals("请输入正确的邮政编码", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, page.findViewById<View>(R.id.must_zip_result_any).visibility)
    }

    /** R53: start rolls through the dishes, stop keeps the one shown. */
    @Test
    fun todayEatWhatPicksADish() {
        val page = open { TodayEatWhatActivity.startActivity(it) }
        val start = page.findViewById<View>(R.id.must_start_any)
        start.performClick()
        assertEquals("停", text(page, R.id.must_start_tv))
        val seen = HashSet<String>()
        repeat(20) { StartFlow.idle(Duration.ofMillis(80)); seen.add(text(page, R.id.must_food_tv)) }
        assertTrue(seen.toString(), seen.size > 1)
        start.performClick()
        assertEquals("开始", text(page, R.id.must_start_tv))
        val picked = text(page, R.id.must_food_tv)
        StartFlow.idle(Duration.ofSeconds(1))
        assertTrue(picked in seen)
        assertEquals(picked, text(page, R.id.must_food_tv))
    }

    /** R55: the password has the typed length and only the chosen sets; a tap on it copies it. */
    @Test
    fun passwordOfChosenLengthAndSets() {
        val page = open { PasswordGenerationActivity.startActivity(it) }
        page.findViewById<View>(R.id.must_upper_any).performClick()
        page.findViewById<View>(R.id.must_symbol_any).performClick()
        page.findViewById<EditText>(R.id.must_length_et).setText("20")
        page.findViewById<View>(R.id.must_generate_any).performClick()
        val password = text(page, R.id.must_result_tv)
        assertTrue(password, Regex("[a-z0-9]{20}").matches(password))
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
        page.findViewById<EditText>(R.id.must_length_et).setText("3")
        page.findViewById<View>(R.id.must_generate_any).performClick()
        StartFlow.idle()
        assertEquals("密码长度为4-64位", StartFlow.toastText())
        for (id in listOf(R.id.must_upper_any, R.id.must_lower_any, R.id.must_digit_any, R.id.must_symbol_any)) {
            page.findViewById<View>(id).performClick()
        }
        page.findViewById<View>(R.id.must_generate_any).performClick()
        StartFlow.idle()
        assertEquals("请至少选择一种字符", StartFlow.toastText())
        assertEquals("", text(page, R.id.must_result_tv))
    }

    /** R56: the home page's device tile shows this device's model, system, screen, memory and storage. */
    @Test
    fun deviceDetailsFromTheHomeTile() {
        val main = StartFlow.home()
        main.findViewById<View>(R.id.tv_device).performClick()
        val page = StartFlow.next(main)
        assertTrue(page is DeviceDetailsActivity)
        assertEquals("设备信息", text(page, R.id.tv_title))
        val info = text(page, R.id.must_device_info_tv).lines()
        val metrics = page.resources.displayMetrics
        assertTrue(info.toString(), "型号：${Build.MODEL}" in info)
        assertTrue(info.toString(), "Android版本：${Build.VERSION.RELEASE}" in info)
        assertTrue(info.toString(), "屏幕分辨率：${metrics.widthPixels}x${metrics.heightPixels}" in info)
        assertTrue(info.toString(), "运行内存：${Formatter.formatFileSize(page, 3L shl 29)} / ${Formatter.formatFileSize(page, 4L shl 30)}" in info)
        page.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(page.isFinishing)
    }

    /** R57: with the microphone allowed, the level of its samples shows in dB until stopped. */
    @Test
    fun noiseMeterShowsTheMicrophoneLevel() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // A steady tone of amplitude 1000: 20·log10(1000) = 60 dB.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                audioData.fill(1000, offsetInShorts, offsetInShorts + sizeInShorts)
                return sizeInShorts
            }
        })
        val page = open { NoiseCheckLibActivity.startActivity(it) }
        page.findViewById<View>(R.id.must_start_any).performClick()
        assertEquals("停止检测", text(page, R.id.must_start_tv))
        StartFlow.waitFor { text(page, R.id.must_db_tv) == "60dB" }
        assertEquals("最大60dB", text(page, R.id.must_max_db_tv))
        assertEquals("一般", text(page, R.id.must_desc_tv))
        page.findViewById<View>(R.id.must_start_any).performClick()
        assertEquals("开始检测", text(page, R.id.must_start_tv))
    }

    /** R57: a refused microphone permission is answered with the code's message, and nothing records. */
    @Test
    fun noiseMeterWithoutMicrophonePermission() {
        val page = open { NoiseCheckLibActivity.startActivity(it) }
        page.findViewById<View>(R.id.must_start_any).performClick()
        StartFlow.idle()
        val asked = shadowOf(page).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        StartFlow.idle()
        assertEquals("需要录音权限才能检测噪音", StartFlow.toastText())
        assertNotEquals("停止检测", text(page, R.id.must_start_tv))
    }
}
