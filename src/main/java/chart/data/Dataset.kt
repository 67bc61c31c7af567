/*
 * Immutable list of chart points with queries over their x and y values.
 */
package chart.data

data class Dataset(val points: List<DataPoint>) {
    // 判断是否存在正数X
    fun hasPositiveX(): Boolean {
        // True when at least one point has x above 0; an empty list gives false.
        return points.filter { it.x > 0 }.firstOrNull() != null
    }

    // 获取非负X中的最小Y值
    fun minYForNonNegativeX(): Float {
        // Points are sorted by y ascending before filtering, so the first survivor has the
        // smallest y among points with x of 0 or more; with none, 0f.
        return points.sortedBy { it.y }
            .filter { it.x >= 0 }
            .firstOrNull()?.y ?: 0f
    }

    // 获取所有点中的最大Y值
    fun secondSmallestY(): Float {
        // Takes the last point after an ascending sort by y, so this is the largest y; 0f when
        // empty.
        return points.sortedBy { it.y }
            .lastOrNull()?.y ?: 0f
    }
}
