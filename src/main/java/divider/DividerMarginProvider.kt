package divider

import androidx.recyclerview.widget.RecyclerView
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

/**
 * Margins of the dividers of the city speed list: the lines run the full width.
 */
class DividerMarginProvider : HorizontalDividerItemDecoration.MarginProvider {
    override fun dividerLeftMargin(position: Int, parent: RecyclerView): Int = 0

    override fun dividerRightMargin(position: Int, parent: RecyclerView): Int = 0
}
