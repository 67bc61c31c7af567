package ui.ad

import androidx.viewpager.widget.ViewPager

/**
 * A pager whose pages change with the selected tab: pageLists[tab] holds the pages of each tab.
 */
interface TabPagerHost {
    val pageLists: List<List<android.view.View>>
    val keepPosition: Boolean
    val pager: ViewPager
    val tabSelector: Any?
    val tabSelectorCallback: TabSelectorCallback

    fun interface TabSelectorCallback {
        fun onTabSelected(index: Int)
    }
}
