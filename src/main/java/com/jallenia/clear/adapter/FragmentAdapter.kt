/*
 * Supplies ViewPager2 pages from the fragments list. The page count is the list size, and page n
 * is the n-th fragment appended by addFragment, so fragments must be added before the pager asks
 * for them.
 */
package com.jallenia.clear.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    val fragments = ArrayList<Fragment>()

    fun addFragment(fragment: Fragment, index: Int, a: Long) {
        fragments.add(fragment)
    }
    /**
     * Returns the stored instance instead of building a new one. An index outside the list throws
     * IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
    override fun getItemCount(): Int {
        return fragments.size
    }

}
