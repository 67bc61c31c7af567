package node

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * A BaseRecyclerViewAdapterHelper node whose children come from getChildNodes (the same list, not
 * a copy).
 */
abstract class NodeItem : BaseNode() {
    abstract fun getChildNodes(): MutableList<NodeItem>?

    @Suppress("UNCHECKED_CAST")
    override val childNode: MutableList<BaseNode>?
        get() = getChildNodes() as MutableList<BaseNode>?
}
