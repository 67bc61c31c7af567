// Stand-in for the in-house ad module com.ralterix.android.ad (not served): the video player view of the local reward video (plays nothing).
package video

import android.content.Context
import android.widget.FrameLayout

class VideoPlayer(context: Context) : FrameLayout(context) {

    interface PlayStateListener {
        fun onPlayStateChanged(state: Int)
    }

    fun pause() = Unit

    fun resume() = Unit
}
