// Small working replacement for the WheelView library (not served): a ListView that shows a few
// items, snaps the item under its middle line and reports it as the selection.
package com.wx.wheelview.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.AbsListView
import android.widget.ListView
import android.widget.TextView
import com.wx.wheelview.adapter.BaseWheelAdapter

class WheelView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ListView(context, attrs) {

    enum class Skin { Common, Holo, None }

    class WheelViewStyle {
        var backgroundColor: Int = Color.TRANSPARENT
        var textColor: Int = Color.GRAY
        var selectedTextColor: Int = Color.BLACK
        var textSize: Int = 16
        var selectedTextSize: Int = 16
        var textAlpha: Float = 1f
    }

    private val wheelSize = 5
    private val itemHeight = (resources.displayMetrics.density * 40).toInt()
    private var wheelAdapter: BaseWheelAdapter<T>? = null
    private var style = WheelViewStyle()
    private var listener: ((Int, T) -> Unit)? = null
    private var skin = Skin.None

    /** Index in the data of the item under the middle line. */
    var currentPosition: Int = 0
        private set

    init {
        divider = null
        isVerticalScrollBarEnabled = false
        overScrollMode = View.OVER_SCROLL_NEVER
        clipToPadding = false
        setPadding(0, itemHeight * (wheelSize / 2), 0, itemHeight * (wheelSize / 2))
        setOnScrollListener(object : OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) snap()
            }

            override fun onScroll(view: AbsListView, first: Int, visible: Int, total: Int) {
                refreshItems()
            }
        })
    }

    fun setWheelAdapter(adapter: BaseWheelAdapter<T>) {
        wheelAdapter = adapter
        setAdapter(adapter)
    }

    fun setWheelData(list: List<T>) {
        wheelAdapter?.setData(list)
        setSelection(0)
    }

    /**
     * The skin is only stored and nothing reads it, so it changes no drawing. This differs from
     * the WheelView library, where the Common and Holo skins draw the selected row's background or
     * lines.
     */
    fun setSkin(skin: Skin) {
        this.skin = skin
    }

    fun setStyle(style: WheelViewStyle) {
        this.style = style
        setBackgroundColor(style.backgroundColor)
        refreshItems()
    }

    fun setLoop(loop: Boolean) {
        wheelAdapter?.let {
            it.loop = loop
            it.notifyDataSetChanged()
        }
        setSelection(currentPosition)
    }

    fun setOnWheelItemSelectedListener(listener: (Int, T) -> Unit) {
        this.listener = listener
    }

    override fun setSelection(position: Int) {
        val adapter = wheelAdapter
        if (adapter == null || adapter.data.isEmpty()) {
            super.setSelection(position)
            return
        }
        val index = position.coerceIn(0, adapter.data.size - 1)
        currentPosition = index
        val start = if (adapter.loop) BaseWheelAdapter.LOOP_COUNT / 2 - (BaseWheelAdapter.LOOP_COUNT / 2) % adapter.data.size else 0
        setSelectionFromTop(start + index, paddingTop)
        post { refreshItems() }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * wheelSize, MeasureSpec.EXACTLY))
    }

    private fun middlePosition(): Int {
        val child = getChildAt(0) ?: return firstVisiblePosition
        val offset = paddingTop - child.top
        return firstVisiblePosition + (offset + child.height / 2) / child.height.coerceAtLeast(1)
    }

    private fun snap() {
        val adapter = wheelAdapter ?: return
        if (adapter.data.isEmpty()) return
        val position = middlePosition().coerceIn(0, adapter.count - 1)
        setSelectionFromTop(position, paddingTop)
        currentPosition = adapter.dataPosition(position)
        refreshItems()
        listener?.invoke(currentPosition, adapter.data[currentPosition])
    }

    private fun refreshItems() {
        val middle = middlePosition()
        for (i in 0 until childCount) {
            val text = getChildAt(i) as? TextView ?: continue
            val selected = firstVisiblePosition + i == middle
            text.setTextColor(if (selected) style.selectedTextColor else style.textColor)
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, (if (selected) style.selectedTextSize else style.textSize).toFloat())
            text.alpha = if (selected) 1f else style.textAlpha
        }
    }
}
