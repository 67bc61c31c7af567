package chart.data

/**
 * One point; Dataset filters by x and orders by y.
 */
data class DataPoint(
    /**
     * 刻度
     */
    val x: Float,
    /**
     * 数值
     */
    val y: Float
)
