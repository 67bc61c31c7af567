package androidx.room

import android.os.Handler
import android.os.Looper
import com.google.android.material.motion.MaterialBackOrchestrator
import playback.PlaybackController

class j(val a: Int, val b: Any) : Runnable {

    override fun run() {
        when (a) {
            0 -> QueryInterceptorDatabase.e(b as QueryInterceptorDatabase)
            1 -> (b as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            2 -> (b as () -> Unit).invoke()
            else -> {
                val playbackController = b as PlaybackController
                val semaphore = playbackController.drawLock
                val playbackListener = playbackController.listener
                // When no listener is set, nothing happens and the lock is never touched.
                if (playbackListener != null) {
                    try {
                        semaphore.acquire()
                        playbackListener.setProgress(playbackController.animator.value())
                        // Progress is also posted to the main thread only when both the class-wide
                        // and the per-instance flags are set.
                        if (PlaybackController.mainThreadUpdates) {
                            if (playbackController.postUpdates) {
                                // The main-thread handler and its update runnable are created
                                // once, on first use, and reused for later posts.
                                if (playbackController.mainHandler == null) {
                                    playbackController.mainHandler = Handler(Looper.getMainLooper())
                                    playbackController.updateRunnable = f(2, playbackController)
                                }
                                playbackController.mainHandler.post(playbackController.updateRunnable)
                            }
                        }
                    } catch (_: InterruptedException) {
                    } finally {
                        semaphore.release()
                    }
                }
            }
        }
    }
}
