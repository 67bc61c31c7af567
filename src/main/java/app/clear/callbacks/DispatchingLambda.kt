/*
 * Adapts a three-argument callback to one of two actions, chosen by kind. Kind 0 stores a scan
 * result and its size under a key in the depth activity, then refreshes that item's size. Any
 * other kind clears the fragment's ad request flag.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.WXClearDepthActivity
import com.jallenia.clear.ui.fragment.MineFragment
import java.util.concurrent.CopyOnWriteArrayList

class DispatchingLambda(
    private val kind: Int,
    private val target: Any,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val key = p1 as String
                val result = p2 as CopyOnWriteArrayList<*>
                // The size may arrive as any Number and is widened to Long.
                val size = (p3 as Number).toLong()
                val depthActivity = target as WXClearDepthActivity
                depthActivity.cacheMap[key] = result
                depthActivity.sizeMap[key] = size
                depthActivity.updateItemSize(size, key)
            }
            else -> {
                (target as MineFragment).adRequested = false
            }
        }
    }
}
