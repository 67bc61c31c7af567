package chart

/**
 * Redraws a line chart with its current dataset (posted by LiveChart.refresh).
 */
class LineChartRedrawTask(private val view: LineChartView) : Runnable {
    override fun run() {
        view.invalidate()
    }
}
