/*
 * Runs the carve-up point, double-coin and yesterday-winnings requests, plus a one-second
 * countdown, as coroutines in viewModelScope. Each request goes through getApiLib. On code 200 it
 * stores the payload in its LiveData on the main dispatcher, and for all but getDoubleGold also
 * passes it to a callback. Both point requests write the same LiveData, so the last one to finish
 * sets its value.
 */
package com.ralterix.android.tools.redenvelope

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.tools.base.BaseRepository
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.network.model.CarveUpPointInfo
import com.ralterix.android.tools.network.model.RedPacketCoinData
import com.ralterix.android.tools.network.model.YesterdayWiningData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class CarveSpeciesViewModel : BaseViewModel<BaseRepository<*>>() {


    var mCarveUpPointData = MutableLiveData<CarveUpPointInfo>()

    var mYesterdayWiningData = MutableLiveData<YesterdayWiningData>()

    val mRedPacketCoinData = MutableLiveData<RedPacketCoinData>()


    /**
     * Emits time, time-1 … 0, each after a one-second delay, so the default 30 gives 31 ticks over
     * about 31 seconds; a negative time emits nothing but still runs start and end.
     */
    fun countDown(
            time: Long = 30, start: CoroutineScope.() -> Unit, next: (Long) -> Unit, end: () -> Unit
                 ) {

        viewModelScope.launch {
            flow<Long> {
                for (i in time downTo 0) {
                    delay(1000)
                    emit(i)
                }
            }.onStart {
                // Passes the enclosing launch scope, so work started inside start is tied to this
                // countdown's coroutine.
                start(this@launch);
            }.onCompletion {
                // Sits before catch, so end runs on normal finish, on a failure upstream and on
                // cancellation alike.
                end()
            }.catch { e: Throwable ->
                Log.e("", e.message ?: "Unkown Error")
            }.collect { i: Long ->
                next(i)
            }
        }
    }

    fun getCarveUpPointInfo(next: (CarveUpPointInfo) -> Unit) {
        viewModelScope.launch {
            // An empty map is sent as the request parameters.
            runCatching { getApiLib().getCarveUpPointInfo(HashMap()) }.onSuccess {
                if (it.code == 200) {
                    mCarveUpPointData.value = it.data;
                    next(it.data)
                } else {
                    // Non-200 responses show the server's message and leave the LiveData and
                    // callback untouched.
                    ToastUtils.showShort(it.msg)
                }
            }.onFailure {
                // Rethrowing keeps cancellation propagating when the ViewModel is cleared instead
                // of showing a failure toast.
                if (it is CancellationException) throw it
                ToastUtils.showShort("网络请求失败，请重试")
            }
        }
    }

    fun getCarveUpPointSeeVideo(next: (CarveUpPointInfo) -> Unit) {
        viewModelScope.launch {
            runCatching {
                getApiLib().getCarveUpPointSeeVideo(HashMap())
            }.onSuccess {
                if (it.code == 200) {
                    mCarveUpPointData.value = it.data;
                    next(it.data)
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }.onFailure {
                if (it is CancellationException) throw it
                ToastUtils.showShort("网络请求失败，请重试")
            }
        }
    }

    fun getDoubleGold(doublePointSecret: String) {
        Log.e("TAG", "getDoubleGold")
        viewModelScope.launch {
            runCatching {
                getApiLib().getDoubleCoin(
                        HashMap<String, String>().apply {
                            // doublePointSecret is the only parameter sent; the result updates
                            // mRedPacketCoinData and has no callback.
                            put("doublePointSecret", doublePointSecret)
                        })
            }.onSuccess {
                if (it.code == 200) {
                    mRedPacketCoinData.value = it.data
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }.onFailure {
                if (it is CancellationException) throw it
                ToastUtils.showShort("网络请求失败，请重试")
            }
        }
    }

    fun getYesterdayWining(next: (YesterdayWiningData) -> Unit) {
        viewModelScope.launch {
            runCatching { getApiLib().getYesterdayWining(HashMap()) }.onSuccess {
                // Unlike the other requests, a non-200 code here is dropped silently with no
                // toast.
                if (it.code == 200) {
                    mYesterdayWiningData.value = it.data
                    next(it.data)
                }
            }.onFailure {
                if (it is CancellationException) throw it
                ToastUtils.showShort("网络请求失败，请重试")
            }
        }
    }
}
