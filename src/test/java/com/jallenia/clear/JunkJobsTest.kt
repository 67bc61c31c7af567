package com.jallenia.clear

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.util.ObservableManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.csxx.cleanmaster.R
import com.jallenia.clear.ui.activity.BigFileClearActivity
import com.jallenia.clear.ui.activity.CleanAdPlugResultActivity
import com.jallenia.clear.ui.activity.CleanAdPlugScanActivity
import com.jallenia.clear.ui.activity.CleanResultActivity
import com.jallenia.clear.ui.activity.KeyEmptyFolderScanActivity
import com.jallenia.clear.ui.activity.EmptyFileClearActivity
import com.jallenia.clear.ui.activity.DestroyFileActivity
import com.jallenia.clear.ui.activity.DepthClearActivity
import com.jallenia.clear.ui.fragment.DepthVoiceFragment
import com.jallenia.clear.bean.FileClear
import v2.ScanCallback
import com.jallenia.clear.ui.activity.NotificationManagerActivity
import com.jallenia.clear.service.NotificationServices
import android.app.Notification
import android.app.NotificationManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import com.jallenia.clear.ui.activity.MFSucceedActivity
import com.jallenia.clear.ui.activity.MainDepthClearActivity
import com.jallenia.clear.ui.activity.RepeatBixFileClearActivity
import com.jallenia.clear.ui.activity.RepeatFileClearActivity
import com.jallenia.clear.ui.activity.ResultActivity
import com.jallenia.clear.ui.activity.RootCleanActivity
import com.jallenia.clear.ui.activity.RootScanActivity
import com.jallenia.clear.ui.activity.RubbishCleanActivity
import com.jallenia.clear.ui.fragment.MainFragment
import android.app.Dialog
import java.io.RandomAccessFile
import org.robolectric.shadows.ShadowDialog
import com.jallenia.clear.ui.activity.TrashClearActivity
import com.jallenia.clear.ui.activity.TrashDetailActivity
import com.jallenia.clear.ui.fragment.PhoneTrashClearFragment
import com.jallenia.clear.StartFlow.media
import com.jallenia.clear.StartFlow.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Jobs of junk and file cleaning. */
@RunWith(RobolectricTestRunner::class)
class JunkJobsTest {

    @After
    fun stop() = StartFlow.endProcess()

    private val root get() = Environment.getExternalStorageDirectory()

    /** Starts the activity that [from] asked for, waiting up to [seconds] (some steps wait in real time). */
    private fun nextOf(from: Activity, seconds: Long = 15): Activity {
        waitFor(seconds) { shadowOf(from).peekNextStartedActivity() != null }
        return StartFlow.next(from)
    }

    /** Home after the agreement, with all-files access, once the media index scan listed [files]. */
    private fun homeAfterScan(vararg files: File): Activity {
        StartFlow.grantAllFiles()
        val keys = listOf("BIG_KEY", "CLEAR_KEY", "MP4_KEY", "ZIP_KEY", "TXT_KEY")
        val home = StartFlow.home()
        waitFor {
            files.all { f -> keys.any { k -> ObservableManager.instance.getCachedList(k).any { it.filePath == f.path } } }
        }
        return home
    }

    private fun home(main: Activity) = (main as FragmentActivity).supportFragmentManager.fragments
        .first { it is MainFragment } as MainFragment

    /** Taps the drawn item of [list] named [label]. */
    private fun clickRow(list: RecyclerView, label: String) = StartFlow.row(list, label).performClick()

