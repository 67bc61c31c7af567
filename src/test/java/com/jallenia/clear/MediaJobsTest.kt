package com.jallenia.clear

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.ObservableManager
import com.csxx.cleanmaster.R
import com.jallenia.clear.model.PreviewImageModel
import com.jallenia.clear.ui.activity.ApkCleanerActivity
import com.jallenia.clear.ui.activity.DestroyFileActivity
import com.jallenia.clear.ui.activity.DocumentActivity
import com.jallenia.clear.ui.activity.FreeApkClearActivity
import com.jallenia.clear.ui.activity.ImageListActivity
import com.jallenia.clear.ui.activity.ImageListActivity2
import com.jallenia.clear.ui.activity.ImageViewPreviewActivity
import com.jallenia.clear.ui.activity.KeyAlbumCleanActivity
import com.jallenia.clear.ui.activity.MainImageClearActivity
import com.jallenia.clear.ui.activity.MainVideoClearActivity
import com.jallenia.clear.ui.activity.MusicActivity
import com.jallenia.clear.ui.activity.PhotoAlbumActivity
import com.jallenia.clear.ui.activity.PictureSimilarActivity
import com.jallenia.clear.ui.activity.VideoActivity
import com.jallenia.clear.ui.fragment.InstalledApkListFragment
import com.jallenia.clear.ui.fragment.MainFragment
import com.jallenia.clear.ui.fragment.OtherAlbumFragment
import com.jallenia.clear.ui.fragment.PhoneVideoClearFragment
import com.jallenia.clear.ui.fragment.UninstalledApkListFragment
import com.jallenia.clear.ui.main.MainActivity
import java.io.File
import java.time.Duration
import com.jallenia.clear.StartFlow.media
import com.jallenia.clear.StartFlow.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Media and file management, reached from the home screen with files made on the device. */
@RunWith(RobolectricTestRunner::class)
class MediaJobsTest {

    @After
    fun stop() = StartFlow.endProcess()

    /** D1, D3: image clean groups the album photos; an album opens its grid, whose selection is deleted. */
    @Test
    fun imageCleanGroupsAlbumAndDeletesSelected() {
        val photo = media("DCIM/Camera/a.jpg", mime = "image/jpeg")
        home("IMAGE_KEY", photo)
        val clean = StartFlow.start(Intent(app(), MainImageClearActivity::class.java))
        val rows = clean.findViewById<RecyclerView>(R.id.rcv)
        shows(rows, "相册")
        // A lone photo of its day is no burst: the total is the album's 1 KB alone.
        assertEquals("1.0KB", (clean as MainImageClearActivity).binding.titleText.text.toString() + clean.binding.clearSizeText.text)
        val words = StartFlow.texts(clean.window.decorView)
        assertEquals("可清理", words[words.indexOf("1.0") + 2])
        row(rows, 0).performClick()
        val grid = StartFlow.next(clean) as ImageListActivity
        settle()
        grid.findViewById<View>(R.id.ll_content).performClick()
        assertEquals("已选 1项", grid.findViewById<TextView>(R.id.select_text).text.toString())
        grid.findViewById<View>(R.id.btn_delete).performClick()
        assertFalse(photo.exists())
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
    }

    /** D2: the home card opens video clean, which sorts the videos into categories and shows their total size. */
    @Test
    fun videoCleanShowsCategories() {
        val record = media("Movies/Record_1.mp4", 2048, "video/mp4")
        val main = home("MP4_KEY", record)
        val home = main.supportFragmentManager.fragments.first { it is MainFragment } as MainFragment
        home.getBinding().viewPager.currentItem = 3
        StartFlow.idle()
        val card = home.childFragmentManager.fragments.first { it is PhoneVideoClearFragment } as PhoneVideoClearFragment
        card.getBinding().clickLayout.performClick()
        val clean = StartFlow.next(main) as MainVideoClearActivity
        shows(clean.window.decorView, "录屏")
        val words = StartFlow.texts(clean.window.decorView)
        assertTrue(words.containsAll(listOf("2.0", "KB", "1个")))
        assertEquals("可清理", words[words.indexOf("2.0") + 2])
    }

