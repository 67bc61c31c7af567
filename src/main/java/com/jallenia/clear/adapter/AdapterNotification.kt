/*
 * Node adapter for a two-level notification list that picks a view type per node from its model
 * class. First-level nodes get type 0, second-level nodes get type 1, and any other node gets -1.
 */
package com.jallenia.clear.adapter

import app.model.NotificationFirstModel
import app.model.NotificationSecondModel
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

class AdapterNotification : BaseNodeAdapter {
    constructor() : this(null)

    @Suppress("UNCHECKED_CAST")
    constructor(data: MutableList<out BaseNode>?) : super(data as MutableList<BaseNode>?)

    /**
     * The returned value is the view type the node adapter dispatches on, so 0 and 1 must match
     * the types its node providers are registered for.
     */
    override fun getItemType(data: List<BaseNode>, i: Int): Int {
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

    var items: List<BaseNode>? = null
}