    /** B1: the cached junk files are listed preselected and the clear button deletes them. */
    @Test
    fun trashClearDeletesTheListedJunk() {
        val junk = media("Android/data/com.some.app/cache/a.tmp", 3000)
        val main = homeAfterScan(junk)
        main.startActivity(Intent(main, TrashClearActivity::class.java).putExtra("isFromStartFlow", true))
        val clear = StartFlow.next(main)
        waitFor { runCatching { (clear as TrashClearActivity).mList.size == 1 }.getOrDefault(false) && clear.text(R.id.btn_clear) != "清理0.00MB" }
        StartFlow.idle(Duration.ofSeconds(6))
        val tick = StartFlow.row(clear.view(R.id.rcvTrash), index = 0).findViewById<View>(R.id.iv_select)
        tick.performClick()
        assertTrue(clear.text(R.id.btn_clear), clear.text(R.id.btn_clear).startsWith("清理0"))
        tick.performClick()
        clear.view<View>(R.id.btn_clear).performClick()
        StartFlow.idle(Duration.ofSeconds(4))
        assertFalse(junk.exists())
        val result = shadowOf(clear).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, result.component!!.className)
        assertTrue(clear.isFinishing)
    }

    /** C10, C5: with the row unticked the clear button only warns; select-all selects again. */
    @Test
    fun trashClearNeedsASelection() {
        val junk = media("Android/data/com.some.app/cache/b.log", 2048)
        val main = homeAfterScan(junk)
        main.startActivity(Intent(main, TrashClearActivity::class.java))
        val clear = StartFlow.next(main)
        waitFor { runCatching { (clear as TrashClearActivity).mList.size == 1 }.getOrDefault(false) && clear.text(R.id.btn_clear) != "清理0.00MB" }
        StartFlow.idle(Duration.ofSeconds(6))
        StartFlow.row(clear.view(R.id.rcvTrash), index = 0).findViewById<View>(R.id.iv_select).performClick()
        assertTrue(clear.text(R.id.tv_total_size), clear.text(R.id.tv_total_size).startsWith("0"))
        clear.view<View>(R.id.btn_clear).performClick()
        StartFlow.idle(Duration.ofSeconds(4))
        assertEquals("请至少选中一项再进行垃圾清理", ShadowToast.getTextOfLatestToast())
        assertTrue(junk.exists())
        clear.view<View>(R.id.iv_select).performClick()
        assertTrue(clear.text(R.id.btn_clear), clear.text(R.id.btn_clear).startsWith("清理2"))
    }

    /** P2, B2: the home junk card scans, its detail page lists the junk, one-tap clean deletes it. */
    @Test
    fun homeJunkCardScansShowsDetailsAndCleans() {
        val junk = media("Android/data/com.some.app/cache/c.tmp", 4096)
        val main = homeAfterScan(junk) as FragmentActivity
        val card = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is PhoneTrashClearFragment }.requireView()
        card.findViewById<View>(R.id.tv_detail).performClick()
        val detail = StartFlow.next(main)
        assertTrue(detail is TrashDetailActivity)
        waitFor { runCatching { (detail as TrashDetailActivity).fileList.size == 1 }.getOrDefault(false) }
        StartFlow.row(detail.view(R.id.rcv_trash), index = 0)
        // Select-all off leaves nothing to clean.
        StartFlow.idle()
        (detail as TrashDetailActivity).binding.ivSelect.performClick()
        assertEquals("清理0.00MB", detail.text(R.id.btn_clear))
        detail.finish()
        card.findViewById<View>(R.id.rl_click).performClick()
        StartFlow.idle(Duration.ofSeconds(8))
        assertEquals("一键清理", card.findViewById<TextView>(R.id.tv_click).text.toString())
        card.findViewById<View>(R.id.rl_click).performClick()
        waitFor { !junk.exists() }
        assertFalse(junk.exists())
    }

    /** B4: the home "深度清理" card scans in five steps, then its button deletes the cached big and junk files. */
    @Test
    fun depthCleanFromHomeDeletesCachedFiles() {
        val junk = media("Android/data/com.some.app/cache/d.tmp", 5000)
        val big = media("Download/movie.mp4", 9000)
        val main = homeAfterScan(junk, big)
        clickRow(home(main).getBinding().rvSecond, "深度清理")
        val depth = StartFlow.next(main) as MainDepthClearActivity
        StartFlow.idle(Duration.ofSeconds(7))
        assertTrue(depth.binding.tvScanner.text.toString(), depth.binding.tvScanner.text.startsWith("清理"))
        depth.binding.btnScanner.performClick()
        waitFor { !junk.exists() && !big.exists() }
        assertFalse(junk.exists())
        assertFalse(big.exists())
        StartFlow.idle(Duration.ofSeconds(10))
        assertEquals(ResultActivity::class.java.name, shadowOf(depth).nextStartedActivity.component!!.className)
    }

    /** B10, C8: the home "重复文件清理" card groups same-named files and its clean button deletes them. */
    @Test
    fun duplicateFilesFromHomeAreDeleted() {
        val first = media("Download/dup.zip", 1000)
        val second = media("Documents/dup.zip", 2000)
        val single = media("Download/single.zip", 500)
        val main = homeAfterScan(first, second, single)
        clickRow(home(main).getBinding().rvOther, "重复文件清理")
        val dup = StartFlow.next(main) as RepeatBixFileClearActivity
        waitFor { dup.binding.rcvFile.visibility == View.VISIBLE && dup.binding.tvRepeatSize.text.toString() == "1" }
        assertEquals("1", labelled(dup, "重复文件"))
        StartFlow.row(dup.binding.rcvFile, index = 0)
        dup.binding.llStartBg.performClick()
        assertFalse(first.exists())
        assertFalse(second.exists())
        assertTrue(single.exists())
        assertEquals(RepeatBixFileClearActivity::class.java.name, shadowOf(dup).nextStartedActivity.component!!.className)
    }

    /** P10, B5: the home "根目录清理" tile animates, its result page opens the root scan, which deletes the root junk. */
    @Test
    fun rootCleanFromHomeDeletesRootJunk() {
        StartFlow.grantAllFiles()
        val log = File(root, "debug.log").apply { writeText("log") }
        val hidden = File(root, ".trace").apply { writeBytes(ByteArray(2048)) }
        val kept = File(root, "data.dat").apply { writeText("keep") }
        val catalog = File(root, "catalog.pdf").apply { writeText("mine") }
        val main = StartFlow.home()
        clickRow(home(main).getBinding().rvClear, "根目录清理")
        val result = nextOf(main) as ResultActivity
        val scan = nextOf(result) as RootScanActivity
        waitFor { scan.binding.rootFileList.adapter!!.itemCount == 2 }
        assertEquals(2, scan.binding.rootFileList.adapter!!.itemCount)
        scan.binding.stvClean.performClick()
        val clean = StartFlow.next(scan) as RootCleanActivity
        waitFor { !log.exists() && !hidden.exists() }
        assertFalse(log.exists() || hidden.exists())
        assertTrue(kept.exists() && catalog.exists())
        val done = nextOf(clean) as CleanResultActivity
        assertTrue(done.binding.tvResultTips.text.startsWith("成功清理"))
    }

    /** B6: the empty-folder scan lists empty folders, and the clean deletes them. */
    @Test
    fun emptyFoldersAreFoundAndDeleted() {
        StartFlow.grantAllFiles()
        val empty = File(root, "Pictures/old/empty").apply { mkdirs() }
        File(root, "Music/a.txt").apply { parentFile!!.mkdirs(); writeText("a") }
        val main = StartFlow.home()
        main.startActivity(Intent(main, KeyEmptyFolderScanActivity::class.java))
        val scan = StartFlow.next(main) as KeyEmptyFolderScanActivity
        waitFor { scan.getAdapter().data.contains(empty.path) }
        assertTrue(scan.getAdapter().data.contains(empty.path))
        val count = scan.getAdapter().selected.size
        val firstRow = StartFlow.texts(StartFlow.row(scan.binding.rvRootFile, index = 0)).first()
        val shown = StartFlow.texts(scan.window.decorView)
        assertEquals(shown.indexOf("可清理的空文件夹（点击取消或勾选）") + 1, shown.indexOf(firstRow))
        StartFlow.tap(scan.window.decorView, "立即清理")
        val clean = StartFlow.next(scan) as RootCleanActivity
        waitFor { !empty.exists() }
        assertFalse(empty.exists())
        assertTrue(File(root, "Music/a.txt").exists())
        val done = nextOf(clean) as CleanResultActivity
        assertEquals("已清理${count}个空文件夹", done.binding.tvResultTips.text.toString())
    }

    /** B8: files over 200 MiB are listed; the ticked one is deleted by clear. */
    @Test
    fun largeFilesAreListedAndDeleted() {
        StartFlow.grantAllFiles()
        val huge = File(root, "Movies/huge.mkv").apply { parentFile!!.mkdirs() }
        RandomAccessFile(huge, "rw").use { it.setLength(201L shl 20) }
        val small = File(root, "Movies/small.mkv").apply { writeBytes(ByteArray(1000)) }
        val main = StartFlow.home()
        main.startActivity(Intent(main, BigFileClearActivity::class.java))
        val big = StartFlow.next(main) as BigFileClearActivity
        waitFor { big.bigFiles.size == 1 }
        assertEquals(1, big.binding.rcvFile.adapter!!.itemCount)
        StartFlow.row(big.binding.rcvFile, index = 0).findViewById<View>(R.id.iv_select).performClick()
        big.binding.btnClear.performClick()
        assertFalse(huge.exists())
        assertTrue(small.exists())
    }

    /** B8: a big file whose path has no dot is listed too. */
    @Test
    fun largeFileWithoutExtensionIsListed() {
        StartFlow.grantAllFiles()
        val huge = File(root, "Movies/huge").apply { parentFile!!.mkdirs() }
        RandomAccessFile(huge, "rw").use { it.setLength(201L shl 20) }
        val main = StartFlow.home()
        main.startActivity(Intent(main, BigFileClearActivity::class.java))
        val big = StartFlow.next(main) as BigFileClearActivity
        waitFor { big.bigFiles.size == 1 }
        assertEquals(listOf(huge.path), big.bigFiles.map { it.filePath })
    }

    /** B9: the cached big-file list is shown and the confirmed delete removes the selected files. */
    @Test
    fun cachedBigFileListDeletesAfterConfirm() {
        val video = media("DCIM/clip.mp4", 7000)
        val main = homeAfterScan(video)
        main.startActivity(Intent(main, RepeatFileClearActivity::class.java))
        val list = StartFlow.next(main) as RepeatFileClearActivity
        StartFlow.idle(Duration.ofSeconds(4))
        assertEquals(1, list.binding.rcvFile.adapter!!.itemCount)
        StartFlow.row(list.binding.rcvFile, index = 0)
        list.binding.btnClear.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        assertFalse(video.exists())
    }

    /** B3: the rubbish scan counts up, and its clean deletes the cached files and opens the success page. */
    @Test
    fun rubbishCleanDeletesCachedFiles() {
        val junk = media("Android/data/com.some.app/cache/r.tmp", 6000)
        val main = homeAfterScan(junk)
        main.startActivity(Intent(main, RubbishCleanActivity::class.java))
        val clean = StartFlow.next(main) as RubbishCleanActivity
        StartFlow.idle(Duration.ofSeconds(15))
        clean.binding.btnScanner.performClick()
        waitFor { !junk.exists() }
        assertFalse(junk.exists())
        StartFlow.idle(Duration.ofSeconds(10))
        assertEquals(MFSucceedActivity::class.java.name, shadowOf(clean).nextStartedActivity.component!!.className)
    }

    /** B11: the ad-plugin scan finds a count, and its clean reports the same count on the result page. */
    @Test
    fun adPluginScanCleansAndReports() {
        val main = StartFlow.home()
        main.startActivity(Intent(main, CleanAdPlugScanActivity::class.java))
        val scan = StartFlow.next(main) as CleanAdPlugScanActivity
        waitFor(15) { scan.binding.tvScanResult.text.startsWith("检查到") }
        val found = Regex("检查到(\\d+)个恶意广告插件").find(scan.binding.tvScanResult.text)!!.groupValues[1]
        scan.binding.stvCleanAdPlug.performClick()
        val result = nextOf(scan) as CleanAdPlugResultActivity
        assertEquals("已清理${found}个广告插件", result.binding.adCountText.text.toString())
    }

    /** B7: the variant empty-folder screen lists and counts the empty folders it finds. */
    @Test
    fun emptyFolderVariantCountsEmptyFolders() {
        StartFlow.grantAllFiles()
        val empty = File(root, "Download/none").apply { mkdirs() }
        val scan = emptyFolderVariant()
        assertEquals("${scan.emptyFolders.size}个", scan.binding.tvTotalEmptyFolders.text.toString())
        assertEquals("${scan.emptyFolders.size}个", labelled(scan, "空文件夹"))
        assertTrue(scan.emptyFolders.any { it.filePath == empty.path })
        StartFlow.row(scan.binding.rcvFolders, index = 0)
    }

    /** C7: the variant screen's clean deletes only the selected empty folders; with none selected it only warns. */
    @Test
    fun emptyFolderVariantDeletesSelectedFolders() {
        StartFlow.grantAllFiles()
        val keep = File(root, "Download/keep").apply { mkdirs() }
        val gone = File(root, "Download/gone").apply { mkdirs() }
        val scan = emptyFolderVariant()
        fun toggle(i: Int) = StartFlow.row(scan.binding.rcvFolders, index = i).findViewById<View>(R.id.iv_selector).performClick()
        scan.emptyFolders.indices.forEach { toggle(it) }
        scan.binding.btnClean.performClick()
        assertEquals("请选择需要清理的内容", ShadowToast.getTextOfLatestToast())
        toggle(scan.emptyFolders.indexOfFirst { it.filePath == gone.path })
        scan.binding.btnClean.performClick()
        assertFalse(gone.exists())
        assertTrue(keep.exists())
        StartFlow.idle(Duration.ofSeconds(3))
        assertEquals("已清理1个空文件夹", scan.binding.tvResult.text.toString())
    }

    private fun emptyFolderVariant(): EmptyFileClearActivity {
        val main = StartFlow.home()
        main.startActivity(Intent(main, EmptyFileClearActivity::class.java))
        val scan = StartFlow.next(main) as EmptyFileClearActivity
        // The scan's end hides its animation; the result view is shown from the start.
        waitFor { scan.binding.layoutScanAnim.visibility == View.GONE }
        return scan
    }

    /** B12: notifications the listener captured are listed by app from the home "通知栏清理" tile. */
    @Test
    fun notificationCleanupListsCapturedNotifications() {
        val list = capturedNotificationList()
        assertEquals(2, list.binding.rcvNotifications.adapter!!.itemCount)
        StartFlow.row(list.binding.rcvNotifications, index = 1)
    }

    /** C11: the clear button empties the captured list, posts the clearing marker and opens the result page. */
    @Test
    fun notificationClearPostsMarkerAndShowsResult() {
        val list = capturedNotificationList()
        list.binding.tvClear.performClick()
        assertTrue(NotificationServices.notificationsByPackage.isEmpty())
        val posted = shadowOf(list.getSystemService(NotificationManager::class.java)).getNotification(11)
        assertTrue(posted.extras.getBoolean("cssq.clear.notification"))
        assertEquals(ResultActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
    }

    /** Home after a captured notification of an installed app, then the list screen its tile opens. */
    private fun capturedNotificationList(): NotificationManagerActivity {
        StartFlow.grantAllFiles()
        NotificationServices.notificationsByPackage.clear()
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            "${app.packageName}/${NotificationServices::class.java.name}")
        val shop = PackageInfo().apply {
            packageName = "com.shop.app"
            applicationInfo = ApplicationInfo().apply { packageName = "com.shop.app"; name = "Shop" }
        }
        shadowOf(app.packageManager).installPackage(shop)
        shadowOf(app.packageManager).setApplicationIcon("com.shop.app", ColorDrawable(Color.RED))
        val notification = Notification.Builder(app, "news").setContentTitle("Sale").setContentText("Today only").build()
        Robolectric.buildService(NotificationServices::class.java).create().get().onNotificationPosted(
            StatusBarNotification("com.shop.app", "com.shop.app", 7, null, Process.myUid(), 0, notification,
                Process.myUserHandle(), null, System.currentTimeMillis())
        )
        assertEquals(setOf("com.shop.app"), NotificationServices.notificationsByPackage.keys)
        val main = StartFlow.home()
        clickRow(home(main).getBinding().rvClear, "通知栏清理")
        return nextOf(main) as NotificationManagerActivity
    }

    /** C6: the shredder's image tab filters by age: "最近7天" shows only this week's pictures. */
    @Test
    fun shredderImagesFilterByAge() {
        val recent = media("DCIM/new.jpg", 300, "image/jpeg")
        val old = media("DCIM/old.jpg", 300, "image/jpeg", System.currentTimeMillis() - 400L * 86_400_000)
        StartFlow.grantAllFiles()
        val main = StartFlow.home()
        main.startActivity(Intent(main, DestroyFileActivity::class.java))
        val shredder = StartFlow.next(main) as DestroyFileActivity
        shredder.getDataBinding().tvRepeatScan.performClick()
        val images = shredder.imageFragment
        waitFor { images.allFiles.size == 2 }
        images.getDataBinding().tipText.performClick()
        images.popupWindow!!.contentView.findViewById<View>(R.id.popup_but_depth_seven).performClick()
        assertEquals("最近7天", images.getDataBinding().tipText.text.toString())
        assertEquals(listOf(recent.path), images.displayedFiles.map { it.filePath })
        assertTrue(old.exists())
    }
    /** C6: the WeChat deep-clean voice tab filters by age: "最近7天" keeps only this week's voice files. */
    @Test
    fun deepCleanVoiceFilterByAge() {
        StartFlow.grantAllFiles()
        val recent = media("tencent/voice/new.amr", 300)
        val old = media("tencent/voice/old.amr", 300, time = System.currentTimeMillis() - 400L * 86_400_000)
        val main = StartFlow.home()
        ObservableManager.instance.scanCallback = ScanCallback(
            arrayListOf(FileClear(null, recent.path, "WX_MP3_KEY", 0), FileClear(null, old.path, "WX_MP3_KEY", 0)), 0, 2)
        main.startActivity(Intent(main, DepthClearActivity::class.java))
        val depth = StartFlow.next(main) as DepthClearActivity
        lateinit var voice: DepthVoiceFragment
        waitFor { depth.supportFragmentManager.fragments.filterIsInstance<DepthVoiceFragment>().firstOrNull()?.also { voice = it }?.allItems?.size == 2 }
        voice.requireBinding().tipText.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<View>(R.id.popup_but_depth_seven).performClick()
        assertEquals("最近7天", voice.requireBinding().tipText.text.toString())
        assertEquals(listOf(recent.path), voice.displayList.flatMap { it.items!! }.map { (it.file as File).path })
        // Turned, the screen comes back without its handed-over scan and closes, as it does with none.
        val again = StartFlow.recreate(depth)
        waitFor { again.isFinishing }
        assertEquals("传递数据为空！", StartFlow.toastText())
    }
}
