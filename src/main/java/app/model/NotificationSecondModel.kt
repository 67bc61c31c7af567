/*
 * A leaf NodeItem holding one notification's title, tips, package name and time; getChildNodes
 * always returns null.
 */
package app.model

import node.NodeItem

data class NotificationSecondModel(val title: String? = null,
                                   val tips: String? = null,
                                   val packageName: String? = null,
                                   val time: String? = null) : NodeItem() {
    override fun getChildNodes(): MutableList<NodeItem>? {
        return null
    }
}
