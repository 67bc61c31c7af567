/*
 * Sets up drag and swipe for a BaseQuickAdapter, with one ItemTouchHelper wrapping a
 * DragAndSwipeCallback that is given fixed values and this controller.
 */
package app.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback

class DragSwipeController(baseQuickAdapter: BaseQuickAdapter<*, *>) {

    val adapter = baseQuickAdapter
    val itemTouchHelper = ItemTouchHelper(
        DragAndSwipeCallback().apply {
            b = 0.1f
            c = 0.7f
            // 上、下、左、右均可拖动
            d = 15
            // 仅向 END 方向滑动
            e = 32
            a = this@DragSwipeController
        },
    )

    /**
     * True only for indices 0 until data.size. With 3 items, 2 is valid while 3 and -1 are not,
     * and an empty list rejects every position.
     */
    fun isValidPosition(position: Int): Boolean =
        position in adapter.data.indices
}