    /** D5: the slimming tab's 相似图片 tile groups photos taken within seconds and deletes the chosen group. */
    @Test
    fun similarPicturesAreDeleted() {
        val now = System.currentTimeMillis()
        val a = media("DCIM/Camera/s1.jpg", mime = "image/jpeg", time = now)
        val b = media("DCIM/Camera/s2.jpg", mime = "image/jpeg", time = now - 2000)
        val main = home("IMAGE_KEY", b)
        val similar = slimmingTile(main, "相似图片") as PictureSimilarActivity
        shows(similar.findViewById(R.id.vp_list), "全选")
        row(similar.findViewById(R.id.vp_list), 0).findViewById<View>(R.id.ll_select).performClick()
        similar.findViewById<View>(R.id.btn_clean).performClick()
        StartFlow.idle()
        assertFalse(a.exists() || b.exists())
    }

    /** D5: select-all marks every group 取消全选; tapped again it clears the choice, so clean deletes nothing. */
    @Test
    fun similarSelectAllTogglesBack() {
        val now = System.currentTimeMillis()
        val a = media("DCIM/Camera/t1.jpg", mime = "image/jpeg", time = now)
        val b = media("DCIM/Camera/t2.jpg", mime = "image/jpeg", time = now - 1000)
        val similar = slimmingTile(home("IMAGE_KEY", b), "相似图片") as PictureSimilarActivity
        shows(similar.findViewById(R.id.vp_list), "全选")
        val selectAll = similar.mBinding.llSelect
        selectAll.performClick()
        shows(similar.window.decorView, "取消全选")
        selectAll.performClick()
        similar.findViewById<View>(R.id.btn_clean).performClick()
        StartFlow.idle()
        assertTrue(a.exists() && b.exists())
        waitFor { !StartFlow.texts(similar.window.decorView).contains("取消全选") }
    }

