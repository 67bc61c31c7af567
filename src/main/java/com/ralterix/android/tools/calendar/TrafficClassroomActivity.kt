/*
 * Shows one of three help sections, exception, conversion or problem, under a title taken from a
 * serialized config. The companion `startActivity` packs the type, config and other options into
 * the intent. `initView` reads them back by the same keys, so the key strings in both places must
 * stay in step.
 */
package com.ralterix.android.tools.calendar

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay

class TrafficClassroomActivity: BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        private const val AD_TYPE = "ad_type"
        const val TYPE_EXCEPTION = 0
        const val TYPE_CONVERSION = 1
        const val TYPE_PROBLEM = 2

        /**
         * `layoutResID` is only added when it is non-null, so an absent extra means none was
         * given. The config defaults to a fresh TrafficCalendarConfig, so a normal launch through
         * here always carries one.
         */
        fun startActivity(
            context: Context,
            type: Int,
            @LayoutRes layoutResID: Int? = null,
            adType: Int = 1,
            darkID: Boolean = false,
            trafficCalendarConfig: TrafficCalendarConfig = TrafficCalendarConfig()
        ) {
            context.startActivity(Intent(context, TrafficClassroomActivity::class.java).apply {
                layoutResID?.let { putExtra("layoutResID", it) }
                putExtra(AD_TYPE, adType)
                putExtra("darkID", darkID)
                putExtra("type", type)
                putExtra("config", trafficCalendarConfig)
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_traffic_classroom

    override fun initView() {
        // A missing type falls back to TYPE_EXCEPTION.
        val type = intent.getIntExtra("type", TYPE_EXCEPTION)
        // The cast is non-null. Starting this activity without a "config" extra, other than
        // through the companion helper, makes it throw here.
        val trafficCalendarConfig = intent.getSerializableExtra("config") as TrafficCalendarConfig

        // `findViewById` results are used with `?.`, so a layout missing any of these ids skips
        // that step instead of crashing.
        val mustTitle = findViewById<TextView>(R.id.must_title_tv)
        val mustBack = findViewById<View>(R.id.must_back_any)
        val mustException = findViewById<View>(R.id.must_exception_any)
        val mustConversion = findViewById<View>(R.id.must_conversion_any)
        val mustProblem = findViewById<View>(R.id.must_problem_any)

        mustBack?.clickDelay {
            finish()
        }
        // A type outside the three constants shows no section and leaves the title as it is in the
        // layout.
        when (type) {
            TYPE_EXCEPTION->{
                mustTitle?.setText(trafficCalendarConfig.classroomTitleException)
                mustException?.visibility = View.VISIBLE
            }
            TYPE_CONVERSION->{
                mustTitle?.setText(trafficCalendarConfig.classroomTitleConversion)
                mustConversion?.visibility = View.VISIBLE
            }
            TYPE_PROBLEM->{
                mustTitle?.setText(trafficCalendarConfig.classroomTitleProblem)
                mustProblem?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Registers no observers.
     */
    override fun initDataObserver() {

    }

    /**
     * Returns the plain base view-model class.
     */
    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java
}
