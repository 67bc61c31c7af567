/*
 * Stacks a line chart and a time chart full-size in one FrameLayout. The time chart is added last,
 * so it draws on top, and clipping is off so either chart can draw outside the bounds.
 */
package com.meltetia.livechart.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import chart.LineChartRedrawTask
import chart.LineChartView
import chart.TimeChartRedrawTask
import chart.TimeChartView

class LiveChart(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val lineChartView: LineChartView = LineChartView(context, attrs).apply {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT)
    }
    val timeChartView: TimeChartView = TimeChartView(context, attrs).apply {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT)
    }
    // 是否暂停的标志位
    var paused = false

    init {
        clipToOutline = false
        clipToPadding = false
        clipChildren = false

        addView(lineChartView)
        addView(timeChartView)

    }

    /**
     * Posts redraw tasks to each view's message queue, so they run later on the UI thread. Pausing
     * stops only the time chart; the line chart always redraws.
     */
    fun refresh() {
        lineChartView.post(LineChartRedrawTask(lineChartView))
        // 只有当未暂停时才更新时间图表
        if (!paused)
            timeChartView.post(TimeChartRedrawTask(timeChartView))
    }
}
