/*
 * Fetches carve-up point info from the API through one shared, lazily created manager. A
 * successful payload goes to a caller-supplied callback; anything else becomes a toast. Each
 * method opens a coroutineScope and launches a child that calls the API inside runCatching and
 * then branches on the response code. coroutineScope waits for its children, so each suspend call
 * returns only after the request and its callback or toast have finished.
 */
package com.ralterix.android.tools.redenvelope

import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.network.model.CarveUpPointInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class CarePrizeManager {

    companion object {
        /**
         * The lazy delegate is synchronized by default, so every caller on any thread gets the
         * same instance.
         */
        val instance: CarePrizeManager by lazy { CarePrizeManager() }
    }

    suspend fun getCarveUpPointInfo(next: (data: CarveUpPointInfo) -> Unit) {
        coroutineScope {
            launch {
                // The map stays empty, so the request carries no parameters.
                val map = HashMap<String, String>()
                // Any thrown exception other than cancellation becomes the generic toast. next runs only
                // when code is 200; otherwise the server's msg is toasted.
                runCatching { getApiLib().getCarveUpPointInfo(map) }.apply {
                    onSuccess { response ->
                        if (response.code == 200) next(response.data) else ToastUtils.showShort(response.msg)
                    }
                    onFailure {
                        // Rethrowing keeps cancellation of the caller's scope working instead of
                        // turning it into a failure toast.
                        if (it is CancellationException) throw it
                        ToastUtils.showShort("网络请求失败，请重试")
                    }
                }
            }
        }
    }

    /**
     * This follows the same flow as getCarveUpPointInfo but calls the see-video endpoint. A 200
     * response goes to next and any other code toasts msg.
     */
    suspend fun getCarveUpPointSeeVideo(next: (data: CarveUpPointInfo) -> Unit) {
        coroutineScope {
            launch {
                val map = HashMap<String, String>()
                runCatching { getApiLib().getCarveUpPointSeeVideo(map) }.apply {
                    onSuccess { response ->
                        if (response.code == 200) next(response.data) else ToastUtils.showShort(response.msg)
                    }
                    onFailure {
                        if (it is CancellationException) throw it
                        ToastUtils.showShort("网络请求失败，请重试")
                    }
                }
            }
        }
    }


}
