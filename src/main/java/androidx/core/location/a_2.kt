package androidx.core.location

import com.jallenia.clear.ui.fragment.MainFragment
import kotlin.jvm.internal.Ref

/**
 * App runnable left under this name by the build tools: once the home page's app bar is laid
 * out, stores its scroll range in sizeRef for the offset listener that scales the header.
 */
class a_2(private val kind: Int, private val target: Any, private val sizeRef: Ref.IntRef) : Runnable {
    override fun run() {
        sizeRef.element = (target as MainFragment).binding.appBarLayout.totalScrollRange
    }
}
