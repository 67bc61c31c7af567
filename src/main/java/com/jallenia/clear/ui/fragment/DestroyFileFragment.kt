/*
 * Lists the document files held in ObservableManager's cache and lets the user filter, select and
 * shred them. initView wires DocumentAdapter to displayFiles, then on an IO thread merges the five
 * cached lists into allFiles, reports the count to DestroyFileActivity, sorts the files into date
 * buckets and shows them all. The date popup calls onClick, which clears the selection, rebuilds
 * the buckets and copies one bucket into displayFiles. Adapter callbacks feed selectedFiles, and
 * refreshSelectionState keeps the empty view and the select-all icon in step.
 * DestroyConfirmCallback starts the deletion coroutine.
 */
package com.jallenia.clear.ui.fragment

import android.graphics.Color
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ObservableManager
import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.DocumentAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.FragmentDepthImageBinding
import com.jallenia.clear.ui.activity.DestroyFileActivity
import com.ralterix.android.tools.calendar.ContextMenuClickListener
import com.ralterix.android.tools.calendar.ObjectClickListener
import com.ralterix.android.tools.netlib.FileClearClickListener
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The "文件" tab of the file shredder: the documents found on the device (the DOC, PDF, PPT, XLS
 * and TXT lists of ObservableManager), filtered by date, selected and deleted for good.
 */
class DestroyFileFragment : BaseLazyFragment<BaseViewModel<*>, FragmentDepthImageBinding>(), View.OnClickListener {

    /** The date filter popup; FileClearClickListener builds it on the first tap of tipText. */
    var popupWindow: PopupWindow? = null
    /**
     * The filter TextView currently highlighted; onClick greys it before highlighting the new one,
     * and it stays null until the first filter tap.
     */
    var selectedFilterView: TextView? = null

    /**
     * This is the very list the adapter was built with, so show() refills it in place instead of
     * replacing it. allFiles is written on an IO thread and read on another; the copy-on-write
     * lists let each iteration work on a snapshot.
     */
    val displayFiles = CopyOnWriteArrayList<FileBean>()
    val allFiles = CopyOnWriteArrayList<FileBean>()
    /**
     * The date buckets overlap: a 5-day-old file is in sevenDayFiles, thirtyDayFiles and
     * threeMonthFiles, while olderFiles holds only what falls before the 3-month cutoff.
     */
    val sevenDayFiles = CopyOnWriteArrayList<FileBean>()
    val thirtyDayFiles = CopyOnWriteArrayList<FileBean>()
    val threeMonthFiles = CopyOnWriteArrayList<FileBean>()
    val olderFiles = CopyOnWriteArrayList<FileBean>()
    var selectedFiles = CopyOnWriteArrayList<FileBean>()

    /** 0: all, 1: 7 days, 2: 30 days, 3: 3 months, 4: older. */
    var filterType = 0

    val adapter = DocumentAdapter(displayFiles)

    override fun getLayoutId(): Int = R.layout.fragment_depth_image

    override fun initView() {
        binding.titleText.text = "立即粉碎"
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.listener = object : DocumentAdapter.FileActionListener {
            override fun onItemSelect(position: FileBean) {
                if (position.isSelect) {
                    // The contains check keeps a bean from being added twice when the same row
                    // reports selected again.
                    if (!selectedFiles.contains(position)) selectedFiles.add(position)
                } else {
                    selectedFiles.remove(position)
                }
                refreshSelectionState()
            }

            override fun onItemClick(position: FileBean) {}
        }
        binding.tipText.setOnClickListener(FileClearClickListener(this, 7))
        binding.toolbarLayout.setOnClickListener(ContextMenuClickListener(this, 10))
        binding.titleText.setOnClickListener(ObjectClickListener(8, this))

        launch {
            withContext(Dispatchers.IO) {
                for (key in arrayOf("DOC_KEY", "PDF_KEY", "PPT_KEY", "XLS_KEY", "TXT_KEY")) {
                    allFiles.addAll(ObservableManager.instance.getCachedList(key))
                }
                // The beans come from a shared cache, so any isSelect flag left over is reset
                // before listing.
                allFiles.forEach { it.isSelect = false }
            }
            (activity as DestroyFileActivity).updateTabSize(3, allFiles.size)
            groupFilesByDate()
            show(allFiles)
        }
    }

