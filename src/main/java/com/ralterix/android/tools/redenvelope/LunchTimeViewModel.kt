/*
 * Loads lunch-time data and rewards from the API and exposes the results through four LiveData
 * fields. Each public method launches a coroutine in viewModelScope and sends a request with a
 * parameter map. On a 200 code it stores the response data; other codes toast the server message,
 * and thrown errors toast a fixed retry message. getLunchRewardTime also reports the outcome to a
 * callback, and receiveReward runs on the IO dispatcher, so it posts its result.
 */
package com.ralterix.android.tools.redenvelope

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.tools.base.BaseRepository
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.network.model.LunchBeans
import com.ralterix.android.tools.network.model.LunchRewardBean
import com.ralterix.android.tools.network.model.RedPacketCoinData
import com.ralterix.android.tools.network.model.RewardBeans
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 午餐viewModel
 */
class LunchTimeViewModel : BaseViewModel<BaseRepository<*>>() {

    /**
     * Set only by getLunchTimeList on a 200 response; mRewardBeans comes from receiveReward, and
     * mLunchRewardBeans from getLunchRewardTime.
     */
    val mLunchBeans = MutableLiveData<LunchBeans>()
    val mRewardBeans = MutableLiveData<RewardBeans>()
    val mLunchRewardBeans = MutableLiveData<LunchRewardBean>()
    //翻倍金币数及万能币加密字符串
    val mRedPacketCoinData = MutableLiveData<RedPacketCoinData>()

    /**
     * 获取午餐数据
     */
    fun getLunchTimeList() {
        // Each call starts its own request, so overlapping calls may finish in any order, and the
        // last one to finish sets the value.
        viewModelScope.launch {
            // runCatching turns any thrown error other than cancellation, including network failure,
            // into the generic retry toast.
            runCatching {
                val params: HashMap<String, String> = hashMapOf()
                getApiLib().getEatList(params)
            }.onSuccess {
                // A response with a non-200 code is not treated as a failure: it only shows the
                // server's msg and leaves mLunchBeans unchanged.
                if (it.code == 200) {
                    mLunchBeans.value = it.data
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }.onFailure {
                // Cancellation, for example when the ViewModel is cleared, is rethrown so the
                // coroutine ends without showing the retry toast.
                if (it is CancellationException) throw it
                ToastUtils.showShort("网络请求失败，请重试")
            }
        }
    }

    /**
     * 获取午餐时间奖励列表
     */
    fun getLunchRewardTime(onOk: (Boolean) -> Unit) {
        viewModelScope.launch {
            runCatching {
                val params: HashMap<String, String> = hashMapOf()
                getApiLib().getEatSing(params)
            }.onSuccess {
                if (it.code == 200) {
                    mLunchRewardBeans.value = it.data
                    // The callback gets true only here. Non-200 codes and errors pass false, and
                    // cancellation skips the callback entirely.
                    onOk.invoke(true)
                } else {
                    ToastUtils.showShort(it.msg)
                    onOk.invoke(false)
                }
            }.onFailure {
                if (it is CancellationException) throw it
                ToastUtils.showShort("网络请求失败，请重试")
                onOk.invoke(false)
            }
        }
    }

    /**
     * 领取奖励
     */
    fun receiveReward(type: String) {
        // Because this runs on the IO dispatcher, the result below is set with postValue, which
        // delivers it on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val params = hashMapOf(
                    "type" to type
                )
                getApiLib().addEatInfo(params)
            }.onSuccess {
                if (it.code == 200) {
                    mRewardBeans.postValue(it.data)
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }.onFailure {
                if (it is CancellationException) throw it
                ToastUtils.showShort("网络请求失败，请重试")
            }
        }
    }

    /**
     * 获取红包金币双倍数
     * 获取红包金币及万能币双倍加密字符串
     */
    fun getDoubleGold(doublePointSecret: String) {
        Log.e("TAG", "getDoubleGold")
        viewModelScope.launch {
            runCatching {
                val params = hashMapOf(
                    "doublePointSecret" to doublePointSecret
                )
                // The secret is sent unchanged as the doublePointSecret parameter, and on a 200
                // code the response data goes to mRedPacketCoinData.
                getApiLib().getDoubleCoin(params)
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
}
