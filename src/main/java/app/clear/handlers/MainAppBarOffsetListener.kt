/*
 * Scales and fades the main header as the app bar collapses, and switches the toolbar colour when
 * it is fully collapsed.
 */
package app.clear.handlers

import android.graphics.Color
import com.jallenia.clear.ui.fragment.MainFragment
import com.google.android.material.appbar.AppBarLayout
import kotlin.jvm.internal.Ref

/** App bar offset listener */
class MainAppBarOffsetListener(
    private val sizeRef: Ref.IntRef,
    private val offsetRef: Ref.IntRef,
    private val mainFragment: MainFragment
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        // A non-positive size is ignored, which also keeps the division below from dividing by
        // zero.
        if (sizeRef.element <= 0)
            return

        // 过滤重复的偏移量
        if (offsetRef.element == verticalOffset) return
        offsetRef.element = verticalOffset

        // Integer percentage of collapse. Size 400 and offset -200 give -50, so scale and alpha
        // become 0.5. Offset -398 gives -99, so the colour switch below happens only at exactly
        // -100.
        val pct = verticalOffset * 100 / sizeRef.element
        if (pct <= 100) {
            val finalScale = 1 + pct / 100.0f
            mainFragment.binding.layoutHeader.scaleX = finalScale
            mainFragment.binding.layoutHeader.scaleY = finalScale
            mainFragment.binding.layoutHeader.alpha = finalScale
        }
        if (pct == -100) {
            mainFragment.binding.toolbar.setBackgroundColor(Color.parseColor("#00de89"))
        } else {
            mainFragment.binding.toolbar.setBackgroundColor(Color.parseColor("#ffffff"))
        }
    }
}
