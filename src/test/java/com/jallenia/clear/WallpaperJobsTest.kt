package com.jallenia.clear

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.wallpaper.ApiHolder
import cache.CacheStore
import com.csxx.cleanmaster.R
import com.jallenia.clear.StartFlow.waitFor
import com.jallenia.clear.ui.fragment.WallpaperFragment
import com.ralterix.android.tools.common.MMKVUtil
import com.ralterix.android.tools.downloader.AriaDownloadManagement
import com.ralterix.android.tools.widget.emoticons.BaseWallpaperListModel
import com.ralterix.android.tools.widget.emoticons.HeadImageBrowseActivity
import com.ralterix.android.tools.widget.wallpaper.ImageViewPreviewActivity
import com.ralterix.android.tools.widget.wallpaper.PreviewImageModel
import com.ralterix.android.tools.widget.wallpaper.VideoLiveWallpaperService
import com.ralterix.android.tools.widget.wallpaper.WallpaperUtils
import com.ralterix.android.tools.widget.wallpaper.WallpaperVideoFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import wallpaperserver.LocalWallpaperServer
import com.jallenia.clear.ui.fragment.WallpaperVideoFragment as CleanerGridFragment

/**
 * Wallpapers, live wallpaper and avatars, fed by the wallpaper server's stand-in. Robolectric's
 * own WallpaperManager shadow can't load on SDK 35 (it needs a class that android-all 15 lacks), so the
 * device's WallpaperManager is played by [Wallpapers], which keeps what it is asked to set.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WallpaperJobsTest.Wallpapers::class])
class WallpaperJobsTest {

    @Implements(WallpaperManager::class)
    class Wallpapers {
        @Implementation
        fun setBitmap(bitmap: Bitmap, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
            set.add(which to bitmap)
            return 1
        }

        companion object {
            val set = java.util.concurrent.CopyOnWriteArrayList<Pair<Int, Bitmap>>()
        }
    }

    /** One stand-in for the JVM: the wallpaper clients keep the address they first read. */
    private object Server {
        val it = LocalWallpaperServer().start()
    }

    private val server = Server.it

    @Before
    fun pointAtStandIn() {
        CacheStore.put(ApiHolder.SERVER_KEY, server.url)
        server.requests.clear()
        Wallpapers.set.clear()
    }

    @After
    fun stop() {
        StartFlow.endProcess()
    }

    /** P33: the wallpaper tab asks for the class list and shows the code's empty text; the grid asks page 1, then page 2 on load-more. */
    @Test
    fun wallpaperTabAndGridAskTheServer() {
        val tab = StartFlow.host(WallpaperFragment())
        waitFor(state = { server.requests.toString() + StartFlow.toastText() }) { StartFlow.toastText() == "请求服务失败！0" }
        assertEquals("/wallpaper/getClassList", server.requests.single())
        assertEquals("暂无更多内容", tab.requireView().findViewById<TextView>(R.id.tv_null_data).text.toString())

        val grid = CleanerGridFragment().apply { arguments = android.os.Bundle().apply { putInt("classId", 1) } }
        tab.parentFragmentManager.beginTransaction().add(android.R.id.content, grid).commitNow()
        waitFor(state = { server.requests.toString() + StartFlow.toastText() }) { StartFlow.toastText() == "success" }
        assertEquals("/wallpaper/getList 1 1 20", server.requests.last())
        // A second layout pass, as a device's window gives it: the grid takes its parent's height from the first.
        val rv = grid.requireView().findViewById<RecyclerView>(R.id.fragment_video_recycler).apply { requestLayout() }
        StartFlow.idle()
        assertEquals(20, rv.adapter!!.itemCount)
        assertTrue(rv.childCount > 0)
        StartFlow.idle(Duration.ofSeconds(3))
        grid.requireView().findViewById<SmartRefreshLayout>(R.id.fragment_video_smart).autoLoadMore()
        waitFor(state = { server.requests.toString() + StartFlow.toastText() }) { server.requests.last() == "/wallpaper/getList 1 2 20" }
    }

    /** P33 rule: offline, the wallpaper tab shows the network text. */
    @Test
    fun wallpaperTabOfflineShowsNetworkText() {
        offline()
        val tab = StartFlow.host(WallpaperFragment())
        waitFor { tab.requireView().findViewById<TextView>(R.id.tv_null_data).text.toString() == "检查网络重试~" }
    }

    /** R41: the video grid of a class fills from page 1, load-more appends page 2, and a tap opens the preview with the list. */
    @Test
    fun videoGridPagesAndOpensPreview() {
        val page = StartFlow.host(WallpaperVideoFragment.newInstance(1))
        val grid = page.requireView().findViewById<RecyclerView>(R.id.fragment_video_recycler)
        waitFor(state = { server.requests.toString() + StartFlow.toastText() }) { page.adapter!!.data.size == 20 && (page.adapter!!.data[0] as com.ralterix.android.tools.widget.net.VideoItemBean).id == 1001 }
        StartFlow.idle(Duration.ofSeconds(3))
        page.requireView().findViewById<SmartRefreshLayout>(R.id.fragment_video_smart).autoLoadMore()
        waitFor(state = { server.requests.toString() + StartFlow.toastText() }) { page.adapter!!.data.size == 25 }
        assertEquals(listOf("/video/getList 1 1 20", "/video/getList 1 2 20"), server.requests)
        StartFlow.idle(Duration.ofSeconds(3))
        grid.getChildAt(2).performClick()
        val started = shadowOf(page.requireActivity()).nextStartedActivityForResult
        assertEquals(ImageViewPreviewActivity.IMAGE_BACK_KEY, started.requestCode)
        val list = started.intent.getParcelableArrayListExtra<PreviewImageModel>("list")!!
        assertEquals(25, list.size)
        assertEquals(2, started.intent.getIntExtra("position", -1))
        assertEquals(server.url + "files/1003.png", list[2].url)
    }

    /** R41 rules: a class with nothing shows the empty text; offline, the network text. */
    @Test
    fun emptyClassShowsEmptyOrNetworkText() {
        val page = StartFlow.host(WallpaperVideoFragment.newInstance(2))
        val text = page.requireView().findViewById<TextView>(R.id.tv_null_data)
        waitFor(state = { server.requests.toString() + StartFlow.toastText() }) { text.text.toString() == "暂无数据" }
        offline()
        StartFlow.idle(Duration.ofSeconds(3))
        page.requireView().findViewById<SmartRefreshLayout>(R.id.fragment_video_smart).autoRefresh()
        waitFor(state = { server.requests.toString() + text.text }) { text.text.toString() == "网络异常，请检查网络后重试" }
    }

    /** R42: the preview shows the page count; the set button downloads the picture, keeps its copy and hands it to WallpaperManager. */
    @Test
    fun previewSetsDesktopWallpaper() {
        val url = server.url + "files/1002.png"
        val preview = preview(arrayListOf(PreviewImageModel(1001, 2, server.url + "files/1001.png"), PreviewImageModel(1002, 2, url)), 1)
        assertEquals("2/2", preview.findViewById<TextView>(R.id.tv_current_page).text.toString())
        preview.findViewById<View>(R.id.tv_settings).performClick()
        val copy = File(AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DIR_PATH, WallpaperUtils.md5(url) + "_desktop.png")
        waitFor { copy.exists() }
        assertEquals(WallpaperUtils.md5(url), MMKVUtil.get("SAVE_DESKTOP_MD5", ""))
        waitFor { Wallpapers.set.isNotEmpty() }
        assertEquals(WallpaperManager.FLAG_SYSTEM, Wallpapers.set.single().first)
        waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_result)?.text?.toString() == "壁纸设置成功" }
    }

    /** R42 rule: a picture that cannot be downloaded ends in the failure dialog. */
    @Test
    fun failedDownloadShowsFailure() {
        val preview = preview(arrayListOf(PreviewImageModel(1, 2, server.url + "files/9999.png")), 0)
        preview.findViewById<View>(R.id.tv_settings).performClick()
        waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_result)?.text?.toString() == "壁纸设置失败" }
    }

    /** R43: a video saved as live wallpaper (with sound) opens the live-wallpaper picker with the app's service, which plays the saved video. */
    @Test
    fun videoBecomesLiveWallpaper() {
        val preview = preview(arrayListOf(PreviewImageModel(1001, 2, server.url + "files/1001.png")), 0)
        var answer: String? = null
        WallpaperUtils.setDynamicPicturesImage(preview, server.url + "files/1001.mp4", true) { answer = it }
        waitFor { answer != null }
        assertEquals("", answer)
        val video = File(AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DYNAMIC_DIR_PATH, "video.mp4")
        assertTrue(video.readBytes().contentEquals(File("stubs/wallpaperserver/clip.mp4").readBytes()))
        val picker = shadowOf(preview).nextStartedActivityForResult
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.intent.action)
        assertEquals(
            ComponentName(preview, VideoLiveWallpaperService::class.java),
            picker.intent.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)
        )
        shadowOf(preview).receiveResult(picker.intent, Activity.RESULT_OK, null)
        assertEquals("设置动态壁纸成功", StartFlow.toastText())

        // The system shows the chosen live wallpaper; the device's decoder knows the clip.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.absolutePath), ShadowMediaPlayer.MediaInfo(1000, 0))
        val engine = Robolectric.setupService(VideoLiveWallpaperService::class.java).onCreateEngine()
        engine.onSurfaceCreated(engine.surfaceHolder)
        val player = engine.javaClass.getDeclaredField("player").apply { isAccessible = true }.get(engine) as MediaPlayer
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).state)
        assertEquals(1f, shadowOf(player).leftVolume)
    }

    /** R43: a saved video that can't be played leaves the live wallpaper without a player, and showing it fails nothing. */
    @Test
    fun unplayableVideoLeavesTheLiveWallpaperWithoutAPlayer() {
        File(AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DYNAMIC_DIR_PATH, "video.mp4").apply { parentFile!!.mkdirs(); writeText("not a video") }
        val engine = Robolectric.setupService(VideoLiveWallpaperService::class.java).onCreateEngine()
        engine.onSurfaceCreated(engine.surfaceHolder)
        engine.onVisibilityChanged(true)
        assertEquals(null, engine.javaClass.getDeclaredField("player").apply { isAccessible = true }.get(engine))
    }

    /** R54: an avatar class fills its grid; a tap shows the picture large, save puts it in the gallery, back closes it. */
    @Test
    fun avatarGridSavesPicture() {
        val host = StartFlow.host(Fragment()).requireActivity()
        HeadImageBrowseActivity.startActivity(host, BaseWallpaperListModel("1", "头像"))
        val browse = StartFlow.next(host) as HeadImageBrowseActivity
        assertEquals("头像", browse.findViewById<TextView>(R.id.tv_title).text.toString())
        val grid = browse.findViewById<RecyclerView>(R.id.must_recycler_view)
        waitFor(state = { server.requests.toString() + StartFlow.toastText() }) { grid.adapter!!.itemCount == 25 }
        assertEquals("/wallpaper/getList 1 1 60", server.requests.single())
        StartFlow.idle(Duration.ofSeconds(1))
        grid.getChildAt(1).performClick()
        val big = browse.findViewById<View>(R.id.must_big_layout_any)
        assertEquals(View.VISIBLE, big.visibility)
        browse.findViewById<View>(R.id.must_save_any).performClick()
        waitFor(state = { "" + StartFlow.toastText() }) { StartFlow.toastText() == "保存成功" }
        val saved = shadowOf(browse.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("image/png", saved.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        browse.findViewById<View>(R.id.iv_back).performClick()
        assertEquals(View.GONE, big.visibility)
        browse.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(browse.isFinishing)
    }

    // ---- the device and the way there ----

    /** The tools' preview, started as its starter starts it from a host activity. */
    private fun preview(list: ArrayList<PreviewImageModel>, position: Int): ImageViewPreviewActivity {
        val host = StartFlow.host(Fragment()).requireActivity()
        ImageViewPreviewActivity.toImageViewPreviewActivity(host, list, true, position, 2, false)
        return StartFlow.start(shadowOf(host).nextStartedActivityForResult.intent) as ImageViewPreviewActivity
    }

    /** The device loses its network. */
    private fun offline() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(null)
    }
}
