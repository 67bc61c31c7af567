/*
 * Forwards the router path, fixed at construction, to the fragment's openTool each time it is
 * invoked.
 */
package app.clear.handlers

import com.jallenia.clear.ui.fragment.ToolBoxFragment

/**
 * 点击动作：交给 ToolBoxFragment 打开传入路径对应的工具。
 */
class ToolBoxCallAction(
    private val fragment: ToolBoxFragment,
    private val routerPath: String
) : () -> Unit {
    override fun invoke() {
        fragment.openTool(routerPath)
    }

}
