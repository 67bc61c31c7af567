/*
 * Groups the files of the first category with a matching name into DateGroups by map key and day,
 * and shows them in a list that can be filtered by age. initView computes three midnight-based
 * cutoffs, builds the groups on the IO dispatcher, sorts each new group into overlapping period
 * lists, and then shows every group. The filter popup's buttons route through onClick, which
 * clears the current selection and swaps the shown list through showGroups. The adapter reports
 * each selection change to setFileSelected, which keeps selectedFiles and selectedSize in step and
 * posts a delayed message. The static deleteSelectedFiles removes flagged items and drops groups
 * left empty.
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
import android.widget.PopupWindow
import android.widget.TextView
import androidx.documentfile.provider.DocumentFile
import model.DateGroup
import model.FileCategory
import model.FileItem
import app.clear.callbacks.MultiActionClickListener
import app.clear.callbacks.ScreenMessageHandler
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.DepthVideoAdapter
import com.jallenia.clear.databinding.FragmentDepthImageBinding
import com.jallenia.clear.view.weight.LoadingDialog
import com.csxx.cleanmaster.R
import com.google.android.material.search.l_2
import com.ralterix.android.tools.bmi.ClickDispatcher
import common.DateFormatter
import display.DensityUtils
import app.util.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.io.File
import java.util.Calendar

class DepthVideoFragment(dataList: ArrayList<FileCategory>) :
    BaseLazyFragment<BaseViewModel<*>, FragmentDepthImageBinding>(),
    View.OnClickListener {
    /**
     * Through this constructor the fragment starts with no categories, so nothing is grouped and
     * showGroups receives an empty list.
     */
    constructor() : this(ArrayList())

    val sourceGroups = dataList
    /**
     * Handed to the adapter at creation; showGroups clears and refills this same list rather than
     * replacing it.
     */
    val displayedGroups = ArrayList<DateGroup>()
    /**
     * Created in initView; reading it before then throws because it is lateinit.
     */
    lateinit var loadingDialog: LoadingDialog
    var adapter: DepthVideoAdapter? = null
    /**
     * Epoch-millisecond cutoffs set in initView, each at local midnight; a group counts as inside
     * a period when its date is greater than or equal to the cutoff.
     */
    var sevenDaysStart = 0L
    var thirtyDaysStart = 0L
    var threeMonthsStart = 0L
    var selectedFilterText: TextView? = null

    val allGroups = ArrayList<DateGroup>()
    /**
     * The period lists overlap: a group from five days ago sits in the 7-day, 30-day and 3-month
     * lists, while olderGroups holds only groups dated before threeMonthsStart.
     */
    val last7DaysGroups = ArrayList<DateGroup>()
    val last30DaysGroups = ArrayList<DateGroup>()
    val last3MonthsGroups = ArrayList<DateGroup>()
    val olderGroups = ArrayList<DateGroup>()
    var filterPopup: PopupWindow? = null
    //全部大小
    var totalSize = 0L
    //已选中文件大小
    var selectedSize = 0L
    //选中的文件
    val selectedFiles = ArrayList<FileItem>()
    //全选中
    var filterActive = false

    /**
     * Bound to the main looper, so the messages posted from setFileSelected are handled on the UI
     * thread.
     */
    val handler =
        Handler(Looper.getMainLooper(), ScreenMessageHandler(1, this))

    override fun getLayoutId(): Int {
        return R.layout.fragment_depth_image
    }

    override fun initView() {
        loadingDialog = LoadingDialog(requireContext())

        // The lambda forwards every selection change from the adapter to setFileSelected.
        adapter = DepthVideoAdapter(
            displayedGroups
        ) { item, isSelected -> setFileSelected(item, isSelected) }
        binding.recyclerView.setAdapter(adapter)

        binding.titleText.setOnClickListener(
            MultiActionClickListener(
                3, this
            )
        )

        binding.toolbarLayout.setOnClickListener(
            ClickDispatcher(
                6, this
            )
        )

        binding.tipText.setOnClickListener(
            l_2(
                6, this
            )
        )

        val now = Calendar.getInstance()
        now.time.time
        // Period starts are counted from today's midnight
        val sevenDaysAgo = (Calendar.getInstance().apply {
            // clear() zeroes every field, milliseconds included, before the date is set, so the
            // result is exact midnight; on 15 March at 14:30 the seven-day start becomes 8 March
            // 00:00:00.000 local time.
            clear()
            set(
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH), 0, 0, 0
            )
        }.apply { add(Calendar.DAY_OF_MONTH, -7) }).timeInMillis
        sevenDaysStart = sevenDaysAgo
        val thirtyDaysAgo = (Calendar.getInstance().apply {
            clear()
            set(
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH), 0, 0, 0
            )
        }.apply { add(Calendar.DAY_OF_MONTH, -30) }).timeInMillis
        thirtyDaysStart = thirtyDaysAgo
        // Calendar.add on the month clamps the day when it does not exist, so 31 May gives the
        // last day of February as the three-month cutoff.
        val threeMonthsAgo = (Calendar.getInstance().apply {
            clear()
            set(
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH), 0, 0, 0
            )
        }.apply { add(Calendar.MONTH, -3) }).timeInMillis
        threeMonthsStart = threeMonthsAgo

        launch {
            // Timestamps and lengths are read off the main thread; the await makes showGroups wait
            // until every group and period list is filled.
            async(Dispatchers.IO) {
                // Only the first video category is grouped by folder and day
                for (category in sourceGroups) {
                    if (category.name == "视频") {
                        category.items?.forEach { mutableEntry ->
                            mutableEntry.value.forEach { iFile ->
                                var time: Long = 0
                                var fileSize = 0L
                                val key = mutableEntry.key as String
                                if (iFile is File) {
                                    time = iFile.lastModified()
                                    if (iFile.exists() && time != 0L) {
                                        // Formatting with a day-only pattern and parsing the
                                        // result back drops the time of day, so files changed at
                                        // different hours of one day share one value and land in
                                        // one group.
                                        val date =
                                            DateFormatter.format(time, "yyyy年MM月dd日")
                                        time = DateFormatter.parse(date)
                                    }
                                    fileSize = iFile.length()

                                } else if (iFile is DocumentFile) {
                                    time = iFile.lastModified()
                                    if (iFile.exists() && time != 0L) {
                                        val date =
                                            DateFormatter.format(time, "yyyy年MM月dd日")
                                        time = DateFormatter.parse(date)
                                    }
                                    fileSize = iFile.length()

                                }
                                // return@forEach leaves only the inner lambda, so the loop goes on
                                // with the next file, and the skipped file's size is not added to
                                // totalSize.
                                if (time == 0L) {
                                    return@forEach
                                }
                                // Linear search over all groups built so far; a new DateGroup is
                                // created for every file but only kept when no group with the same
                                // key and day exists.
                                var dateGroup = this@DepthVideoFragment.allGroups.find { cdg ->
                                    cdg.type == key && cdg.date == time
                                }
                                var hasLoad = dateGroup != null
                                val group = DateGroup(key, ArrayList(), time)
                                val groupRecord =
                                    dateGroup ?: group
                                this@DepthVideoFragment.totalSize += fileSize
                                var minSize = 120
                                groupRecord.items?.add(FileItem(key, iFile, fileSize, minSize))
                                // Only a newly created group is sorted into the period lists, so
                                // later files of the same key and day join the group already
                                // placed there instead of adding duplicates.
                                if (!hasLoad) {
                                    this@DepthVideoFragment.allGroups.add(group)
                                    val lastSevenDays =
                                        time >= this@DepthVideoFragment.sevenDaysStart
                                    val lastThirtyDays =
                                        time >= this@DepthVideoFragment.thirtyDaysStart
                                    val lastThreeMonths =
                                        time >= this@DepthVideoFragment.threeMonthsStart
                                    if (lastSevenDays) {
                                        this@DepthVideoFragment.last7DaysGroups.add(group)
                                    }
                                    if (lastThirtyDays) {
                                        this@DepthVideoFragment.last30DaysGroups.add(group)
                                    }
                                    if (lastThreeMonths) {
                                        this@DepthVideoFragment.last3MonthsGroups.add(group)
                                    } else {
                                        // This else pairs with the three-month test alone, so
                                        // olderGroups gets exactly the groups dated before
                                        // threeMonthsStart.
                                        this@DepthVideoFragment.olderGroups.add(group)
                                    }
                                }
                            }


                        }
                        // Processing stops after the first matching category; later categories
                        // with the same name are ignored.
                        break
                    }
                }

            }.await()
            this@DepthVideoFragment.showGroups(allGroups)
        }
    }

    override fun lazyLoadData() {
    }

    fun showFilterPopup(anchor: View) {
        // The popup and its listeners are built once and reused on every later call.
        if (filterPopup == null) {
            val inflate = LayoutInflater.from(this.getContext()).inflate(
                R.layout.depth_popup_window_layout,
                null,
                false
            )
            // Width is 145 dp in pixels, height -2 is the wrap-content size, and true makes the
            // window focusable.
            filterPopup =
                PopupWindow(
                    inflate,
                    DensityUtils.dpToPx(
                        145,
                        this.getContext()
                    ), -2, true
                )
                    .apply {
                        this.setContentView(inflate)
                    }

            val but5: TextView? = inflate.findViewById(R.id.popup_but_depth_all)
            // The "all" button starts as the highlighted filter, matching the initial
            // showGroups(allGroups).
            selectedFilterText = but5
            but5?.setOnClickListener(this)
            val but7: View = inflate.findViewById(R.id.popup_but_depth_seven)
            but7.setOnClickListener(this)
            val but30: View = inflate.findViewById(R.id.popup_but_depth_day)
            but30.setOnClickListener(this)
            val but3: View = inflate.findViewById(R.id.popup_but_depth_month)
            but3.setOnClickListener(this)
            val buttUp3: View = inflate.findViewById(R.id.popup_but_depth_month_up)
            buttUp3.setOnClickListener(this)
            val popupWindow = filterPopup
            // Outside touches plus a set background let a tap outside the window dismiss it.
            popupWindow!!.setOutsideTouchable(true)
            popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        filterPopup?.showAsDropDown(anchor, 0, 0, Gravity.CENTER)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showGroups(groups: List<DateGroup>) {
        displayedGroups.clear()
        displayedGroups.addAll(groups)
        adapter?.notifyDataSetChanged()
        // bottomLayout is hidden when there is at least one group and shown when the list is
        // empty; the checks skip setting a visibility that is already in place.
        if (displayedGroups.size > 0) {
            if (binding.bottomLayout.getVisibility() != View.GONE) {
                binding.bottomLayout.visibility = View.GONE
            }
        } else if (binding.bottomLayout.getVisibility() != View.VISIBLE) {
            binding.bottomLayout.visibility = View.VISIBLE
        }
    }

    override fun onClick(view: View) {
        // The previous highlight is reset to grey first; only a clicked TextView becomes the new
        // highlighted filter.
        selectedFilterText?.setTextColor(Color.parseColor("#999999"))
        if (view is TextView) {
            selectedFilterText = view
            view.setTextColor(Color.parseColor("#02CA85"))
        }
        // Switching filters discards the selection: the flag and both size counters go to zero and
        // selectedFiles is emptied before the new list is shown.
        filterActive = false
        selectedSize = 0
        totalSize = selectedSize
        selectedFiles.clear()
        if (binding.contentLayout.getVisibility() != View.GONE) {
            binding.contentLayout.visibility = View.GONE
        }

        // Each button id maps to one period list and its label; an unknown id leaves the shown
        // list as it was but still dismisses the popup.
        when (view.id) {
            R.id.popup_but_depth_all -> {
                binding.tipText.setText("全部")
                showGroups(allGroups)
            }

            R.id.popup_but_depth_day -> {
                binding.tipText.setText("最近30天")
                showGroups(last30DaysGroups)
            }

            R.id.popup_but_depth_month -> {
                binding.tipText.setText("最近3个月")
                showGroups(last3MonthsGroups)
            }

            R.id.popup_but_depth_month_up -> {
                binding.tipText.setText("3个月以前")
                showGroups(olderGroups)
            }

            R.id.popup_but_depth_seven -> {
                binding.tipText.setText("最近7天")
                showGroups(last7DaysGroups)
            }

            else -> {}
        }
        filterPopup?.dismiss()
    }

    fun setFileSelected(
        item: FileItem, z: Boolean
    ) {
        // z3 makes repeated calls harmless: selecting an item twice adds its size once, and
        // deselecting an item that was never selected leaves selectedSize unchanged.
        val z3 = selectedFiles.contains(item)
        if (z) {
            if (z3) {
                return
            }
            selectedSize += item.size
            selectedFiles.add(item)
        } else {
            if (z3) {
                selectedSize -= item.size
            }
            selectedFiles.remove(item)
        }
        // A pending message is dropped and a new one posted 300 ms later, so selecting items of 10
        // and 20 bytes in quick succession delivers one message carrying 30; an early return above
        // posts nothing.
        handler.removeMessages(1)
        handler.sendMessageDelayed(handler.obtainMessage(1, selectedSize), 300)
    }

    override fun onDestroy() {
        // Drops every reference to groups and files before the base class runs its own teardown.
        displayedGroups.clear()
        allGroups.clear()
        last7DaysGroups.clear()
        last30DaysGroups.clear()
        last3MonthsGroups.clear()
        olderGroups.clear()
        selectedFiles.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * Works on the list passed in, not on displayedGroups or selectedFiles; an item is deleted
         * when its isSelect flag is set.
         */
        @JvmStatic
        fun deleteSelectedFiles(
            depthImage: DepthVideoFragment,
            groups: ArrayList<DateGroup>
        ) {
            val mutableList = ArrayList<DateGroup>()
            groups.forEach {
                val mutableList2 = ArrayList<FileItem>()
                val group = it
                val files = group.items
                files?.forEach { dateItem ->
                    val item = dateItem
                    if (item.isSelect) {
                        // requireContext throws if the fragment is no longer attached, so this
                        // must run while it is.
                        val context = depthImage.requireContext()
                        FileUtils.clearFile(context, item.file)
                        mutableList2.add(item)
                    }
                }
                // Removing after the loop avoids changing the list while forEach walks it; a group
                // with null items never matches the size check and is kept.
                files?.removeAll(mutableList2.toSet())
                if (files?.size == 0) {
                    mutableList.add(group)
                }
            }
            // Emptied groups leave only the passed list; other lists holding the same groups are
            // not updated here.
            if (mutableList.size > 0) {
                groups.removeAll(mutableList.toSet())
            }
        }
    }
}
