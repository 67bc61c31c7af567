/*
 * Receives download transfer events for a SpeedTester and turns them into SpeedResultHandler codes
 * on the main thread. Each event first makes sure the owner's shared speedBean exists, then posts
 * to Dispatchers.Main. If the owner is no longer testing, code 9 is sent instead of results.
 * Progress samples collect in listDownloadingSpeed. Completion or error ends the download phase
 * and, two seconds later, starts the owner's upload step.
 */
package app.util

import app.clear.callbacks.SpeedResultHandler
import app.speedtest.listener.TransferCallback
import com.ralterix.android.tools.netlib.NetWorkTestSpeedBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.math.BigDecimal

class DownloadListener(
    private val owner: SpeedTester,
    private val callback: SpeedResultHandler
) : TransferCallback {
    override fun onProgress(report: com.google.gson.internal.d) {
        if (owner.speedBean == null) {
            owner.speedBean = NetWorkTestSpeedBean()
        }
        CoroutineScope(
            Dispatchers.Main//切换到主线程执行回调
        )
            .launch {
                if (!owner.testing) {
                    callback.invoke(owner.speedBean!!, 9)
                } else {
                    // Field a is cast to BigDecimal and truncated to Long, so a reading of 12.9 is
                    // stored as 12.
                    owner.speedBean!!.listDownloadingSpeed.add((report.a as BigDecimal).toLong())
                    callback.invoke(owner.speedBean!!, 1)
                }
            }
    }

    override fun onCompletion(report: com.google.gson.internal.d) {
        if (owner.speedBean == null) {
            owner.speedBean = NetWorkTestSpeedBean()
        }
        CoroutineScope(Dispatchers.Main)
            .launch {
                if (!owner.testing) {
                    callback.invoke(owner.speedBean!!, 9)
                } else {
                    // Overwrites downloading only when at least one progress sample arrived; with
                    // none, the earlier value stays.
                    if (owner.speedBean!!.listDownloadingSpeed.isNotEmpty()) {
                        owner.speedBean?.downloading =
                            (report.a as BigDecimal).toLong()
                    }
                    callback.invoke(owner.speedBean!!, 2)
                    // The pause suspends the main-thread coroutine without blocking it; runStep(4)
                    // then swaps this listener for an UploadListener.
                    delay(2000)
                    owner.runStep(4, callback)
                }
            }
    }

    override fun onError() {
        if (owner.speedBean == null) {
            owner.speedBean = NetWorkTestSpeedBean()
        }
        CoroutineScope(Dispatchers.Main)
            .launch {
                if (!owner.testing) {
                    callback.invoke(owner.speedBean!!, 9)
                } else {
                    // An error still moves on to the upload step after the same pause, reporting
                    // code 3 instead of 2.
                    callback.invoke(owner.speedBean!!, 3)
                    delay(2000)
                    owner.runStep(4, callback)
                }
            }
    }
}
