/*
 * Requests reward data from the API on the view model's coroutine scope and publishes successful
 * payloads through LiveData for the screen to observe. Both request methods follow the same path:
 * they build a string parameter map and call the API inside runCatching. On code 200 they put the
 * data into the matching LiveData, and otherwise they toast. The two requests share no state and
 * may run concurrently.
 */
package com.ralterix.android.tools.redenvelope

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.tools.base.BaseRepository
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.network.model.RedPacketCoinData
import com.ralterix.android.tools.network.model.SleepRewardBean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class SleepTimeViewModel : BaseViewModel<BaseRepository<*>>() {

    val mSleepBean: MutableLiveData<SleepRewardBean> =
        MutableLiveData()

    /**
     * Sends an empty parameter map. mSleepBean is updated only when code is 200. Other codes toast
     * the server's msg, and thrown errors other than cancellation toast a generic failure.
     */
    fun getSleepTime() {
        viewModelScope.launch {
            runCatching {
                val params = HashMap<String, String>()
                getApiLib().getSleepSing(params)
            }.onSuccess {
                if (it.code == 200) {
                    mSleepBean.value = it.data
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }.onFailure {
                // runCatching also catches coroutine cancellation. Rethrowing lets the scope
                // cancel normally when the view model is cleared, instead of showing a failure
                // toast.
                if (it is CancellationException) throw it
                ToastUtils.showShort("网络请求失败，请重试")
            }
        }
    }

    val mRedPacketCoinData: MutableLiveData<RedPacketCoinData> =
        MutableLiveData()

    fun getDoubleGold(doublePointSecret: String) {
        Log.e("TAG", "getDoubleGold")
        viewModelScope.launch {
            runCatching {
                val params = HashMap<String, String>()
                params["doublePointSecret"] = doublePointSecret
                getApiLib().getDoubleCoin(params)
            }.onSuccess {
                if (it.code == 200) {
                    // Setting value directly is allowed here because viewModelScope runs on the
                    // main dispatcher.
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
}
