/*
 * Shows image files in a four-column grid and lets the user narrow them by creation date and
 * select files. Filter taps arrive in onClick, which clears the selection and calls
 * partitionFilesByDate to rebuild the date lists from allFiles. It then calls showFileList to copy
 * one of those lists into displayedFiles, the list the adapter renders. Adapter selection
 * callbacks update selectedFiles and call updateViewState, which switches between the empty and
 * content layouts and sets the select-all state. initView must run before any filtering, because
 * it sets the date cutoffs and binds the adapter to displayedFiles.
 */
package com.jallenia.clear.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.clear.handlers.DestroyHandlerCallback
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.AllImageFileAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.FragmentDepthImageBinding
import com.jallenia.clear.view.weight.LoadingDialog
import com.csxx.cleanmaster.R
import com.ralterix.android.tools.netlib.ClickDispatcher
import com.ralterix.android.tools.netlib.NotificationClickListener
import com.ralterix.android.tools.webutil.ViewClickHandler
import model.FileCategory
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList

class DestroyImageFragment(mfile: ArrayList<FileCategory>) :
    BaseLazyFragment<BaseViewModel<*>, FragmentDepthImageBinding>(), View.OnClickListener {
    /**
     * Set by onClick: 0 all, 1 seven days, 2 thirty days, 3 three months, 4 older than three
     * months.
     */
    var filterType = 0
    /**
     * Filter label tapped last; onClick greys it before highlighting the newly tapped one.
     */
    var selectedFilterView: TextView? = null
    /**
     * Thresholds set once in initView and compared with fileCreationDate in partitionFilesByDate.
     */
    var cutoffSevenDays: Long = 0
    var cutoffThirtyDays: Long = 0
    var cutoffThreeMonths: Long = 0
    var popupWindow: PopupWindow? = null
    /**
     * Copy-on-write lists can be iterated while other code adds to them or clears them, without
     * ConcurrentModificationException.
     */
    val displayedFiles = CopyOnWriteArrayList<FileBean>()
    val allFiles = CopyOnWriteArrayList<FileBean>()
    val sevenDayFiles = CopyOnWriteArrayList<FileBean>()
    val thirtyDayFiles = CopyOnWriteArrayList<FileBean>()
    val recentMonthFiles = CopyOnWriteArrayList<FileBean>()
    val olderFiles = CopyOnWriteArrayList<FileBean>()
    /**
     * A var, because deselection replaces it with a filtered copy.
     */
    var selectedFiles = CopyOnWriteArrayList<FileBean>()
    /**
     * Holds an empty list until initView replaces it with an adapter bound to displayedFiles.
     */
    var adapter: AllImageFileAdapter? = AllImageFileAdapter(CopyOnWriteArrayList())
    /**
     * Delivers messages to DestroyHandlerCallback on the main thread; onDestroy removes any
     * pending messages with what 1.
     */
    val handler = Handler(Looper.getMainLooper(), DestroyHandlerCallback(this))

    override fun getLayoutId(): Int {
        return R.layout.fragment_depth_image
    }

    override fun initView() {
        val dialog = LoadingDialog(requireContext())
        getDataBinding().titleText.text = "立即粉碎"
        // Click handling for tipText, titleText and toolbarLayout goes through handler objects,
        // each built with this fragment and its own number.
        getDataBinding().tipText.setOnClickListener(ClickDispatcher(this, 5))
        val currentDate = Calendar.getInstance()
        currentDate.time.time
        // Cutoffs are counted back from the start of today
        var calendar = Calendar.getInstance()
        calendar.clear()
        calendar[currentDate[Calendar.YEAR], currentDate[Calendar.MONTH]] = currentDate[Calendar.DAY_OF_MONTH]
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        cutoffSevenDays = androidx.constraintlayout.core.state.b_2.b(calendar, Calendar.DATE, -7)
        // A new calendar is built for each cutoff so that each one starts again from today's
        // midnight.
        calendar = Calendar.getInstance()
        calendar.clear()
        calendar[currentDate[Calendar.YEAR], currentDate[Calendar.MONTH]] = currentDate[Calendar.DAY_OF_MONTH]
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        cutoffThirtyDays = androidx.constraintlayout.core.state.b_2.b(calendar, Calendar.DATE, -30)
        calendar = Calendar.getInstance()
        calendar.clear()
        calendar[currentDate[Calendar.YEAR], currentDate[Calendar.MONTH]] = currentDate[Calendar.DAY_OF_MONTH]
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        cutoffThreeMonths = androidx.constraintlayout.core.state.b_2.b(calendar, Calendar.MONTH, -3)
        // The adapter keeps a reference to displayedFiles, so showFileList refreshes the grid by
        // changing that list in place.
        adapter = AllImageFileAdapter(displayedFiles)
        getDataBinding().recyclerView.setLayoutManager(
            GridLayoutManager(
                requireContext(),
                4
            )
        )
        getDataBinding().recyclerView.setAdapter(adapter)
        adapter!!.listener = object : AllImageFileAdapter.ImageFileListener {
            override fun onFileSelected(item: FileBean) {
                // Branches on the item's isSelect flag: true appends it, false drops it.
                if (item.isSelect) {
                    selectedFiles.add(item)
                } else {
                    // Removes this entry and swaps in a new list instead of removing from the old
                    // one.
                    selectedFiles = selectedFiles.filterTo(CopyOnWriteArrayList<FileBean>()) { it !== item }
                }
                // Redraws the layouts and the select-all state after every toggle.
                updateViewState()
            }
        }
        getDataBinding().titleText.setOnClickListener(ViewClickHandler(this, 4))
        getDataBinding().toolbarLayout.setOnClickListener(NotificationClickListener(this, 6))
    }

    fun updateViewState() {
        // bottomLayout is the empty state, shown only when nothing is displayed.
        if (displayedFiles.isEmpty()) {
            getDataBinding().bottomLayout.visibility = View.VISIBLE
        } else {
            getDataBinding().bottomLayout.visibility = View.GONE
        }
        if (selectedFiles.size == 0) {
            getDataBinding().toolbarLayout.setSelected(false)
        } else {
            // Selected only when the counts match: with 4 displayed and 4 selected it is true,
            // with 4 and 3 it is false.
            getDataBinding().toolbarLayout.setSelected(displayedFiles.size == selectedFiles.size)
        }
        // Must follow the setSelected call, because the icon is chosen from
        // toolbarLayout.isSelected.
        updateSelectAllIcon()
        if (displayedFiles.size > 0) {
            getDataBinding().contentLayout.visibility = View.VISIBLE
        } else {
            getDataBinding().contentLayout.visibility = View.GONE
        }
    }

    override fun lazyLoadData() {
    }

    override fun onClick(view: View) {
        if (selectedFilterView != null) {
            selectedFilterView!!.setTextColor(Color.parseColor("#999999"))
        }
        if (view is TextView) {
            selectedFilterView = view
            selectedFilterView!!.setTextColor(Color.parseColor("#02CA85"))
        }
        // Any filter change discards the selection: the list is emptied, every flag in allFiles is
        // reset, and the select-all state is turned off.
        selectedFiles.clear()
        for (file in allFiles) {
            if (file.isSelect) {
                file.isSelect = false
            }
        }
        getDataBinding().toolbarLayout.setSelected(false)
        updateSelectAllIcon()
        // The buckets are rebuilt from allFiles on every tap, so they always reflect its current
        // contents.
        partitionFilesByDate()
        // An id not listed here still resets the selection and dismisses the popup, but leaves
        // filterType and the grid unchanged.
        when (view.id) {
            R.id.popup_but_depth_all -> {
                getDataBinding().tipText.text = "全部"
                filterType = 0
                showFileList(allFiles)
            }

            R.id.popup_but_depth_day -> {
                getDataBinding().tipText.text = "最近30天"
                filterType = 2
                showFileList(thirtyDayFiles)
            }

            R.id.popup_but_depth_month -> {
                getDataBinding().tipText.text = "最近3个月"
                filterType = 3
                showFileList(recentMonthFiles)
            }

            R.id.popup_but_depth_month_up -> {
                getDataBinding().tipText.text = "3个月以前"
                filterType = 4
                showFileList(olderFiles)
            }

            R.id.popup_but_depth_seven -> {
                getDataBinding().tipText.text = "最近7天"
                filterType = 1
                showFileList(sevenDayFiles)
            }

             else -> {
            }
        }
        popupWindow?.dismiss()
    }

    fun partitionFilesByDate() {
        sevenDayFiles.clear()
        thirtyDayFiles.clear()
        recentMonthFiles.clear()
        olderFiles.clear()
        for (file in allFiles) {
            val creationDate = file.fileCreationDate
            // A creation date of 0 is skipped, so that file appears under "all" but in none of the
            // date buckets.
            if (creationDate == 0L) {
                continue
            }
            // The checks are independent, so one file can land in several buckets; for example, a
            // file from yesterday passes all three cutoffs.
            if (creationDate >= cutoffSevenDays) {
                sevenDayFiles.add(file)
            }
            if (creationDate >= cutoffThirtyDays) {
                thirtyDayFiles.add(file)
            }
            // recentMonthFiles and olderFiles split the dated files between them, so each dated
            // file lands in exactly one of the two.
            if (creationDate >= cutoffThreeMonths) {
                recentMonthFiles.add(file)
            } else {
                olderFiles.add(file)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showFileList(fileList: CopyOnWriteArrayList<FileBean>) {
        // Copies the entries rather than swapping the reference, because the adapter is bound to
        // displayedFiles itself.
        displayedFiles.clear()
        displayedFiles.addAll(fileList)
        adapter?.notifyDataSetChanged()
        if (displayedFiles.size > 0) {
            getDataBinding().contentLayout.visibility = View.VISIBLE
            // Visibility is written only when it differs, and the empty state is kept the opposite
            // of contentLayout.
            if (getDataBinding().bottomLayout.visibility != View.GONE) {
                getDataBinding().bottomLayout.visibility = View.GONE
            }
        } else {
            getDataBinding().contentLayout.visibility = View.GONE
            if (getDataBinding().bottomLayout.visibility != View.VISIBLE) {
                getDataBinding().bottomLayout.visibility = View.VISIBLE
            }
        }
    }

    fun updateSelectAllIcon() {
        if (getDataBinding().toolbarLayout.isSelected) {
            getDataBinding().imageView.setImageResource(R.mipmap.icon_auth_select)
        } else {
            getDataBinding().imageView.setImageResource(R.mipmap.icon_auth_unselect)
        }
    }

    override fun onDestroy() {
        displayedFiles.clear()
        allFiles.clear()
        sevenDayFiles.clear()
        thirtyDayFiles.clear()
        recentMonthFiles.clear()
        olderFiles.clear()
        selectedFiles.clear()
        // Pending messages with what 1 are removed so they are not delivered after the fragment is
        // destroyed.
        handler.removeMessages(1)
        super.onDestroy()
    }
}
