/*
 * Holds the two filter choices and fetches the ranking that matches them. The setters only store a
 * choice, so getData must be called afterwards to load new rows. getData maps the choices to
 * netType and rankType form values and passes only successful replies into foundCitySpLiveData.
 */
package com.ralterix.android.tools.netlib.found

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralterix.android.tools.base.BaseRepository
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.network.getApiLib
import kotlinx.coroutines.launch

/**
 * City network-speed ranking for the chosen network ("宽带网络"/"移动网络") and board
 * ("下载榜"/"上传榜"), fetched from the tools server into [foundCitySpLiveData].
 */
class FoundCitySpViewModel : BaseViewModel<BaseRepository<*>>() {

    val foundCitySpLiveData = MutableLiveData<MutableList<FoundCitySpModel>>()

    private var net = "宽带网络"
    private var dlAndUp = "下载榜"

    fun setFoundCitySpNet(net: String) {
        this.net = net
    }

    fun setFoundCitySpDlAndUp(dlAndUp: String) {
        this.dlAndUp = dlAndUp
    }

    fun getData() {
        viewModelScope.launch {
            // Network and HTTP errors are caught here. When a call fails or the reply code is not
            // 200, the LiveData keeps its previous list.
            runCatching {
                getApiLib().getCitySpeedRank(
                    hashMapOf(
                        "netType" to if (net == "移动网络") "1" else "0",
                        "rankType" to if (dlAndUp == "上传榜") "1" else "0"
                    )
                )
            }.onSuccess {
                if (it.code == 200) {
                    foundCitySpLiveData.value = it.data.toMutableList()
                }
            }
        }
    }
}