    /** Sorts allFiles into the 7-day, 30-day, 3-month and older lists by creation date. */
    fun groupFilesByDate() {
        val today = Calendar.getInstance()
        fun cutoff(field: Int, amount: Int): Long = Calendar.getInstance().apply {
            // clear() zeroes every field, including the milliseconds that set() leaves untouched,
            // so each cutoff starts at exactly 00:00:00.000 of today before shifting.
            clear()
            set(today[Calendar.YEAR], today[Calendar.MONTH], today[Calendar.DAY_OF_MONTH], 0, 0, 0)
            // For example, at 14:30 on day D the 7-day cutoff is 00:00 on D−7, so a file created
            // at 23:00 on D−8 is not in sevenDayFiles. Moving back three months from the 31st
            // clamps to the last day of a shorter month.
            add(field, amount)
        }.timeInMillis
        val sevenDays = cutoff(Calendar.DATE, -7)
        val thirtyDays = cutoff(Calendar.DATE, -30)
        val threeMonths = cutoff(Calendar.MONTH, -3)
        sevenDayFiles.clear()
        thirtyDayFiles.clear()
        threeMonthFiles.clear()
        olderFiles.clear()
        for (file in allFiles) {
            val date = file.fileCreationDate
            if (date >= sevenDays) sevenDayFiles.add(file)
            if (date >= thirtyDays) thirtyDayFiles.add(file)
            // Creation dates are compared as epoch milliseconds, so a date of 0 lands in
            // olderFiles.
            if (date >= threeMonths) threeMonthFiles.add(file) else olderFiles.add(file)
        }
    }

    private fun show(files: List<FileBean>) {
        displayFiles.clear()
        displayFiles.addAll(files)
        adapter.notifyDataSetChanged()
        // Runs after the refill so the empty view and select-all state match the new list.
        refreshSelectionState()
    }

    /** The empty view shows when nothing is listed; the select-all toggle follows the selection. */
    fun refreshSelectionState() {
        val empty = displayFiles.isEmpty()
        binding.bottomLayout.visibility = if (empty) View.VISIBLE else View.GONE
        binding.contentLayout.visibility = if (empty) View.GONE else View.VISIBLE
        // The toggle is on only when something is selected and the counts match: 3 listed with 3
        // selected turns it on, while 0 listed with 0 selected leaves it off.
        binding.toolbarLayout.isSelected = selectedFiles.isNotEmpty() && selectedFiles.size == displayFiles.size
        updateSelectAllIcon()
    }

    /**
     * Reads toolbarLayout.isSelected, so callers must set that flag first.
     */
    fun updateSelectAllIcon() {
        binding.imageView.setImageResource(
            if (binding.toolbarLayout.isSelected) R.mipmap.icon_auth_select else R.mipmap.icon_auth_unselect
        )
    }

    /** Leaving the tab: nothing stays selected. */
    fun resetSelection() {
        selectedFiles.clear()
        // Only the listed beans are unflagged; beans hidden by the current filter keep their
        // isSelect.
        displayFiles.forEach { it.isSelect = false }
        binding.toolbarLayout.isSelected = false
        updateSelectAllIcon()
        adapter.notifyDataSetChanged()
    }

    /** A date filter of the popup was tapped: the selection is cleared and that list is shown. */
    override fun onClick(v: View) {
        selectedFilterView?.setTextColor(Color.parseColor("#999999"))
        if (v is TextView) {
            selectedFilterView = v
            v.setTextColor(Color.parseColor("#02CA85"))
        }
        selectedFiles.clear()
        // Unflags every bean, not just the shown ones, before a new bucket is listed.
        allFiles.forEach { it.isSelect = false }
        // The buckets are rebuilt on each tap, so the cutoffs follow the current day.
        groupFilesByDate()
        // Any other view id shows allFiles and sets filterType to 0.
        when (v.id) {
            R.id.popup_but_depth_seven -> { binding.tipText.text = "最近7天"; filterType = 1; show(sevenDayFiles) }
            R.id.popup_but_depth_day -> { binding.tipText.text = "最近30天"; filterType = 2; show(thirtyDayFiles) }
            R.id.popup_but_depth_month -> { binding.tipText.text = "最近3个月"; filterType = 3; show(threeMonthFiles) }
            R.id.popup_but_depth_month_up -> { binding.tipText.text = "3个月以前"; filterType = 4; show(olderFiles) }
            else -> { binding.tipText.text = "全部"; filterType = 0; show(allFiles) }
        }
        popupWindow?.dismiss()
    }

    /** The shredding was confirmed: the selected files are deleted. */
    inner class DestroyConfirmCallback : () -> Unit {
        override fun invoke() {
            // DestroyFileDeleteCoroutine, given this fragment, is the body of the launched
            // coroutine.
            launch(block = DestroyFileDeleteCoroutine(this@DestroyFileFragment))
        }
    }
}
