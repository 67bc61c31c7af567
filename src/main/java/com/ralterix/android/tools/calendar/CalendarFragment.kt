/*
 * Shows a month calendar whose day cells come from a GeneralAdapter fed with holiday data cached
 * as JSON under the key "holiday". initView asks the view model to fetch the year's holidays,
 * builds the adapter from whatever is already cached and retitles the page on each date change.
 * When refreshHoliday fires, the cache is reread, passed to the adapter and the calendar redrawn.
 * Styling comes from a CalendarItemConfigInterface that only initView passes on, so it must be
 * set, normally through newInstance, before the view is built.
 */
package com.ralterix.android.tools.calendar

import android.os.Bundle
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.google.gson.Gson
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.common.CalendarTimeUtil
import com.ralterix.android.tools.common.MMKVUtil
import com.ralterix.android.tools.network.model.YearByHoliday
import com.necer.calendar.Miui10Calendar
import datetime.CalendarDate

class CalendarFragment : BaseFragment<CalendarFragmentViewModel>() {
    private var generalAdapter: GeneralAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_calendar
    }

    override fun initView() {
        mViewModel.getYearHoliday()

        // A missing or non-string entry becomes null, so the first draw has no holiday data until
        // the fetch refreshes it.
        val str = MMKVUtil.get("holiday", "") as? String
        val yearByHoliday: YearByHoliday? = if (!str.isNullOrEmpty()) {
            Gson().fromJson(str, YearByHoliday::class.java)
        } else {
            null
        }

        view?.findViewById<Miui10Calendar>(R.id.miui10Calendar)?.let { calendar ->
            generalAdapter = GeneralAdapter(yearByHoliday)
            calendar.setCalendarAdapter(generalAdapter)
            calendar.setOnCalendarChangedListener { baseCalendar, year, month, localDate, dateChangeBehavior ->
                if (localDate == null) return@setOnCalendarChangedListener
                val date = CalendarTimeUtil.dateStringToDate(localDate.toString())
                CalendarDate(date)
                val tvTitle = view?.findViewById<TextView>(R.id.tv_title)
                // Year and month joined with Chinese suffixes; monthValue is not zero-padded.
                tvTitle?.text = "${localDate.year}年${localDate.monthValue}月"
            }
        }
        // A config set after this line never reaches the adapter; if none was set, the adapter
        // gets null.
        generalAdapter?.setConfig(config)

    }

    override fun initDataObserver() {
        mViewModel.refreshHoliday.observe(this) {
            val str = MMKVUtil.get("holiday", "") as? String
            // An empty cache leaves the adapter data and calendar as they are.
            if (!str.isNullOrEmpty()) {
                val yearByHoliday = Gson().fromJson(str, YearByHoliday::class.java)

                generalAdapter?.setYearByHoliday(yearByHoliday!!)
                view?.findViewById<Miui10Calendar>(R.id.miui10Calendar)?.notifyCalendar()
            }
        }
    }

    public interface CalendarItemConfigInterface {

        /**
         * 节假日icon
         */
        val holidayBgShape: Int?

        /**
         * 选中背景
         */
        val selectedBgShape: Int?

        /**
         * 今日背景
         */
        val todayBgShape: Int?

        /**
         * 农历
         */
        val lunarTextColor: Int?

        /**
         * 节假日农历
         */
        val lunarHolidayTextColor: Int?

        /**
         * 周末农历颜色
         */
        val lunarWeekendTextColor: Int?

        /**
         * 选中文字
         */
        val selectedTextColor: Int?

        /**
         * 今日文字
         */
        val todayTextColor: Int?
    }


    private var config: CalendarItemConfigInterface? = null

    fun setConfig(config: CalendarItemConfigInterface) {
        this.config = config
    }

    companion object {
        @JvmStatic
        fun newInstance(
            @LayoutRes layoutResID: Int?, config: CalendarItemConfigInterface?
        ): CalendarFragment {
            // The layout id goes into the arguments only when given, while the config lives in a
            // field rather than the Bundle.
            return CalendarFragment().apply {
                val args = Bundle()
                if (layoutResID != null) {
                    args.putInt("layoutResID", layoutResID)
                }
                arguments = args

                if (config != null) {
                    setConfig(config)
                }

            }
        }

        @JvmStatic
        public fun newInstance(): CalendarFragment {
            return CalendarFragment()
        }
    }


}
