/*
 * Shows a month calendar with a year-and-month title and marks holiday days supplied by the view
 * model. initView binds the lateinit views and keeps the title in step with month changes through
 * the companion's updateDateText. loadData asks the view model for the year's holidays, then
 * observes holidaysLive. It expands each holiday's start date and day count into one marked day
 * per date, and passes the whole set to the calendar view.
 */
package com.ralterix.android.tools.calendar

import android.os.Bundle
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.haibin.calendarview.CalendarView
import com.ralterix.android.tools.base.BaseFragment
import datetime.CalendarFactory
import java.util.Calendar

/**
 * Description: Calendar V2
 */
class CalendarV2Fragment constructor() : BaseFragment<CalendarFragmentViewModel>() {

    private lateinit var calendarView: CalendarView
    private lateinit var dateTxt: TextView

    override fun getLayoutId(): Int {
        return R.layout.fragment_calendar_v2
    }

    override fun initView() {
        calendarView = requireView().findViewById(R.id.must_calendar_view)
        dateTxt = requireView().findViewById(R.id.must_calendar_title_tv)
        // Sets the title once from the current selection; later month changes update it through
        // the listener below.
        dateTxt.text = "${calendarView.selectedCalendar.year}年${calendarView.selectedCalendar.month}月"
        calendarView.setOnMonthChangeListener { year, month -> updateDateText(this@CalendarV2Fragment, year, month) }
    }

    override fun initDataObserver() {

    }

    /**
     * Builds a library day entry whose scheme text is the label the calendar view draws on that
     * date.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, scheme: String): com.haibin.calendarview.Calendar {
        val calendar = com.haibin.calendarview.Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.scheme = scheme
        return calendar
    }

    override fun loadData() {
        super.loadData()
        mViewModel.getYearHoliday()
        // Each emission builds a fresh map, so setSchemeDate replaces earlier marks, and a null
        // list clears them.
        mViewModel.holidaysLive.observe(this, { value ->
            val map : MutableMap<String, com.haibin.calendarview.Calendar> = HashMap()
            if (value != null) {
                for (holiday in value) {
                    //代表连在一起的多天的休假，需要从开始的那一天开始一天天的循环标记出来
                    val dayOfYear = holiday.startDay.split("-")
                    val year = dayOfYear[0].toInt()
                    val month = dayOfYear[1].toInt()
                    val day = dayOfYear[2].toInt()
                    CalendarFactory.create(year, month, day, 0, 0, 0)

                    //第一天休假的时候需要标注上
                    val juan: String = getSchemeCalendar(dayOfYear[0].toInt(), dayOfYear[1].toInt(), dayOfYear[2].toInt(), "假").toString()
                    // The key is the entry's string form, so a day covered by two overlapping
                    // holidays keeps a single entry.
                    map[juan] = getSchemeCalendar(dayOfYear[0].toInt(), dayOfYear[1].toInt(), dayOfYear[2].toInt(), "假")

                    // A dayCount of 1 or less marks only the start day.
                    if (holiday.dayCount.toInt() > 1) {
                        //如果dayCount 大于1则表示有连续的休假，需要标记天数
                        for (i in 1 until holiday.dayCount.toInt()) {
                            val calendar: Calendar = CalendarFactory.create(year, month, day, 0, 0, 0)
                            if (i != 0) {
                                calendar.add(Calendar.DATE, i)
                            }
                            calendar.set(Calendar.MILLISECOND, 0)
                            val yearS = calendar.get(Calendar.YEAR)
                            // java.util.Calendar months are zero-based, so adding 1 gives the
                            // usual month number.
                            val monthS = calendar.get(Calendar.MONTH) + 1
                            val dayS = calendar.get(Calendar.DATE)
                            val hour = calendar.get(Calendar.HOUR_OF_DAY)
                            val minute = calendar.get(Calendar.MINUTE)
                            val second = calendar.get(Calendar.SECOND)
                            val juanD: String = getSchemeCalendar(yearS, monthS, dayS, "假").toString()
                            map[juanD] = getSchemeCalendar(yearS, monthS, dayS, "假")
                        }
                    }
                }
            }
            calendarView.setSchemeDate(map)
        })
    }

    companion object {
        /**
         * Reads dateTxt, so it needs initView to have bound the views first.
         */
        fun updateDateText(fragment: CalendarV2Fragment, year: Int, month: Int) {
            fragment.dateTxt.text = "${year}年${month}月"
        }
        /**
         * @param layoutResID R.layout.***
         * @return a new instance of [CalendarV2Fragment], adding the parameters into a bundle and
         * setting them as arguments.
         */
        @JvmStatic
        fun newInstance(@LayoutRes layoutResID: Int? = null): CalendarV2Fragment {
            val fragment = CalendarV2Fragment()
            val args = Bundle()
            // With a null id the bundle stays empty but is still set as the arguments.
            layoutResID?.also {
                args.putInt("layoutResID", it)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
