/*
 * Serves the pager a fixed list of page views. Each view is also its own page key, so
 * isViewFromObject compares by identity and destroyItem removes the same view that instantiateItem
 * added.
 */
package ha

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pager adapter over a fixed list of page views.
 */
class h(private val pages: List<View>) : PagerAdapter() {
    override fun getCount(): Int = pages.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = pages[position]
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
