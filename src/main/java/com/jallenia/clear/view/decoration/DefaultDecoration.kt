/*
 * Sizes the gaps around RecyclerView items from the layout manager in use. getItemOffsets first
 * works out whether an item lies at the start, the end or the last column, and keeps this in
 * headerFlag, footFlag and endFlag. It uses span lookups for grids, span layout params for
 * staggered grids and plain positions for linear lists. Linear lists and staggered grids overwrite
 * mMode on every call, but for a GridLayoutManager the mode a caller stored is kept. The mode
 * picks which edges get mSpace pixels.
 */
package com.jallenia.clear.view.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlin.math.ceil
import kotlin.math.roundToInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import decoration.DecorationMode

class DefaultDecoration(val context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Decides which edges get the gap. It is rewritten for linear and staggered managers, so only
     * a grid caller's setting lasts.
     */
    var mMode = DecorationMode.HORIZONTAL
    var mSpace = 1  //分割线大小

    /**
     * Sets the gap; with dp true the width is in dp and converted with the screen density.
     */
    fun setDivider(width: Int, dp: Boolean = false) {
        // With width 1, dp true and a density of 2.75, the product 2.75 rounds to 3 px.
        mSpace = if (dp) (width * context.resources.displayMetrics.density).roundToInt() else width
    }

    /**
     * Keeps the colour resource of the gaps. onDraw draws nothing, so the RecyclerView background
     * shows through them.
     */
    fun setColor(@ColorRes colorRes: Int) {
        color = ContextCompat.getColor(context, colorRes)
    }

    private var color = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Without a layout manager the method returns early and outRect keeps whatever values it
        // held on entry.
        val manager = parent.layoutManager ?: return
        val itemPosition = parent.getChildAdapterPosition(view)
        var spacing = mSpace
        // GridLayoutManager extends LinearLayoutManager, so a grid is both isLinear and isGrid.
        // For this reason the checks below test isGrid before isLinear.
        val isLinear = manager is LinearLayoutManager // 线性排列
        val isGrid = manager is GridLayoutManager // 网格排列
        val isStaggeredGrid = manager is StaggeredGridLayoutManager // 瀑布流排列
        var reverseLayout = false

        // A grid also matches the LinearLayoutManager branch, so its reverseLayout is read there
        // as well.
        when (manager) {
            is LinearLayoutManager -> reverseLayout = manager.reverseLayout
            is StaggeredGridLayoutManager -> reverseLayout = manager.reverseLayout
        }

        var headerFlag = false // 首部标志
        var footFlag = false // 尾部标志
        var endFlag = false //  结尾标志
        val newPosition = itemPosition + 1 // 从1开始的position
        val itemCount = manager.itemCount // 数据总量

        // 瀑布流
        if (isStaggeredGrid) {
            val sguManager = manager as StaggeredGridLayoutManager
            val spanCount = sguManager.spanCount // 总列数
            // 当前 span index
            val spanIndex =
                ((view.layoutParams) as StaggeredGridLayoutManager.LayoutParams).spanIndex + 1
            // Vertical staggered example: with spanCount 2 and itemCount 7, positions 0–1 are
            // header, 5–6 are foot, and span 2 items are end.
            if (sguManager.orientation == RecyclerView.VERTICAL) { // 纵向滑动
                endFlag = spanIndex == spanCount // spanIndex == 最后列
                headerFlag = if (reverseLayout)
                    newPosition > itemCount - spanCount // position > 尾部项目数
                else
                    newPosition <= spanCount // position <= 首部项目数
                footFlag = if (reverseLayout)
                    newPosition <= spanCount
                else
                    newPosition > itemCount - spanCount
            } else { // 横向滑动
                headerFlag = if (reverseLayout)
                    spanIndex == spanCount
                else
                    spanIndex == 1
                footFlag = if (reverseLayout)
                    spanIndex == 1
                else
                    spanIndex == spanCount
                // Horizontally the columns become rows, so end here means one of the last
                // spanCount positions.
                endFlag = newPosition > itemCount - spanCount
            }
        } else if (isGrid) { // 网格
            val sguManager = manager as GridLayoutManager
            val sgLookup = sguManager.spanSizeLookup
            val spanCount = sguManager.spanCount // 总列数
            val spanGroupIndex = sgLookup.getSpanGroupIndex(itemPosition, spanCount)
            val totalGroupCount =
                ceil(itemCount.toFloat() / spanCount).toInt() // 总组数
            val spanIndex = sgLookup.getSpanIndex(itemPosition, spanCount) + 1
            val spanSize = sgLookup.getSpanSize(itemPosition)
            // The item reaches the last column when its 1-based start plus its width fills the
            // row. Start 2 with size 2 in 3 spans gives 2 + 2 - 1 = 3, so it is an end item.
            val end = spanIndex + spanSize - 1 == spanCount
            // The value 1 is RecyclerView.VERTICAL.
            if (sguManager.orientation == 1) { // orientation ：1（纵向滑动）
                endFlag = end
                if (reverseLayout) {
                    headerFlag = spanGroupIndex == totalGroupCount - 1
                    footFlag = itemPosition >= 1 && newPosition <= spanCount &&
                            spanGroupIndex == sgLookup.getSpanGroupIndex(
                                itemPosition - 1,
                                spanCount
                            )
                } else {
                    // 验证首行每个item是不是在首部
                    headerFlag = itemPosition >= 1 && newPosition <= spanCount &&
                            spanGroupIndex == sgLookup.getSpanGroupIndex(
                                itemPosition - 1,
                                spanCount
                            )
                    footFlag = spanGroupIndex == totalGroupCount - 1
                }
            } else { // 横向滑动
                endFlag = spanGroupIndex == totalGroupCount - 1
                if (reverseLayout) {
                    headerFlag = end
                    footFlag = spanIndex == 1
                } else {
                    headerFlag = spanIndex == 1
                    footFlag = end
                }
            }
        } else if (isLinear) { // 线性布局时
            val sluManager = manager as LinearLayoutManager
            // In a vertical list only the gap below (or above, when reversed) each row matters, so
            // endFlag is set to true and never used here.
            if (sluManager.orientation == 1) { // 纵向滑动 忽略横向间隔
                footFlag = if (reverseLayout)
                    newPosition == 1
                else
                    newPosition == itemCount
                headerFlag = if (reverseLayout)
                    newPosition == itemCount
                else
                    newPosition == 1
                endFlag = true
            } else { // 横向滑动 忽略纵向间隔
                footFlag = true
                headerFlag = true
                endFlag = newPosition == itemCount
            }
        }

        // 设置decoration模式
        if (!isGrid && isLinear) { // 未设置网格模式并且设置过滚动模式时
            mMode =
                if ((manager as LinearLayoutManager).orientation == RecyclerView.VERTICAL)
                    DecorationMode.HORIZONTAL
                else
                    DecorationMode.VERTICAL
        } else if (isStaggeredGrid) {
            mMode = DecorationMode.GRID
        }

        when (mMode) {
            DecorationMode.HORIZONTAL -> when {
                reverseLayout -> {
                    // When reversed, the gap goes above every item except the one at the visual
                    // top, which has the last position.
                    outRect.set(0, if (headerFlag) 0 else spacing, 0, 0)
                }
                else -> {
                    // Otherwise every item but the last gets spacing below it.
                    outRect.set(0, 0, 0, if (footFlag) 0 else spacing)
                }
            }

            DecorationMode.VERTICAL -> when {
                reverseLayout -> {
                    // In a horizontal list each item except the last gets the gap on its right, or
                    // on its left when reversed.
                    outRect.set(if (endFlag) 0 else spacing, 0, 0, 0)
                }
                else -> {
                    outRect.set(0, 0, if (endFlag) 0 else spacing, 0)
                }
            }

            // The names top, bottom, right and left below are not screen edges. They are shares
            // that the outRect.set calls at the end map onto edges by orientation.
            DecorationMode.GRID -> {
                val headerCount = 0 // 注意！GridLayoutManager.getSpanSize() 计算时已经包含 0 :|
                val spanIndex: Int
                val spanGroupIndex: Int
                var totalGroupCount: Int // 总组数
                var spanSize: Int
                var orientation = RecyclerView.VERTICAL

                val nonHeaderCount = state.itemCount - headerCount
                val spanCount: Int = if (isGrid) {
                    val manager2 = manager as GridLayoutManager
                    manager2.spanCount
                } else if (isStaggeredGrid) {
                    val manager1 = manager as StaggeredGridLayoutManager
                    manager1.spanCount
                } else
                    1

                totalGroupCount = if (isGrid) {
                    val manager2 = manager as GridLayoutManager
                    val sgLookup = manager2.spanSizeLookup
                    // The group count comes from the last item's group index, so items that span
                    // several columns are counted correctly.
                    sgLookup.getSpanGroupIndex(state.itemCount - 1, spanCount) + 1 - headerCount
                } else if (isStaggeredGrid) {
                    ceil(nonHeaderCount.toFloat() / spanCount).toInt()
                } else
                    1

                spanIndex = if (isGrid) {
                    val manager2 = manager as GridLayoutManager
                    manager2.spanSizeLookup.getSpanIndex(itemPosition, spanCount) //  当前项目的 spanIndex
                } else if (isStaggeredGrid) {
                    ((view.layoutParams) as StaggeredGridLayoutManager.LayoutParams).spanIndex
                } else
                    0

                spanGroupIndex = if (isGrid) {
                    val manager2 = manager as GridLayoutManager
                    manager2.spanSizeLookup.getSpanGroupIndex(itemPosition, spanCount)
                } else if (isStaggeredGrid)
                    // For a staggered grid the row is derived from the position alone. Position 4
                    // with 2 spans gives ceil(5 / 2) - 1 = 2.
                    ceil(newPosition.toFloat() / spanCount).toInt() - 1
                else
                    0

                spanSize = if (isGrid) {
                    val manager2 = manager as GridLayoutManager
                    manager2.spanSizeLookup.getSpanSize(itemPosition)
                } else // 瀑布流和普通排列都是1
                    1

                if (isGrid)
                    orientation =
                        (manager as GridLayoutManager).orientation
                else if (isStaggeredGrid) {
                    orientation = (manager as StaggeredGridLayoutManager).orientation
                }

                // This splits the gap between columns. With spacing 10 and 3 spans, column 0 gets
                // 0 and 7, column 1 gets 3 and 4, and column 2 gets 6 and 0. Each pair of facing
                // shares sums to 10.
                var top = spanIndex * spacing / spanCount
                var right = spacing - (spanIndex + spanSize) * spacing / spanCount
                var bottom = when {
                    isStaggeredGrid -> 0 // 瀑布流排列时n列的item的底部间距恒为0
                    // The row gap is split the same way. With spacing 10 and 2 groups, row 0 gets
                    // 0 before and 5 after, and row 1 gets 5 and 0.
                    reverseLayout -> spacing - (spanGroupIndex + 1) * spacing / totalGroupCount
                    else -> spanGroupIndex * spacing / totalGroupCount
                }
                // For a staggered grid this share is a full gap or nothing. It is 0 for the last
                // row or column, judged by footFlag or endFlag.
                var left = when {
                    isStaggeredGrid ->   // 如果竖向滚动，底部为0。横向滚动，则右边为0
                        if (orientation == RecyclerView.HORIZONTAL)
                            if (endFlag) 0 else spacing
                        else
                            if (footFlag) 0 else spacing
                    reverseLayout -> spanGroupIndex * spacing / totalGroupCount
                    else -> spacing - (spanGroupIndex + 1) * spacing / totalGroupCount
                }

                // Vertically the column shares become the left and right edges and the row shares
                // become top and bottom. Horizontally the roles swap.
                if (orientation == RecyclerView.VERTICAL) {
                    outRect.set(top, bottom, right, left)
                } else {
                    outRect.set(bottom, top, left, right)
                }

            }

            else -> {
            }
        }
    }

    /**
     * Nothing is drawn, so the gaps show the RecyclerView's own background.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val manager = parent.layoutManager ?: return

    }

}
