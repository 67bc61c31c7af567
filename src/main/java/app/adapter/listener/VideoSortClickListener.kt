/*
 * Switches a video page to time sorting or flips its direction, then re-sorts that page and shows
 * it again. sortKeys and sortOrders on VideoPageAdapter hold the current key and direction for
 * each page index. The header's time label is highlighted and its arrow shown, while the duration
 * label is dimmed and its arrow hidden.
 */
package app.adapter.listener

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.clear.adapter.VideoAdapter
import com.jallenia.clear.adapter.VideoPageAdapter
import com.csxx.cleanmaster.R

class VideoSortClickListener(
    private val headerView: View,
    private val adapter: VideoPageAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val sortFileList = adapter.sortKeys
        val headerTimeSort = headerView.findViewById<TextView>(R.id.tv_time_sort)
        val headerSizeSort = headerView.findViewById<TextView>(R.id.tv_duration_sort)
        val headerTimeSortImg = headerView.findViewById<ImageView>(R.id.iv_time_sort)
        val headerSizeSortImg = headerView.findViewById<ImageView>(R.id.iv_duration_sort)
        headerTimeSort.setTextColor(Color.parseColor("#FF2BC98E"))
        headerSizeSort.setTextColor(Color.parseColor("#FF999999"))
        headerTimeSortImg.setVisibility(View.VISIBLE)
        headerSizeSortImg.setVisibility(View.GONE)
        val sortRulerList = adapter.sortOrders
        // The first click on time only switches the key and keeps the stored direction. Later
        // clicks toggle between asc and desc and swap the arrow icon. For example, with key
        // duration and order asc, click one sorts by time ascending and click two sorts
        // descending.
        if (sortFileList[position] != "time") {
            sortFileList[position] = "time"
        } else {
            if (sortRulerList[position] == "asc") {
                sortRulerList[position] = "desc"
                headerTimeSortImg.setImageResource(R.mipmap.icon_sort_desc)
            } else {
                sortRulerList[position] = "asc"
                headerTimeSortImg.setImageResource(R.mipmap.icon_sort_asc)
            }
        }
        val pageAdapters = adapter.pageAdapters
        val iconDatas = adapter.pageFiles[position]
        // Only the time key sorts here, so any other key leaves the list as it is.
        when (sortFileList[position]) {
            "time" -> {
                when (sortRulerList[position]) {
                    "asc" -> {
                        // Lists with zero or one file are left unsorted, since there is nothing to
                        // reorder.
                        if (iconDatas.size > 1)
                            iconDatas.sortWith(FileBeanAscComparator())
                    }

                    "desc" -> {
                        if (iconDatas.size > 1)
                            iconDatas.sortWith(FileBeanDescComparator())
                    }
                }
            }

        }
        (pageAdapters[position] as VideoAdapter).setList(iconDatas)
        (pageAdapters[position] as VideoAdapter).notifyDataSetChanged()
    }
}
