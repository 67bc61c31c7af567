/*
 * Makes the flashlight blink while the light screen is active. After a first wait of
 * clickDebounceMs, it flips pendingTorchOff and applies that value as the torch mode, then waits
 * again, repeating until active turns false. Cancelling the scope also ends it at a delay.
 */
package app.clear.callbacks

import android.hardware.camera2.CameraAccessException
import com.jallenia.clear.ui.activity.LightActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TorchSwitchCoroutine(private val activity: LightActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!activity.active) return
        delay(activity.clickDebounceMs)
        while (true) {
            try {
                val id = activity.cameraId; val mgr = activity.cameraManager
                if (id != null && mgr != null) {
                    activity.pendingTorchOff = !activity.pendingTorchOff
                    mgr.setTorchMode(id, activity.pendingTorchOff)
                }
            } catch (e: CameraAccessException) { e.printStackTrace() }
            if (!activity.active) break
            delay(activity.clickDebounceMs)
        }
    }
}
