package com.jallenia.clear.adapter

import app.model.NotificationFirstModel
import app.model.NotificationSecondModel
import com.chad.library.adapter.base.BaseNodeAdapter
import x1.b_2

class AdapterNotification : BaseNodeAdapter {
    constructor() : this(null)

    constructor(data: MutableList<b_2>?) : super(data)

    /**
     * Picks the layout for a node: 0 for a first-level model, 1 for a second-level model, and -1
     * for any other node.
     */
    override fun d(i: Int, data: List<b_2>): Int {
        val node = data[i]
        return when (node) {
            is NotificationFirstModel -> {
                //展示item1布局
                0
            }
            is NotificationSecondModel -> {
                //展示item2布局
                1
            }
            else -> -1
        }
    }

    var items: List<b_2>? = null
}
