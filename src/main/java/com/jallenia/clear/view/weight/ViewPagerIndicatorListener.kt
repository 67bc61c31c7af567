/*
 * Forwards the pager's scroll position to indicator.move. When a page is selected, the offset
 * snaps to 0, and changes of scroll state are ignored.
 */
package com.jallenia.clear.view.weight

import androidx.viewpager.widget.ViewPager

/** Keeps a ViewPagerIndicator on the pager's current page. */
class ViewPagerIndicatorListener(private val indicator: ViewPagerIndicator) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // The indicator drops this offset unless its scrolled flag is set.
        indicator.move(position, positionOffset)
    }

    override fun onPageSelected(position: Int) {
        indicator.move(position, 0f)
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
