/*
 * A parent NodeItem carrying an app's package name, icon, name and size text, whose children come
 * from childList.
 */
package app.model

import android.graphics.drawable.Drawable
import node.NodeItem

data class NotificationFirstModel(val packageName: String? = null,
                                  val icon: Drawable? = null,
                                  val name: String? = null,
                                  val size: String? = null,
                                  val childList: MutableList<NodeItem>? = null) : NodeItem() {
    /**
     * Returns childList itself, not a copy; null when none was passed.
     */
    override fun getChildNodes(): MutableList<NodeItem>? {
        return childList
    }
}
