/*
 * Shows one date both as a Gregorian date with its weekday and as a Chinese lunar date, starting
 * from today. A picked date is written into the single date field, and showDate reads that field
 * again for both lines.
 */
package com.ralterix.android.tools.calendar

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.icu.text.DateFormat
import android.icu.util.ChineseCalendar
import android.icu.util.ULocale
import android.view.View
import android.widget.TextView
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.calendar.R
import com.ralterix.android.tools.common.clickDelay
import java.util.Calendar

/** Converts a chosen Gregorian date to the Chinese lunar date (with its zodiac year and weekday). */
class GregorianToDataActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * Holds the current date and time when the screen opens; the picker overwrites only year,
     * month and day, so the time of day stays.
     */
    private val date: Calendar = Calendar.getInstance()

    override fun getLayoutId(): Int = R.layout.activity_gregorian_to_data

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        findViewById<View>(R.id.iv_back)?.clickDelay { finish() }
        findViewById<View>(R.id.must_select_date_any)?.clickDelay {
            DatePickerDialog(
                this, { _, year, month, day ->
                    date.set(year, month, day)
                    showDate()
                },
                date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
        showDate()
    }

    override fun initDataObserver() {}

    private fun showDate() {
        findViewById<TextView>(R.id.must_solar_date_tv)?.text = String.format(
            "%d年%d月%d日 %s", date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1,
            date.get(Calendar.DAY_OF_MONTH), WEEKDAYS[date.get(Calendar.DAY_OF_WEEK) - 1]
        )
        findViewById<TextView>(R.id.must_lunar_date_tv)?.text = lunarText(date)
    }

    companion object {
        private val WEEKDAYS = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

        /** The lunar date of [date], e.g. "2024甲辰年正月初一". */
        fun lunarText(date: Calendar): String {
            val chinese = ChineseCalendar()
            chinese.timeInMillis = date.timeInMillis
            // The calendar=chinese locale keyword together with the ChineseCalendar passed in
            // makes the long date style print the lunar year, month and day in Chinese.
            return DateFormat.getDateInstance(chinese, DateFormat.LONG, ULocale("zh_CN@calendar=chinese"))
                .format(chinese.time)
        }

        fun startActivity(context: Context, darkId: Boolean?) {
            context.startActivity(Intent(context, GregorianToDataActivity::class.java).putExtra("darkID", darkId))
        }
    }
}