    /** D7, P16: the album manager lists camera photos (any DCIM folder) under 相册 on its 其他相册 tab; the album opens its pictures. */
    @Test
    fun photoAlbumManagerListsAlbums() {
        val photo = media("DCIM/Camera/p.jpg", mime = "image/jpeg")
        val shot = media("DCIM/100MEDIA/q.jpg", mime = "image/jpeg")
        val main = home("IMAGE_KEY", shot)
        waitFor { PhotoAlbumActivity.loadedFiles.map { it.filePath }.containsAll(listOf(photo.path, shot.path)) }
        val albums = slimmingTile(main, "相册")
        settle()
        val tabs = albums.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_title)
        tabs.getTabAt(1)!!.select()
        shows(albums.window.decorView, "2个")
        assertTrue(StartFlow.texts(albums.window.decorView).contains("相册"))
        val other = (albums as PhotoAlbumActivity).supportFragmentManager.fragments.first { it is OtherAlbumFragment }
        row(other.requireView().findViewById(R.id.rcv_uninstall), 0).performClick()
        val grid = StartFlow.next(albums) as ImageListActivity
        assertEquals(setOf(photo.path, shot.path), grid.allImages.map { it.filePath }.toSet())
    }

    /** D8, C4: the video manager lists a downloaded video, opens it in a player, and deletes it. */
    @Test
    fun videoManagerOpensAndDeletes() {
        val video = media("Download/v.mp4", mime = "video/mp4")
        val main = home("MP4_KEY", video)
        val manager = slimmingTile(main, "视频") as VideoActivity
        manager.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab).getTabAt(1)!!.select()
        shows(manager.window.decorView, "v.mp4")
        val page = manager.pageAdapter.pageAdapters[1].recyclerView
        row(page, 0).findViewById<View>(R.id.ll_item).performClick()
        val open = shadowOf(manager).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("video/*", open.type)
        row(page, 0).findViewById<View>(R.id.iv_select).performClick()
        pageOf(page).findViewById<View>(R.id.tv_del_btn).performClick()
        confirm()
        waitFor { !video.exists() }
    }

    /** D9: the music manager plays a tapped song and deletes the selected audio file. */
    @Test
    fun musicManagerDeletesSelected() {
        val song = media("Music/s.mp3", mime = "audio/mpeg")
        val main = home("MP3_KEY", song)
        val music = slimmingTile(main, "音频") as MusicActivity
        shows(music.window.decorView, "s.mp3")
        row(music.binding.itemList, 0).findViewById<View>(R.id.ll_item).performClick()
        assertPlays(shadowOf(music).nextStartedActivity, song)
        row(music.binding.itemList, 0).findViewById<View>(R.id.iv_select).performClick()
        music.findViewById<View>(R.id.tv_delete_btn).performClick()
        confirm()
        assertFalse(song.exists())
    }

    /** D10, C9: the document manager shows the pdf tab, and deletes the selection after the confirm dialog. */
    @Test
    fun documentManagerDeletesAfterConfirm() {
        val pdf = media("Documents/r.pdf", mime = "application/pdf")
        val main = home("PDF_KEY", pdf)
        val docs = slimmingTile(main, "文档") as DocumentActivity
        docs.findViewById<View>(R.id.ll_pdf_btn).performClick()
        StartFlow.idle()
        val list = docs.findViewById<RecyclerView>(R.id.rv_item)
        assertTrue(StartFlow.texts(list).toString(), StartFlow.texts(list).any { it.contains("r.pdf") })
        row(list, 0).findViewById<View>(R.id.iv_select).performClick()
        docs.findViewById<View>(R.id.tv_delete_btn).performClick()
        assertTrue(pdf.exists())
        confirm()
        StartFlow.idle()
        assertFalse(pdf.exists())
    }

    /** D4: the free tool lists all images by date; delete, once confirmed, deletes the chosen ones and reports the space freed. */
    @Test
    fun allImagesByDateDeletesChosen() {
        val photo = media("Pictures/d.png", mime = "image/png")
        home("IMAGE_KEY", photo)
        val all = StartFlow.start(Intent(app(), ImageListActivity2::class.java).putExtra("type", "image")) as ImageListActivity2
        val list = all.findViewById<RecyclerView>(R.id.rcv_image)
        assertEquals(2, all.mAdapter.data.size)
        row(list, 1).findViewById<View>(R.id.iv_select).performClick()
        all.findViewById<View>(R.id.btn_delete).performClick()
        confirm()
        assertEquals(1, all.mAdapter.data.size)
        assertFalse(photo.exists())
        val result = StartFlow.next(all)
        assertTrue(StartFlow.texts(result.window.decorView).toString(), StartFlow.texts(result.window.decorView).any { it.startsWith("清理完成") })
    }

    /** D4 rule: a photo found after another date's photos still joins its own date's group. */
    @Test
    fun allImagesByDateKeepEachGroupTogether() {
        val old = System.currentTimeMillis() - 2L * 365 * 86_400_000
        val first = media("Pictures/a.png", mime = "image/png", time = old)
        media("Pictures/b.png", mime = "image/png")
        val last = media("Pictures/c.png", mime = "image/png", time = old)
        home("IMAGE_KEY", first)
        val all = StartFlow.start(Intent(app(), ImageListActivity2::class.java).putExtra("type", "image")) as ImageListActivity2
        val rows = all.mAdapter.data
        assertEquals(listOf(0, 1, 1, 0, 1), rows.map { it.itemType })
        assertEquals(setOf(first.path, last.path), setOf(rows[1].fileBean!!.filePath, rows[2].fileBean!!.filePath))
        assertTrue(rows[2].header === rows[0])
    }

    /** D6, P37: old-photo clean filters by time range (bottom sheet) and deletes the chosen photo after the confirm dialog. */
    @Test
    fun oldPhotosFilteredByTimeAndDeleted() {
        val recent = media("DCIM/Camera/new.jpg", mime = "image/jpeg")
        val old = media("DCIM/Camera/old.jpg", mime = "image/jpeg", time = System.currentTimeMillis() - 3L * 365 * 24 * 3600 * 1000)
        home("IMAGE_KEY", recent)
        val clean = StartFlow.start(Intent(app(), KeyAlbumCleanActivity::class.java)) as KeyAlbumCleanActivity
        waitFor { clean.adapter.data.size == 2 }
        clean.findViewById<View>(R.id.layout_time_option).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_two_year_ago).performClick()
        StartFlow.idle()
        assertEquals("两年前", clean.findViewById<TextView>(R.id.tv_sort_time).text.toString())
        assertEquals(listOf(old.path), clean.adapter.data.map { it.path })
        row(clean.findViewById(R.id.rv_key_image), 0).performClick()
        clean.findViewById<View>(R.id.tv_del_image).performClick()
        confirm()
        waitFor { !old.exists() }
        assertTrue(recent.exists())
        shows(clean.findViewById(R.id.tv_img_count), "找到1张历史照片")
    }

    /** D11, P18, C9: the file shredder lists the images and shreds the selected ones after its confirm dialog. */
    @Test
    fun shredderShredsSelectedImages() {
        val photo = media("Pictures/secret.jpg", mime = "image/jpeg")
        home("IMAGE_KEY", photo)
        val shredder = StartFlow.start(Intent(app(), DestroyFileActivity::class.java)) as DestroyFileActivity
        val images = shredder.imageFragment
        waitFor { images.displayedFiles.isNotEmpty() }
        StartFlow.idle(Duration.ofSeconds(3))
        assertEquals("文件粉碎", shredder.findViewById<TextView>(R.id.tv_title).text.toString())
        val before = ShadowDialog.getLatestDialog()
        images.getDataBinding().titleText.performClick()
        assertTrue(ShadowDialog.getLatestDialog() === before)
        row(images.getDataBinding().recyclerView, 0).findViewById<View>(R.id.iv_select).performClick()
        images.getDataBinding().titleText.performClick()
        confirm()
        waitFor { !photo.exists() }
    }

    /** D13, P14: the package cleaner's 未安装 tab lists a downloaded APK and deletes it after the confirm dialog. */
    @Test
    fun apkCleanerDeletesUninstalledPackage() {
        val apk = downloadedApk("old.apk")
        val main = home("APK_KEY", apk)
        val cleaner = slimmingTile(main, "安装包") as ApkCleanerActivity
        cleaner.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_title).getTabAt(1)!!.select()
        settle()
        val page = cleaner.supportFragmentManager.fragments.first { it is UninstalledApkListFragment } as UninstalledApkListFragment
        waitFor { page.mList.isNotEmpty() }
        page.requireView().findViewById<View>(R.id.iv_select_all).performClick()
        page.requireView().findViewById<View>(R.id.btn_clear).performClick()
        confirm()
        waitFor { !apk.exists() }
        assertTrue(page.mList.isEmpty())
    }

    /** D13: the 已安装 tab's delete asks first; cancelled, it reports nothing as deleted. */
    @Test
    fun installedApkDeleteWaitsForTheConfirm() {
        val apk = downloadedApk("kept.apk")
        val cleaner = slimmingTile(home("APK_KEY", apk), "安装包") as ApkCleanerActivity
        settle()
        val page = cleaner.supportFragmentManager.fragments.first { it is InstalledApkListFragment } as InstalledApkListFragment
        ShadowToast.reset()
        page.binding.button.performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tv_cancel).performClick()
        assertFalse(dialog.isShowing)
        settle()
        assertTrue(StartFlow.toastText() != "删除成功")
    }

    /** D14: the free APK list takes the chosen packages off the list (the file stays, as its code does). */
    @Test
    fun freeApkListRemovesChosenFromList() {
        val apk = downloadedApk("free.apk")
        home("APK_KEY", apk)
        val free = StartFlow.start(Intent(app(), FreeApkClearActivity::class.java)) as FreeApkClearActivity
        assertTrue(free.findViewById<TextView>(R.id.tv_apk_count).text.toString().endsWith("0/1"))
        row(free.findViewById(R.id.recycler_view), 0).findViewById<View>(R.id.iv_select).performClick()
        assertTrue(free.findViewById<TextView>(R.id.tv_apk_count).text.toString().endsWith("1/1"))
        free.findViewById<View>(R.id.btn_delete).performClick()
        assertTrue(free.findViewById<TextView>(R.id.tv_apk_count).text.toString().endsWith("0/0"))
        assertFalse(free.binding.ivSelect.isSelected)
        assertTrue(apk.exists())
    }

    /** D15, C20: the picture preview shows its page count, offers the three wallpaper targets, and a choice starts the download. */
    @Test
    fun previewOffersWallpaperTargets() {
        StartFlow.home()
        val preview = StartFlow.start(
            Intent(app(), ImageViewPreviewActivity::class.java).putExtra("type", 2).putExtra("position", 0)
                .putParcelableArrayListExtra("list", arrayListOf(PreviewImageModel(1, 2, "file:///w.png")))
        ) as ImageViewPreviewActivity
        assertEquals("1/1", preview.findViewById<TextView>(R.id.tv_current_page).text.toString())
        preview.findViewById<View>(R.id.tv_settings).performClick()
        StartFlow.idle()
        val chooser = preview.supportFragmentManager.findFragmentByTag("SetWallpaperDialog")!!.requireView()
        assertEquals(listOf("设为桌面壁纸", "设为锁屏壁纸", "同时设置"), StartFlow.texts(chooser))
        // The picture's address cannot be downloaded here, so the choice ends in the code's failure answer.
        (chooser as android.view.ViewGroup).getChildAt(1).performClick()
        waitFor(state = { "" + ShadowToast.getTextOfLatestToast() }) { ShadowToast.getTextOfLatestToast() == "下载失败！" }
        assertTrue(preview.supportFragmentManager.findFragmentByTag("SetWallpaperDialog") == null)
    }

    /** D2 rules: a WeChat video and a large camera video go to their own categories. */
    @Test
    fun videoCleanSortsWechatAndCameraVideos() {
        val wechat = media("MicroMsg/video/w.mp4", mime = "video/mp4")
        val camera = media("DCIM/Camera/big.mp4", 11 shl 20, "video/mp4")
        home("MP4_KEY", camera)
        waitFor { ObservableManager.instance.getCachedList("MP4_KEY").any { it.filePath == wechat.path } }
        val clean = StartFlow.start(Intent(app(), MainVideoClearActivity::class.java)) as MainVideoClearActivity
        waitFor(state = { clean.albums.toString() }) { clean.albums.isNotEmpty() }
        assertEquals(listOf("相册", "微信"), clean.albums.map { it.albumName })
    }

    /** D5 rule: photos taken more than five seconds apart are not similar, and the clean button hides. */
    @Test
    fun photosFarApartAreNotSimilar() {
        val now = System.currentTimeMillis()
        media("DCIM/Camera/f1.jpg", mime = "image/jpeg", time = now)
        val b = media("DCIM/Camera/f2.jpg", mime = "image/jpeg", time = now - 10_000)
        val main = home("IMAGE_KEY", b)
        val similar = slimmingTile(main, "相似图片")
        shows(similar.window.decorView, "暂未发现相似图片")
        assertEquals(View.GONE, similar.findViewById<View>(R.id.btn_clean).visibility)
    }

    /** D6, C9: with no photo chosen the delete button asks nothing and deletes nothing. */
    @Test
    fun oldPhotoDeleteNeedsSelection() {
        val photo = media("DCIM/Camera/keep.jpg", mime = "image/jpeg")
        home("IMAGE_KEY", photo)
        val clean = StartFlow.start(Intent(app(), KeyAlbumCleanActivity::class.java)) as KeyAlbumCleanActivity
        waitFor { clean.adapter.data.size == 1 }
        val before = ShadowDialog.getLatestDialog()
        clean.findViewById<View>(R.id.tv_del_image).performClick()
        assertTrue(ShadowDialog.getLatestDialog() === before)
        assertTrue(photo.exists())
    }

    /** P18, C9, D11: the shredder's video and music tabs take the scanned files and shred the selected ones; a tapped song plays. */
    @Test
    fun shredderShredsSelectedVideosAndSongs() {
        val video = media("Movies/clip.mp4", mime = "video/mp4")
        val song = media("Music/song.mp3", mime = "audio/mpeg")
        val shredder = shredder(video, song)
        val videos = shredder.videoFragment
        waitFor { videos.allVideos.any { it.filePath == video.path } }
        row(videos.getDataBinding().recyclerView, 0).findViewById<View>(R.id.iv_select).performClick()
        videos.getDataBinding().titleText.performClick()
        confirm()
        waitFor { !video.exists() }
        val music = shredder.musicFragment
        waitFor { music.adapter?.data?.any { it.filePath == song.path } == true }
        row(music.binding.recyclerView, 0).findViewById<View>(R.id.ll_item).performClick()
        assertPlays(shadowOf(shredder).nextStartedActivity, song)
        row(music.binding.recyclerView, 0).findViewById<View>(R.id.iv_select).performClick()
        music.binding.titleText.performClick()
        confirm()
        waitFor { !song.exists() }
    }

    /** P18 rule: leaving the shredder keeps the scanned videos and songs for the other screens. */
    @Test
    fun leavingTheShredderKeepsTheScannedFiles() {
        val video = media("Movies/keep.mp4", mime = "video/mp4")
        val song = media("Music/keep.mp3", mime = "audio/mpeg")
        val shredder = shredder(video, song)
        waitFor { shredder.videoFragment.allVideos.isNotEmpty() && shredder.musicFragment.adapter?.data?.isNotEmpty() == true }
        StartFlow.leave(shredder)
        assertTrue(ObservableManager.instance.getCachedList("MP4_KEY").any { it.filePath == video.path })
        assertTrue(ObservableManager.instance.getCachedList("MP3_KEY").any { it.filePath == song.path })
    }

    // ---- the device and the way there ----

    private fun app() = RuntimeEnvironment.getApplication()

    /** The app's own resource package, an APK that aapt wrote (named in Robolectric's test config). */
    private fun resourceApk(): File {
        val config = java.util.Properties()
        javaClass.classLoader!!.getResourceAsStream("com/android/tools/test_config.properties").use { config.load(it) }
        return File(config.getProperty("android_resource_apk"))
    }

    /** An APK named [name] in Download, indexed as the system scanner would. */
    private fun downloadedApk(name: String): File {
        val apk = File(Environment.getExternalStorageDirectory(), "Download/$name")
        apk.parentFile!!.mkdirs()
        resourceApk().copyTo(apk, true)
        StartFlow.index(apk, "application/vnd.android.package-archive")
        return apk
    }

    /** The file shredder, opened once the scan from home has found [video] and [song]. */
    private fun shredder(video: File, song: File): DestroyFileActivity {
        home("MP4_KEY", video)
        waitFor { ObservableManager.instance.getCachedList("MP3_KEY").any { it.filePath == song.path } }
        return StartFlow.start(Intent(app(), DestroyFileActivity::class.java)) as DestroyFileActivity
    }

    /** Home after the agreement, with all-files access granted, once the media scan has found [file]. */
    private fun home(key: String, file: File): MainActivity {
        val splash = StartFlow.launchSplash()
        StartFlow.grantAllFiles()
        val main = StartFlow.pastStartFlow(StartFlow.agree(splash))
        waitFor { ObservableManager.instance.getCachedList(key).any { it.filePath == file.path } }
        return main
    }

    /** Opens the slimming tab and taps its grid tile [name]. */
    private fun slimmingTile(main: MainActivity, name: String): Activity {
        main.findViewById<View>(R.id.test_3).performClick()
        StartFlow.idle(Duration.ofSeconds(2))
        val grid = main.findViewById<RecyclerView>(R.id.rcv_function)
        val index = (0 until grid.adapter!!.itemCount).first { i ->
            StartFlow.texts(row(grid, i)).contains(name)
        }
        row(grid, index).performClick()
        return StartFlow.next(main)
    }

    private fun row(list: RecyclerView, index: Int) = StartFlow.row(list, index = index)

    /** [started] opens [song] as audio in a player. */
    private fun assertPlays(started: Intent, song: File) {
        assertEquals(Intent.ACTION_VIEW to "audio/*", started.action to started.type)
        assertTrue(started.data.toString(), started.data.toString().endsWith(song.name))
    }

    /** The page view of a pager that holds [view]. */
    private fun pageOf(view: View): View {
        var page = view
        while (page.findViewById<View>(R.id.tv_del_btn) == null) page = page.parent as View
        return page
    }

    /** Waits (main looper and background work) until [view] shows a text containing [text]. */
    private fun shows(view: View, text: String) =
        waitFor(state = { StartFlow.texts(view).toString() }) { StartFlow.texts(view).any { it.contains(text) } }

    /** Lets background work and the main looper run for about a second. */
    private fun settle() = repeat(10) { Thread.sleep(20); StartFlow.idle(Duration.ofMillis(100)) }

    /** Taps 确定/confirm in the latest dialog. */
    private fun confirm() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        StartFlow.idle()
    }
}
