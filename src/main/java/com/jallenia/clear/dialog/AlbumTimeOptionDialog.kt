/*
 * Lets the user pick one of six time ranges. Each option view gets a click handler that, when a
 * different option is tapped, restyles it as selected, records it, calls one TimeOptionListener
 * method and dismisses the dialog. The selection is kept in selectedView and selectedIndex; both
 * start on the all-time option and carry over to later shows of the same instance. Tapping the
 * option that is already selected does nothing and leaves the dialog open.
 */
package com.jallenia.clear.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import com.allen.library.shape.ShapeTextView
import com.csxx.cleanmaster.R
import click.ClickUtils
import androidx.appcompat.app.AppCompatDialog

class AlbumTimeOptionDialog(context: Context, themeResId: Int) :
    AppCompatDialog(context, themeResId) {

    interface TimeOptionListener {
        fun onAllTime()

        fun onOneMonth()

        fun onHalfYear()

        fun onOneYear()

        fun onTwoYears()

        fun onTwoYearsAgo()
    }

    /**
     * Set by the caller before the user taps; if it is null, a choice still restyles and dismisses
     * but notifies no one.
     */
    var listener: TimeOptionListener? = null
    private var allTimeView: ShapeTextView? = null
    private var oneMonthView: ShapeTextView? = null
    private var halfYearView: ShapeTextView? = null
    private var oneYearView: ShapeTextView? = null
    private var twoYearsView: ShapeTextView? = null
    private var twoYearsAgoView: ShapeTextView? = null
    /**
     * The currently highlighted option; applySelectedStyle reads it to grey out the old choice, so
     * it must be reassigned only after that call.
     */
    private var selectedView: ShapeTextView? = null
    /**
     * Holds 0 to 5 in onCreate's order of options and is used only to ignore taps on the option
     * already chosen.
     */
    private var selectedIndex: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are looked up here, so the content view must be set before the dialog is first
        // shown; a missing id leaves that option without a click handler.
        allTimeView = findViewById(R.id.tv_all_time)
        oneMonthView = findViewById(R.id.tv_one_month)
        halfYearView = findViewById(R.id.tv_half_year)
        oneYearView = findViewById(R.id.tv_one_year)
        twoYearsView = findViewById(R.id.tv_two_year)
        twoYearsAgoView = findViewById(R.id.tv_two_year_ago)
        // The starting state matches index 0, but no highlight is applied here, so the first
        // option's look comes from the layout.
        selectedView = allTimeView
        allTimeView?.let {
            // Each handler passes 2000L to ClickUtils.setThrottledClickListener and repeats the
            // same steps with its own index.
            ClickUtils.setThrottledClickListener(it, 2000L) {
                if (selectedIndex != 0) {
                    applySelectedStyle(allTimeView)
                    selectedView = allTimeView
                    selectedIndex = 0 // 不限制
                    listener?.onTwoYearsAgo()
                    dismiss()
                }
            }
        }

        oneMonthView?.let {
            ClickUtils.setThrottledClickListener(it, 2000L) {
                if (selectedIndex != 1) {
                    applySelectedStyle(oneMonthView)
                    selectedView = oneMonthView
                    selectedIndex = 1
                    listener?.onOneMonth()
                    dismiss()
                }
            }
        }

        halfYearView?.let {
            ClickUtils.setThrottledClickListener(it, 2000L) {
                if (selectedIndex != 2) {
                    applySelectedStyle(halfYearView)
                    selectedView = halfYearView
                    selectedIndex = 2
                    listener?.onOneYear()
                    dismiss()
                }
            }
        }

        oneYearView?.let {
            ClickUtils.setThrottledClickListener(it, 2000L) {
                if (selectedIndex != 3) {
                    applySelectedStyle(oneYearView)
                    selectedView = oneYearView
                    selectedIndex = 3
                    listener?.onAllTime()
                    dismiss()
                }
            }
        }

        twoYearsView?.let {
            ClickUtils.setThrottledClickListener(it, 2000L) {
                if (selectedIndex != 4) {
                    applySelectedStyle(twoYearsView)
                    selectedView = twoYearsView
                    selectedIndex = 4
                    listener?.onHalfYear()
                    dismiss()
                }
            }
        }

        twoYearsAgoView?.let {
            ClickUtils.setThrottledClickListener(it, 2000L) {
                if (selectedIndex != 5) {
                    applySelectedStyle(twoYearsAgoView)
                    selectedView = twoYearsAgoView
                    selectedIndex = 5
                    listener?.onTwoYears()
                    dismiss()
                }
            }
        }
    }

    /**
     * Greys out the previous option (#F7F7F7 fill and stroke, #ABABAC text), then colors the given
     * one; with a null view only the reset happens.
     */
    private fun applySelectedStyle(view: ShapeTextView?) {
        // 上一个选项取消选中
        selectedView?.shapeBuilder?.run {
            strokeColor = Color.parseColor("#F7F7F7")
            solidColor = Color.parseColor("#F7F7F7")
            into(selectedView!!)
        }
        selectedView?.setTextColor(Color.parseColor("#ABABAC"))

        // 当前选中
        view?.shapeBuilder?.run {
            strokeColor = Color.parseColor("#3910FF")
            solidColor = Color.parseColor("#EAECFC")
            into(view)
        }
        view?.setTextColor(Color.parseColor("#3910FF"))
    }

}
