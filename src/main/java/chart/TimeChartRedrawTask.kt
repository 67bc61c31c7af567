package chart

/**
 * Redraws a time chart with its current dataset (posted by LiveChart.refresh).
 */
class TimeChartRedrawTask(private val view: TimeChartView) : Runnable {
    override fun run() {
        view.invalidate()
    }
}
