package com.ralterix.android.tools.network.model

/** Public holidays of a year. */
data class YearByHoliday(
    val year: Int = 0,
    val holidays: List<HolidayItem> = emptyList()
)

/** A holiday starting on [startDay] ("y-m-d") and lasting [dayCount] days. */
data class HolidayItem(
    val name: String = "",
    val startDay: String = "",
    val dayCount: String = "1"
)
