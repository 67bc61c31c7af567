/*
 * Receives upload transfer events and reports them to the handler on the main thread, recording
 * samples in the owner's shared speedBean. Progress sends code 9 instead of results if testing was
 * cleared. Completion and error do not check testing. They always end the run by clearing testing
 * and sending code 9.
 */
package app.util

import app.clear.callbacks.SpeedResultHandler
import app.speedtest.listener.TransferCallback
import com.ralterix.android.tools.netlib.NetWorkTestSpeedBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal

class UploadListener(
    private val owner: SpeedTester,
    private val callback: SpeedResultHandler
) : TransferCallback {
    override fun onProgress(report: com.google.gson.internal.d) {
        if (owner.speedBean == null) {
            owner.speedBean = NetWorkTestSpeedBean()
        }
        CoroutineScope(Dispatchers.Main)
            .launch {
                if (!owner.testing) {
                    callback.invoke(owner.speedBean!!, 9)
                } else {
                    owner.speedBean!!.listUploadSpeed.add((report.a as BigDecimal).toLong())
                    callback.invoke(owner.speedBean!!, 4)
                }
            }
    }

    override fun onCompletion(report: com.google.gson.internal.d) {
        if (owner.speedBean == null) {
            owner.speedBean = NetWorkTestSpeedBean()
        }
        CoroutineScope(
            Dispatchers.Main
        ).launch {
            // upload is set only if a progress sample arrived; otherwise it keeps its old value.
            if (owner.speedBean!!.listUploadSpeed.isNotEmpty()) {
                owner.speedBean?.upload =
                    (report.a as BigDecimal).toLong()
            }
            callback.invoke(owner.speedBean!!, 5)
            // Clearing testing before code 9 lets a handler that reads owner.testing see the run
            // as over.
            owner.testing = false
            callback.invoke(owner.speedBean!!, 9)
        }
    }

    override fun onError() {
        if (owner.speedBean == null) {
            owner.speedBean = NetWorkTestSpeedBean()
        }
        CoroutineScope(
            Dispatchers.Main
        ).launch {
            // Code 6 marks an upload failure; the run then ends the same way as a success.
            callback.invoke(owner.speedBean!!, 6)
            owner.testing = false
            callback.invoke(owner.speedBean!!, 9)
        }
    }
}
