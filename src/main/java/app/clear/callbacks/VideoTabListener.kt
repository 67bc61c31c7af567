/*
 * Keeps the video screen's ViewPager and tab custom views in step with TabLayout selection. A
 * selected tab moves the pager to its position and darkens its tv_des label. An unselected tab
 * clears its selected state and greys the label.
 */
package app.clear.callbacks

import android.graphics.Color
import android.widget.TextView
import com.jallenia.clear.databinding.ActivityVideoBinding
import com.jallenia.clear.ui.activity.VideoActivity
import com.csxx.cleanmaster.R
import com.google.android.material.tabs.TabLayout

class VideoTabListener(private val activity: VideoActivity) : TabLayout.OnTabSelectedListener {

    /**
     * Reselecting needs no work because the pager already shows that position.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val position = tab.position
        val customView = tab.customView
        // A tab without a custom view still moves the pager and only skips the styling.
        customView?.isSelected = true
        // The cast requires getBinding to return an ActivityVideoBinding, otherwise it throws
        // ClassCastException.
        val mTab = (activity.getBinding() as ActivityVideoBinding).viewPager
        mTab.currentItem = position
        val customView1 = tab.customView
        if (customView1 != null) {
            val view = customView1.findViewById<TextView>(R.id.tv_des)
            view?.setTextColor(Color.parseColor("#FF333333"))
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val customView = tab.customView
        customView?.isSelected = false
        val customView1 = tab.customView
        val view = customView1?.findViewById<TextView>(R.id.tv_des)
        view?.isSelected = false
        val customView2 = tab.customView
        if (customView2 != null) {
            val view1 = customView2.findViewById<TextView>(R.id.tv_des)
            view1?.setTextColor(Color.parseColor("#FF999999"))
        }
    }

}
