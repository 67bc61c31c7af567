/*
 * Shows scanned files grouped by date in a RecyclerView, with a drop-down filter that swaps in one
 * of five prepared group lists (all, last 7 days, last 30 days, last 3 months, older). initView
 * computes the date thresholds, wires the adapter to toggleFileSelection and runs scanFiles on the
 * IO dispatcher before showing allItems. Selection state (selectedFiles, selectedSize) is kept by
 * toggleFileSelection and reported through the main-thread handler after a 300 ms delay. Changing
 * the filter in onClick clears that state. deleteSelectedFiles removes checked files from disk and
 * from a group list.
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
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.clear.callbacks.DepthMessageHandler
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.DepthFileAdapter
import com.jallenia.clear.databinding.FragmentDepthImageBinding
import com.jallenia.clear.view.weight.LoadingDialog
import com.csxx.cleanmaster.R
import com.ralterix.android.tools.loan.ActivityClickListener
import com.ralterix.android.tools.loan.FragmentClickListener
import app.util.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import model.DateGroup
import model.FileCategory
import model.FileItem
import display.DensityUtils
import java.util.ArrayList
import java.util.Calendar

class DepthFileFragment(val dataList: ArrayList<FileCategory>) : BaseLazyFragment<BaseViewModel<*>, FragmentDepthImageBinding>(), View.OnClickListener {
    /**
     * The no-argument constructor passes an empty list, so the fragment can be created without
     * arguments, as the framework does when it recreates fragments.
     */
    constructor() : this(ArrayList())

    var selectedFilterView: TextView? = null
    var adapter: DepthFileAdapter? = null
    var popupWindow: PopupWindow? = null//过滤菜单
    /**
     * The adapter holds this same list object, so setDisplayList refills it in place rather than
     * replacing it.
     */
    val displayList = ArrayList<DateGroup>() // 用于RecyclerView的数据
    val allItems = ArrayList<DateGroup>()
    val sevenDayItems = ArrayList<DateGroup>()
    val thirtyDayItems = ArrayList<DateGroup>()
    val threeMonthItems = ArrayList<DateGroup>()
    val olderItems = ArrayList<DateGroup>()

    var scannedSize: Long = 0//已扫描文件大小
    //选中文件
    val selectedFiles = ArrayList<FileItem>()
    /**
     * Running total in bytes of the sizes in selectedFiles; it changes only through
     * toggleFileSelection and is reset to zero in onClick.
     */
    var selectedSize: Long = 0
    var isAllSelected = false

    /**
     * Epoch-millisecond thresholds, each at local midnight, set once in initView.
     */
    var sevenDaysAgo: Long = 0
    var thirtyDaysAgo: Long = 0
    var threeMonthsAgo: Long = 0

    var loadingDialog: LoadingDialog? = null

    /**
     * Messages with what = 1 carry the selected size; toggleFileSelection posts them on the main
     * looper.
     */
    val handler = Handler(Looper.getMainLooper(), DepthMessageHandler(1, this))

    // 删除分组中已选中的文件，并移除删空的分组
    fun deleteSelectedFiles(list: ArrayList<DateGroup>) {
        // Deleted items and empty groups are collected first and removed after each loop, because
        // removing from a list while iterating it with a for loop throws
        // ConcurrentModificationException.
        val emptyGroups = ArrayList<DateGroup>()
        for (group in list) {
            val deletedItems = ArrayList<FileItem>()
            val items = group.items
            if (items != null) {
                for (item in items) {
                    if (item.isSelect) {
                        // The file is cleared as soon as its item is found checked, before any
                        // list is changed.
                        FileUtils.clearFile(requireContext(), item.file)
                        deletedItems.add(item)
                    }
                }
            }
            items?.removeAll(deletedItems.toSet())
            // A group whose items list is null is never counted as empty, so it stays in the list.
            if (items != null && items.size == 0) {
                emptyGroups.add(group)
            }
        }
        if (emptyGroups.size > 0) {
            list.removeAll(emptyGroups.toSet())
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDisplayList(list: ArrayList<DateGroup>) {
        displayList.clear()
        displayList.addAll(list)
        adapter?.notifyDataSetChanged()

        // When the list has groups, bottomLayout is hidden; when it is empty, bottomLayout is
        // shown. The visibility checks skip redundant updates.
        if (displayList.size > 0) {
            if (binding.bottomLayout.visibility != View.GONE) binding.bottomLayout.visibility = View.GONE
        } else {
            if (binding.bottomLayout.visibility != View.VISIBLE) binding.bottomLayout.visibility = View.VISIBLE
        }
    }

    fun toggleFileSelection(item: FileItem, checked: Boolean) {
        // contains relies on FileItem equality, so the same item checked twice is added only once.
        val contains = selectedFiles.contains(item)
        if (checked) {
            // A repeated check is ignored, so the item is not counted twice. Unchecking an item
            // that is not selected is ignored too.
            if (contains) return
            selectedSize += item.size
            selectedFiles.add(item)
        } else {
            if (!contains) return
            selectedSize -= item.size
            selectedFiles.remove(item)
        }
        // 延迟通知已选大小，合并短时间内的多次勾选
        handler.removeMessages(1)
        handler.sendMessageDelayed(handler.obtainMessage(1, selectedSize), 300L)
    }

    override fun getLayoutId(): Int =  R.layout.fragment_depth_image

    fun showFilterPopup(anchorView: View) {
        // The popup and its listeners are built once, on the first call, and reused afterwards, so
        // each button is wired a single time.
        if (popupWindow == null) {
            val inflater = LayoutInflater.from(context)
            val customView = inflater.inflate( R.layout.depth_popup_window_layout, null, false)


            // The popup width is 145 dp converted to pixels; its height wraps the content.
            val width = DensityUtils.dpToPx(145, context)
            popupWindow = PopupWindow(
                customView,
                width,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true
            ).apply {
                contentView = customView
            }

            // The "all" button starts as the highlighted filter, so onClick can grey it out on the
            // first selection.
            selectedFilterView = customView.findViewById<TextView>(R.id.popup_but_depth_all)
            selectedFilterView?.setOnClickListener(this)
            customView.findViewById<View>(R.id.popup_but_depth_seven)
                .setOnClickListener(this)
            customView.findViewById<View>(R.id.popup_but_depth_day)
                .setOnClickListener(this)
            customView.findViewById<View>(R.id.popup_but_depth_month)
                .setOnClickListener(this)
            customView.findViewById<View>(R.id.popup_but_depth_month_up)
                .setOnClickListener(this)

            popupWindow!!.isOutsideTouchable = true // 点击外部可以关闭
            // A background drawable is set so that outside touches can dismiss the popup.
            popupWindow!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
        }

        // 显示在anchorView下方
        popupWindow?.showAsDropDown(anchorView, 0, 0, Gravity.CENTER)
    }

    override fun initView() {
        loadingDialog = LoadingDialog(requireContext())
        // 初始化 RecyclerView
        adapter = DepthFileAdapter(displayList) { item, checked ->
            toggleFileSelection(item, checked)
        }
        binding.titleText.setOnClickListener(ActivityClickListener(8, this))
        binding.toolbarLayout.setOnClickListener(FragmentClickListener(5, this))
        binding.recyclerView.adapter = adapter
        binding.tipText.setOnClickListener(com.google.android.material.datepicker.d(7, this))


        //计算过滤条件
        var tempCalendar = Calendar.getInstance()
        val currentTime = tempCalendar.time.time
        // 计算7天前的时间
        val calendar7 = Calendar.getInstance()
        // clear() zeroes every field, including MILLISECOND, which the six-argument set leaves
        // unchanged, so the threshold falls exactly on midnight.
        calendar7.clear()
        calendar7.set(
            tempCalendar.get(Calendar.YEAR),
            tempCalendar.get(Calendar.MONTH),
            tempCalendar.get(Calendar.DAY_OF_MONTH),
            0,
            0,
            0
        ) // 设置时间为当天的00:00:00

        // At 15:00 on any day, this gives midnight seven days earlier, so the window is slightly
        // longer than seven times 24 hours.
        calendar7.add(Calendar.DATE, -7)
        sevenDaysAgo = calendar7.timeInMillis
        // 计算30天前的时间
        val calendar31 = Calendar.getInstance()
        calendar31.clear()
        calendar31.set(
            tempCalendar.get(Calendar.YEAR),
            tempCalendar.get(Calendar.MONTH),
            tempCalendar.get(Calendar.DAY_OF_MONTH),
            0,
            0,
            0
        ) // 设置时间为当天的00:00:00
        calendar31.add(Calendar.DATE, -30)
        thirtyDaysAgo = calendar31.timeInMillis
        // 计算3个月前的时间
        val calendar3 = Calendar.getInstance()
        calendar3.clear()
        calendar3.set(
            tempCalendar.get(Calendar.YEAR),
            tempCalendar.get(Calendar.MONTH),
            tempCalendar.get(Calendar.DAY_OF_MONTH),
            0,
            0,
            0
        ) // 设置时间为当天的00:00:00
        // Calendar.add clamps the day of the month. Day 31 becomes day 30 when the month three
        // months earlier has only 30 days.
        calendar3.add(Calendar.MONTH, -3)
        threeMonthsAgo = calendar3.timeInMillis


        launch {
            // The scan runs on the IO dispatcher; await suspends until scanFiles returns, so
            // allItems is shown only after the scan has finished.
            val job = async(Dispatchers.IO) {
                // 后台扫描文件并按日期分组
                scanFiles(this@DepthFileFragment)
            }
            job.await()
            setDisplayList(allItems)
        }

    }

    /**
     * Left empty; all loading starts in initView.
     */
    override fun lazyLoadData() {

    }


    override fun onClick(v: View) {
        // The previously chosen filter turns grey and the clicked TextView becomes the highlighted
        // one.
        selectedFilterView?.setTextColor(Color.parseColor("#999999"))
        if (v is TextView) {
            selectedFilterView = v
            selectedFilterView?.setTextColor(Color.parseColor("#02CA85"))
        }

        // A new filter shows a different set of groups, so the selection totals are reset to zero.
        isAllSelected = false
        selectedSize = 0
        scannedSize = 0
        selectedFiles.clear()
        if (binding.contentLayout.visibility != View.GONE) {
            binding.contentLayout.visibility = View.GONE
        }

        // Each button label sets the tip text and shows its matching prepared list. An id not
        // listed here changes only the reset state and closes the popup.
        when (v.id) {
            R.id.popup_but_depth_all -> {
                binding.tipText.text = "全部"
                setDisplayList(allItems)
            }

            R.id.popup_but_depth_seven -> {
                binding.tipText.text = "最近7天"
                setDisplayList(sevenDayItems)
            }

            R.id.popup_but_depth_day -> {
                binding.tipText.text = "最近30天"
                setDisplayList(thirtyDayItems)
            }

            R.id.popup_but_depth_month -> {
                binding.tipText.text = "最近3个月"
                setDisplayList(threeMonthItems)
            }

            R.id.popup_but_depth_month_up -> {
                binding.tipText.text = "3个月以前"
                setDisplayList(olderItems)
            }
        }
        popupWindow?.dismiss()
    }

    override fun onDestroy() {
        // Every group list is emptied before super.onDestroy, including displayList, which the
        // adapter shares.
        displayList.clear()
        allItems.clear()
        sevenDayItems.clear()
        thirtyDayItems.clear()
        threeMonthItems.clear()
        olderItems.clear()
        selectedFiles.clear()
        super.onDestroy()
    }


}
