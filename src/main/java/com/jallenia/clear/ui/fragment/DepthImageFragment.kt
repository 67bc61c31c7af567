/*
 * Scans image files grouped by category key, buckets them by modification day, and lets the user
 * filter, select and delete them in a list. initView computes the day thresholds, then on IO
 * builds one DateGroup per key-and-day into allItems and puts each new group into the age buckets.
 * The buckets hold the same DateGroup instances as allItems, so removing a file from a group shows
 * up in every list that holds it. shownItems is the one list the adapter reads: filters copy a
 * bucket into it, selection changes update a running byte total shown after a short delay, and
 * deletion empties groups and then prunes them from all lists.
 */
package com.jallenia.clear.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import app.clear.handlers.DepthImageClearCoroutine
import common.DateFormatter
import display.DensityUtils
import model.DateGroup
import model.FileCategory
import model.FileItem
import app.util.FileUtils
import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.DepthImageAdapter
import com.jallenia.clear.databinding.FragmentDepthImageBinding
import com.jallenia.clear.util.CustomDecoration
import com.jallenia.clear.view.weight.LoadingDialog
import java.io.File
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * dataList supplies the categories to scan; only the one named "图片" is read, and its items map a
 * key to files that may be File or DocumentFile.
 */
class DepthImageFragment(val dataList: ArrayList<FileCategory>) :
    BaseLazyFragment<BaseViewModel<*>, FragmentDepthImageBinding>(),
    View.OnClickListener {
    /**
     * With this constructor dataList is empty, so the scan adds nothing and the list stays empty.
     */
    constructor() : this(ArrayList())

    /**
     * Day-start cutoffs in epoch milliseconds, set in initView before the scan and compared
     * against each group's date.
     */
    private var thirtyDaysAgo = 0L
    private var sevenDaysAgo = 0L
    private var threeMonthsAgo = 0L
    private var selectedFilter: TextView? = null
    /**
     * Sum of the byte lengths of every file the scan adds.
     */
    var totalLength = 0L
    /**
     * Running byte total of selectedFiles, kept in step by setItemSelected and reset whenever the
     * selection is cleared.
     */
    var selectedSize = 0L
    var selectMode: Boolean = false
    var adapter: DepthImageAdapter? = null
    private var filterPopup: PopupWindow? = null
    /**
     * The adapter is built on this instance, so showItems refills it in place rather than
     * assigning a new list.
     */
    val shownItems = ArrayList<DateGroup>()
    val allItems = ArrayList<DateGroup>()
    /**
     * A group can be in several of these buckets at once, for example both the 30-day and the
     * 3-month bucket; olderItems holds only groups before the 3-month cutoff.
     */
    val sevenDayItems = ArrayList<DateGroup>()
    val dayItems = ArrayList<DateGroup>()
    val monthItems = ArrayList<DateGroup>()
    val olderItems = ArrayList<DateGroup>()
    /**
     * Files the user has ticked, with no duplicates because setItemSelected checks contains first.
     */
    val selectedFiles = ArrayList<FileItem>()
    lateinit var loadingDialog: LoadingDialog

    override fun getLayoutId(): Int {
        return R.layout.fragment_depth_image
    }

    /**
     * Callable that starts DepthImageClearCoroutine in a coroutine on the fragment, passing the
     * new coroutine scope and the fragment.
     */
    class ReloadAction(private val fragment: DepthImageFragment) : () -> Unit {
        override fun invoke() {
            fragment.launch {
                DepthImageClearCoroutine(this, fragment)()
            }
        }
    }

    /**
     * Builds the filter popup once, 145dp wide, then reuses it for every later tap.
     */
    private fun showFilterPopup(view: View) {
        if (filterPopup == null) {
            val contentView =
                LayoutInflater.from(context).inflate(R.layout.depth_popup_window_layout, null)
            filterPopup = PopupWindow(
                contentView,
                DensityUtils.dp2px(145, context),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            filterPopup?.contentView = contentView
            // The "all" button starts as the current filter, so the first onClick greys it before
            // it highlights the new choice.
            selectedFilter = contentView.findViewById(R.id.popup_but_depth_all)
            selectedFilter?.setOnClickListener(this)
            contentView.findViewById<View>(R.id.popup_but_depth_seven).setOnClickListener(this)

            contentView.findViewById<View>(R.id.popup_but_depth_day).setOnClickListener(this)

            contentView.findViewById<View>(R.id.popup_but_depth_month).setOnClickListener(this)

            contentView.findViewById<View>(R.id.popup_but_depth_month_up).setOnClickListener(this)

            // The transparent background drawable together with outside touch lets a tap outside
            // close the popup.
            filterPopup!!.isOutsideTouchable = true
            filterPopup!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        filterPopup?.showAsDropDown(view, 0, 0, Gravity.CENTER)
    }

    companion object {
        /**
         * Deletes every selected file in list from storage, drops those items from their groups,
         * and removes groups left empty from list only; groups whose items are null are skipped.
         * Other lists that share the groups must prune empty groups themselves.
         */
        @JvmStatic
        fun removeSelectedFiles(
            fragment: DepthImageFragment,
            list: ArrayList<DateGroup>
        ) {
            val deletedGroups = java.util.ArrayList<DateGroup>()
            for (dateGroup in list) {
                val deletedSubItems = java.util.ArrayList<FileItem>()
                val items = dateGroup.items ?: continue
                // 遍历子项，删除已选择的项
                for (item in items) {
                    if (item.isSelect) {
                        // Deletion goes through FileUtils.clearFile with the fragment's context,
                        // so the fragment must still be attached here.
                        FileUtils.clearFile(fragment.requireContext(), item.file)
                        deletedSubItems.add(item)
                    }
                }
                // 如果有删除的子项，更新 DateGroup
                items.removeAll(deletedSubItems)

                // 检查子项是否为空，移除空组
                if (items.size == 0) {
                    // Empty groups are collected and removed after the loop, because removing them
                    // from list while iterating it would break the iteration.
                    deletedGroups.add(dateGroup)
                }
            }
            // 移除空的或者不再需要的 DateGroup
            if (deletedGroups.size > 0) {
                list.removeAll(deletedGroups)
            }
        }


    }

    /**
     * Swaps the visible set by copying into shownItems and refreshing the whole adapter.
     * bottomLayout is shown only when the list is empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showItems(list: ArrayList<DateGroup>) {
        shownItems.clear()
        shownItems.addAll(list)
        adapter?.notifyDataSetChanged()
        if (shownItems.size > 0) {
            if (binding.bottomLayout?.visibility != View.GONE) {
                binding.bottomLayout.visibility = View.GONE
            }
        } else {
            if (binding.bottomLayout?.visibility != View.VISIBLE) {
                binding.bottomLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Writes the formatted byte count carried in msg.obj into the title; setItemSelected posts to
     * it.
     */
    private val uiHandler = Handler(Looper.getMainLooper()) { msg ->
        binding.titleText.text = "已选 ${android.text.format.Formatter.formatFileSize(context, msg.obj as Long)}"
        // Returning false lets the Handler's own handleMessage run after this callback.
        false
    }

    /**
     * Adds or removes one file from the selection. A repeat call with the same state returns
     * early, so selecting a 2048-byte file twice leaves selectedSize at 2048.
     */
    fun setItemSelected(itemFile: FileItem, isSelected: Boolean) {
        val contains = selectedFiles.contains(itemFile)
        if (isSelected) {
            if (contains) {
                return
            }
            selectedSize += itemFile.size
            selectedFiles.add(itemFile)
        } else {
            if (!contains) {
                return
            }
            selectedSize -= itemFile.size
            selectedFiles.remove(itemFile)
        }
        // Debounces the title: each change cancels the pending message and posts a new one 300 ms
        // later, so quick taps trigger one redraw showing the latest total.
        uiHandler.removeMessages(1)
        uiHandler.sendMessageDelayed(uiHandler.obtainMessage(1, selectedSize), 300)
    }
    override fun initView() {
        loadingDialog = LoadingDialog(requireContext())
        // For two specific package names no spacing decoration is added; any other package gets
        // it.
        if ((requireContext().packageName != "com.csxc.cleanhandset") and (requireContext().packageName != "com.csxm.cleanpunchy")) {
            val customDecoration = CustomDecoration(0, 40, 0, 11)
            binding.recyclerView.addItemDecoration(customDecoration)
        }
        // The adapter reports each checkbox change back through setItemSelected.
        adapter = DepthImageAdapter(shownItems) { itemFile, isSelected ->
            setItemSelected(itemFile, isSelected)
        }
        binding.tipText.setOnClickListener {
            showFilterPopup(binding.tipText)
        }
        // Passes the current selectMode to the adapter and clears the whole selection, resetting
        // the total and the title.
        binding.toolbarLayout.setOnClickListener {
            adapter?.setSelectedMode(selectMode)
            selectedFiles.clear()
            selectedSize = 0
            binding.titleText.setText("已选0.0B")
            adapter?.notifyDataSetChanged()
        }
        binding.recyclerView.adapter = adapter

        binding.titleText.setOnClickListener {
            // File deletion and the list updates run on Main, where the adapter reads the lists.
            // The dialog and adapter calls are posted to Main because views may only be touched there.
            lifecycleScope.launch(Dispatchers.Default) {
                if (selectedFiles.isNotEmpty()) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        loadingDialog.show()
                    }
                    withContext(Dispatchers.Main) {
                        removeSelectedFiles(this@DepthImageFragment,shownItems)
                        // Groups are shared between lists, so files deleted through shownItems
                        // have already emptied these same groups; this drops the empty ones from
                        // every filter list. A group with null items compares false and is kept.
                        for (list in listOf(allItems, sevenDayItems, dayItems, monthItems, olderItems)) {
                            list.removeAll { it.items?.size == 0 }
                        }
                        selectedFiles.clear()
                        selectedSize = 0
                        // Any pending debounced title update is cancelled so it cannot overwrite
                        // the zero label.
                        uiHandler.removeMessages(1)
                        binding.titleText.setText("已选0.0B")
                    }

                    lifecycleScope.launch(Dispatchers.Main) {
                        loadingDialog.dismiss()
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }



        val instance: Calendar = Calendar.getInstance()
        val date: Date = instance.time
        val currentDate = date.time

//7天
        val calendar1: Calendar = Calendar.getInstance()
        // clear() then set() keeps only year, month and day, giving midnight of today before the
        // offset.
        calendar1.clear()
        calendar1.set(
            instance.get(
                Calendar.YEAR
            ), instance.get(
                Calendar.MONTH
            ), instance.get(Calendar.DAY_OF_MONTH), 0, 0, 0
        )
        // With today as the 20th at 15:00, the cutoff is midnight on the 13th, so files from the
        // 13th count as within seven days.
        calendar1.add(Calendar.DATE, -7)
        sevenDaysAgo = calendar1.time.time

        //30天
        val calendar2: Calendar = Calendar.getInstance()
        calendar2.clear()
        calendar2.set(
            instance.get(
                Calendar.YEAR
            ), instance.get(
                Calendar.MONTH
            ), instance.get(Calendar.DAY_OF_MONTH), 0, 0, 0
        )
        calendar2.add(Calendar.DATE, -30)
        thirtyDaysAgo = calendar2.time.time

        //3个月
        val calendar3: Calendar = Calendar.getInstance()
        calendar3.clear()
        calendar3.set(
            instance.get(
                Calendar.YEAR
            ), instance.get(
                Calendar.MONTH
            ), instance.get(Calendar.DAY_OF_MONTH), 0, 0, 0
        )
        // Subtracts calendar months rather than days, so the span varies with month lengths.
        calendar3.add(Calendar.MONTH, -3)
        threeMonthsAgo = calendar3.time.time


        // Grouping runs on IO and mutates the shared lists; showItems runs only after await, so
        // the adapter sees the finished lists.
        launch {
            async(Dispatchers.IO) {

                // Only the first image category is grouped by day
                for (category: FileCategory in dataList) {
                    val categoryName = category.name
                    when (categoryName) {
                        "图片" -> {
                            val files = category.items
                            files?.forEach { entry ->
                                val key = entry.key
                                val list = entry.value

                                list.forEach { file ->
                                    var date = 0L
                                    if (file is File) {
                                        date = file.lastModified()
                                        // Formatting to a day-only pattern and parsing back gives
                                        // every file from the same day the same date value, which
                                        // is the grouping key. Missing files or a zero timestamp
                                        // keep the raw value.
                                        if (file.exists() && date != 0L) {
                                            date = DateFormatter.parseDate(
                                                DateFormatter.formatDate(
                                                    date,
                                                    "yyyy年MM月dd日"
                                                )
                                            )
                                        }
                                    } else if (file is DocumentFile) {
                                        date = file.lastModified()
                                        if (file.exists() && date != 0L) {
                                            date = DateFormatter.parseDate(
                                                DateFormatter.formatDate(
                                                    date,
                                                    "yyyy年MM月dd日"
                                                )
                                            )
                                        }

                                    }

                                    // Files with no usable timestamp are skipped and counted
                                    // nowhere.
                                    if (date == 0L) {
                                        return@forEach
                                    }


                                    // Linear search of allItems for a group with the same key and
                                    // day. If one is found, the file joins it and the group is not
                                    // added to any list again.
                                    var dateGroup: DateGroup? = null
                                    var isExist = false
                                    run {
                                        var i = 0
                                        while (true) {
                                            if (i >= allItems.size) {
                                                return@run
                                            }
                                            val obj: DateGroup = allItems[i]
                                            if (obj.type == key && obj.date == date) {
                                                dateGroup = obj
                                                isExist = true
                                                break
                                            } else {
                                                i++
                                            }
                                        }
                                    }

                                    if (dateGroup == null) {
                                        // A new group starts with a mutable empty item list so the
                                        // add below can fill it.
                                        dateGroup = DateGroup(key, java.util.ArrayList(), date)
                                    }
                                    var length = 0L

                                    if (file is File) {
                                        length = file.length()
                                    } else if (file is DocumentFile) {
                                        length = file.length()
                                    }

                                    totalLength += length
                                    dateGroup?.items?.add(FileItem(key, file, length))
                                    if (!isExist) {
                                        allItems.add(dateGroup)
                                    }
                                    // Only new groups are bucketed. For example, a day ten days
                                    // back is at or after the 30-day and 3-month cutoffs but
                                    // before the 7-day one, so it goes into dayItems and
                                    // monthItems only.
                                    if (!isExist) {
                                        if (date >= sevenDaysAgo) {
                                            sevenDayItems.add(dateGroup)
                                        }
                                        if (date >= thirtyDaysAgo) {
                                            dayItems.add(dateGroup)
                                        }
                                        if (date >= threeMonthsAgo) {
                                            monthItems.add(dateGroup)
                                        } else {
                                            olderItems.add(dateGroup)
                                        }
                                    }
                                }
                            }
                            break
                        }
                    }
                }
            }.await()
            // Opens on the unfiltered set, matching the "all" filter that showFilterPopup marks as
            // selected.
            showItems(allItems)
        }
    }
    override fun lazyLoadData() {
    }

    override fun onClick(view: View) {
        // Greys the previous filter button and highlights the tapped one, so only one filter looks
        // active.
        if (selectedFilter != null) {
            selectedFilter!!.setTextColor(Color.parseColor("#999999"))
        }
        if (view is TextView) {
            selectedFilter = view
            selectedFilter!!.setTextColor(Color.parseColor("#02CA85"))
        }
        // Switching filters drops the current selection and the byte totals and hides
        // contentLayout.
        selectMode = false
        selectedSize = 0
        totalLength = 0
        selectedFiles.clear()
        if (binding.contentLayout.visibility != View.GONE) {
            binding.contentLayout.visibility = View.GONE
        }

        // Each popup button maps to one list and its label; an id not listed here changes only the
        // state reset above.
        when (view.id) {
            R.id.popup_but_depth_all -> {
                binding.tipText.text = "全部"
                showItems(allItems)
            }

            R.id.popup_but_depth_day -> {
                binding.tipText.text = "最近30天"
                showItems(dayItems)
            }

            R.id.popup_but_depth_month -> {
                binding.tipText.text = "最近3个月"
                showItems(monthItems)
            }

            R.id.popup_but_depth_month_up -> {
                binding.tipText.text = "3个月以前"
                showItems(olderItems)
            }

            R.id.popup_but_depth_seven -> {
                binding.tipText.text = "最近7天"
                showItems(sevenDayItems)
            }
        }
        // The popup closes after every choice, and is reused by the next showFilterPopup.
        filterPopup?.dismiss()
    }

    /**
     * Empties every list before the base teardown so they no longer hold the file references.
     */
    override fun onDestroy() {
        shownItems.clear()
        allItems.clear()
        sevenDayItems.clear()
        dayItems.clear()
        monthItems.clear()
        olderItems.clear()
        selectedFiles.clear()
        super.onDestroy()
    }
}
