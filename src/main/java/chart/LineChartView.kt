/*
 * Draws the dataset's points as one path inside a 4dp margin, scaled so the x span fills the width
 * and the y range fills the height. Each onDraw sorts a copy of the points by x, builds the line,
 * and then paints the fill beneath it and the last-point dot when those are set.
 */
package chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import chart.data.Dataset

/**
 * The line of a LiveChart: the dataset's points joined in x order, scaled to the view, with the
 * area under the line filled when [drawFill] is set and the last point marked when [drawLastPoint]
 * is set.
 */
class LineChartView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var dataset: Dataset = Dataset(emptyList())
    var drawFill = false
    var smoothPath = false
    var drawLastPoint = false
    var lineColor: Int = Color.parseColor("#01C194")
    var fillColor: Int = Color.parseColor("#1101C194")

    private val density = resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val points = dataset.points.sortedBy { it.x }
        if (points.isEmpty() || width == 0 || height == 0) return
        val minX = points.first().x
        val maxX = points.last().x
        val maxY = points.maxOf { it.y }
        // The y range always reaches 0, so positive data rises from the bottom margin: for y from
        // 2 to 10, height 100 and density 1, y 5 maps to 100 - 4 - 5/10 * 92 = 50.
        val minY = minOf(0f, points.minOf { it.y })
        val margin = 4 * density
        // A zero span, as with a single point, puts points at the left or bottom margin instead of
        // dividing by zero.
        fun px(x: Float) = margin + if (maxX == minX) 0f else (x - minX) / (maxX - minX) * (width - 2 * margin)
        fun py(y: Float) = height - margin - if (maxY == minY) 0f else (y - minY) / (maxY - minY) * (height - 2 * margin)

        val line = Path()
        points.forEachIndexed { i, p ->
            val x = px(p.x)
            val y = py(p.y)
            if (i == 0) {
                line.moveTo(x, y)
            } else if (smoothPath) {
                val prev = points[i - 1]
                val midX = (px(prev.x) + x) / 2
                // Both control points share the x midway between neighbours, so the curve meets
                // each point horizontally.
                line.cubicTo(midX, py(prev.y), midX, y, x, y)
            } else {
                line.lineTo(x, y)
            }
        }
        if (drawFill) {
            val area = Path(line)
            // The fill closes down to the view's bottom edge, not the margin.
            area.lineTo(px(points.last().x), height.toFloat())
            area.lineTo(px(points.first().x), height.toFloat())
            area.close()
            fillPaint.color = fillColor
            canvas.drawPath(area, fillPaint)
        }
        linePaint.color = lineColor
        canvas.drawPath(line, linePaint)
        if (drawLastPoint) {
            pointPaint.color = lineColor
            canvas.drawCircle(px(points.last().x), py(points.last().y), 3 * density, pointPaint)
        }
    }
}
