package com.ralterix.android.tools.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CalendarTimeUtil {

    /** "yyyy-MM-dd" to a Date (today when the text does not parse). */
    @JvmStatic
    fun dateStringToDate(date: String): Date =
        try {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date) ?: Date()
        } catch (e: Exception) {
            Date()
        }
}
