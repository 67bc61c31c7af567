/*
 * Supplies video pages to a ViewPager, one page for each inner list of pageFiles. Each page
 * inflates its own view holding a RecyclerView and a VideoAdapter. The page index keys the
 * parallel lists pageAdapters, pageSelections, sortKeys and sortOrders. Row callbacks and header
 * listeners update pageSelections and call updateDeleteButton, which refreshes the select-all
 * mark, the content area and the delete button's label and colour. PageLauncher runs the delete
 * for one page through VideoDeleteCoroutine inside VideoActivity's coroutine scope.
 */
package com.jallenia.clear.adapter

import android.content.Context
import android.content.Intent
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.ui.activity.VideoActivity
import com.csxx.cleanmaster.R
import common.AppInfoHelper
import kotlinx.coroutines.launch
import app.adapter.listener.VideoGroupClickListener
import app.adapter.listener.VideoItemClickListener2
import app.adapter.listener.VideoSortClickListener
import app.util.AdapterEmptyViews
import java.io.File

class VideoPageAdapter : PagerAdapter() {

    /**
     * Its size is the page count, and each inner list becomes the data of that page's
     * VideoAdapter.
     */
    var pageFiles = arrayListOf<ArrayList<FileBean>>()
    /**
     * instantiateItem appends to this list in call order. VideoDeleteCoroutine picks its target
     * adapter based on this list's size.
     */
    val pageAdapters = arrayListOf<VideoAdapter>()
    /**
     * Holds exactly two selection lists, for page positions 0 and 1, whatever the size of
     * pageFiles.
     */
    val pageSelections = arrayListOf(arrayListOf<FileBean>(), arrayListOf<FileBean>())

    /**
     * One sort key and one sort order per page, both starting as time ascending.
     */
    val sortKeys = arrayListOf("time", "time")
    val sortOrders = arrayListOf("asc", "asc")

    init {
        arrayListOf("asc", "asc")
    }

    override fun getCount(): Int {
        return pageFiles.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The view is inflated with no parent and attached to the container later, after its
        // adapter and empty state are set up.
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.page_video, null)

        val adapter = VideoAdapter(R.layout.item_video, pageFiles[position])

        view.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(container.context)
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        pageAdapters.add(adapter)
        // The content area starts visible. updateDeleteButton hides it once the page has no files
        // left.
        view.findViewById<RelativeLayout>(R.id.rl_content).visibility = View.VISIBLE

        // The callback is bound to this page's position and view, so selection changes refresh
        // only this page's button.
        adapter.listener = VideoItemCallback(position, view, container,this)

        // An empty page gets the library empty view on its adapter, and its header with the
        // select-all and delete controls is hidden.
        if (pageFiles[position].size <= 0) {
            AdapterEmptyViews.setEmptyView(
                AppInfoHelper.getAppContext(),
                adapter,
                17,
                R.mipmap.img_empty,
                "没有发现相关内容哦~"
            )
            view.findViewById<ConstraintLayout>(R.id.cl_header).visibility = View.GONE
        }

        container.addView(view)

        view.findViewById<ImageView>(R.id.iv_all_selected)
            .setOnClickListener(VideoItemClickListener2(position,view,container,this,))

        view.findViewById<TextView>(R.id.tv_del_btn)
            .setOnClickListener(VideoGroupClickListener(position,view,container,this,))

        view.findViewById<LinearLayout>(R.id.ll_time_sort)
            .setOnClickListener(VideoSortClickListener(view,this,position))

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * instantiateItem returns the page view itself as the key, so the check is whether the view is
     * that same key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view.equals(`object`)
    }



    /**
     * Refreshes one page's controls from pageSelections. The select-all mark is on when the file
     * count equals the selection count, for example 3 files with 3 selected, and also with 0 files
     * and 0 selected. An empty selection shows 清理 on a grey background. Otherwise the sizes are
     * summed and appended: two files of 1,000,000 bytes give 2,000,000 to
     * Formatter.formatFileSize.
     */
    fun updateDeleteButton(
        context: Context,
        view: View,
        position: Int
    ) {
        val button = view.findViewById<TextView>(R.id.tv_del_btn)
        val selectedList = pageSelections[position]
        view.findViewById<ImageView>(R.id.iv_all_selected).isSelected = pageFiles[position].size == selectedList.size
        if (pageFiles[position].size <= 0) {
            view.findViewById<RelativeLayout>(R.id.rl_content).visibility = View.GONE
        }
        if (selectedList.size <= 0) {
            button.text = "清理"
            button.setBackgroundResource(R.drawable.shape_button_grey)
        } else {
            var size = 0L
            for (o in selectedList) {
                size += o.fileSize
            }
            button.text = "清理" + Formatter.formatFileSize(context, size)
            button.setBackgroundResource(R.drawable.gradient_agreement_btn)
        }
    }

    /**
     * One instance per page. It keeps that page's position, view and container so selection and
     * open actions act on the right page.
     */
    class VideoItemCallback(
        private val position: Int,
        private val view: View,
        private val container: ViewGroup,
        private val videoPageAdapter: VideoPageAdapter
    ) : VideoAdapter.VideoItemListener {

        /**
         * bean.isSelect is read as the new state. Adding does not check for an existing entry,
         * while deselecting drops every entry with the same path. The deselect branch puts a new
         * list into pageSelections, so any reference to the old list stops seeing changes.
         */
        override fun onItemChecked(bean: FileBean) {
            if (bean.isSelect) {
                videoPageAdapter.pageSelections[position].add(bean)
            } else {
                // Rebuilds the list without any entry for the same file path, so files sharing a
                // fileName in different folders stay selected.
                videoPageAdapter.pageSelections[position] =
                    videoPageAdapter.pageSelections[position].filterTo(ArrayList()) {
                        !(bean.filePath == it.filePath)
                    }

            }
            videoPageAdapter.updateDeleteButton(container.context, view, position)
        }

        override fun onItemOpen(bean: FileBean) {
            val intent = Intent(Intent.ACTION_VIEW)
            val file = File(bean.filePath)
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val contentUri = FileProvider.getUriForFile(
                container.context,
                container.context.packageName + ".fileProvider", file
            )
            intent.setDataAndType(contentUri, "video/*")
            container.context.startActivity(intent)
        }
    }

    /**
     * Runs as a plain no-argument function. invoke casts the container's context to VideoActivity,
     * which throws when the page is hosted elsewhere, and launches the delete in that activity's
     * coroutine scope.
     */
    class PageLauncher(private val position: Int, private val view: View, private val container: ViewGroup,private val videoPageAdapter: VideoPageAdapter) : Function0<Unit> {
        override fun invoke() {
            (container.context as VideoActivity).launch {
                VideoDeleteCoroutine(videoPageAdapter, position,view,container).launcher()
            }
        }


    }

}
