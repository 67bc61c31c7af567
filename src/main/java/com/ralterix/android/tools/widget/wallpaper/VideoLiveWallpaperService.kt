package com.ralterix.android.tools.widget.wallpaper

import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.ralterix.android.tools.common.MMKVUtil
import com.ralterix.android.tools.downloader.AriaDownloadManagement
import java.io.File

/**
 * Live wallpaper that loops the video chosen by [WallpaperUtils.setDynamicPicturesImage]
 * (video.mp4 in the dynamic folder), with sound only when "VOICE_WALLPAPER_KEY" is set.
 * Must be declared in the manifest with the BIND_WALLPAPER permission.
 */
class VideoLiveWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = VideoEngine()

    private inner class VideoEngine : Engine() {

        private var player: MediaPlayer? = null

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            val video = File(AriaDownloadManagement.getInstance().DOWNLOAD_SELECT_DYNAMIC_DIR_PATH, "video.mp4")
            if (!video.exists()) return
            player = MediaPlayer().run {
                try {
                    setSurface(holder.surface)
                    setDataSource(video.absolutePath)
                    isLooping = true
                    val voice = MMKVUtil.get("VOICE_WALLPAPER_KEY", false) as Boolean
                    if (voice) setVolume(1f, 1f) else setVolume(0f, 0f)
                    prepare()
                    start()
                    this
                } catch (e: Exception) {
                    release()
                    null
                }
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            val p = player ?: return
            if (visible) p.start() else if (p.isPlaying) p.pause()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            player?.release()
            player = null
            super.onSurfaceDestroyed(holder)
        }
    }
}
