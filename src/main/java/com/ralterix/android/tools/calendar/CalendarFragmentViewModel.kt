/*
 * Requests the current year's holidays when getYearHoliday is called, and publishes them through
 * two LiveData fields only when the reply succeeds with code 200.
 */
package com.ralterix.android.tools.calendar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.ralterix.android.tools.base.BaseRepository
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.MMKVUtil
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.network.model.HolidayItem
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Fetches this year's public holidays. The reply is cached as JSON under the "holiday" key
 * (read by [CalendarFragment] on [refreshHoliday]) and handed to [holidaysLive].
 */
class CalendarFragmentViewModel : BaseViewModel<BaseRepository<*>>() {

    val refreshHoliday = MutableLiveData<Boolean>()
    val holidaysLive = MutableLiveData<List<HolidayItem>>()

    fun getYearHoliday() {
        viewModelScope.launch {
            // Any network or parsing error thrown here is swallowed by runCatching, so a failed
            // request leaves both LiveData fields unchanged.
            runCatching {
                val params = hashMapOf("year" to Calendar.getInstance().get(Calendar.YEAR).toString())
                getApiLib().getYearHoliday(params)
            }.onSuccess {
                if (it.code == 200) {
                    // The cache is written before refreshHoliday fires, so an observer of that
                    // flag already reads the new JSON.
                    MMKVUtil.save("holiday", Gson().toJson(it.data))
                    holidaysLive.value = it.data.holidays
                    refreshHoliday.value = true
                }
            }
        }
    }
}
