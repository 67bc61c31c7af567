/*
 * Scans the voice files of one category on a background thread and shows them grouped by type and
 * day, with a popup that filters the groups by age. initView sets up the adapter and the date
 * cut-offs, fills allItems plus four age lists that share the same DateGroup objects, and then
 * shows allItems. The adapter reports checkbox changes to toggleFileSelection, which keeps a
 * running selected size and passes it to a main-thread handler after a short delay. The popup
 * buttons route to onClick, which clears the selection and counters before showing the chosen
 * list. The companion deletes the selected files from whatever group list it is given.
 */
package com.jallenia.clear.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.documentfile.provider.DocumentFile
import app.clear.callbacks.ClickHandler2
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.DepthVoiceAdapter
import com.jallenia.clear.databinding.FragmentDepthImageBinding
import com.jallenia.clear.view.weight.LoadingDialog
import com.csxx.cleanmaster.R
import com.ralterix.android.tools.calendar.ContextClickListener
import com.ralterix.android.tools.redenvelope.ActionClickListener
import common.DateFormatter
import display.DensityUtils
import app.clear.handlers.VoiceClearHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import model.DateGroup
import model.FileCategory
import model.FileItem
import app.util.FileUtils
import java.io.File
import java.util.Calendar

class DepthVoiceFragment(private val dataList: ArrayList<FileCategory>) :
    BaseLazyFragment<BaseViewModel<*>, FragmentDepthImageBinding>(), View.OnClickListener {
    /**
     * A no-argument constructor lets the framework re-create the fragment; it starts with an empty
     * dataList, so the scan finds nothing to show.
     */
    constructor() : this(ArrayList())

    private val retriever = MediaMetadataRetriever()
    lateinit var loadingDialog: LoadingDialog
    /**
     * Start-of-range timestamps in milliseconds, set once in initView and compared against each
     * file's day value.
     */
    private var last7DaysStart = 0L
    private var last30DaysStart = 0L
    private var last3MonthsStart = 0L
    /**
     * The popup button currently shown in the highlight colour; onClick greys it out before
     * highlighting the new one.
     */
    private var selectedFilterView: TextView? = null
    var totalScannedSize: Long = 0L
    var selectedSize: Long = 0L
    var hasFilter: Boolean = false
    var adapter: DepthVoiceAdapter? = null
    private var popupWindow: PopupWindow? = null

    /**
     * The adapter holds this exact list, so refreshList changes its contents in place rather than
     * replacing it.
     */
    val displayList = ArrayList<DateGroup>()
    val allItems = ArrayList<DateGroup>()
    /**
     * These lists hold references to the same DateGroup objects as allItems, so a file added to a
     * group later also appears in every list that contains that group.
     */
    val last7DaysItems = ArrayList<DateGroup>()
    val last30DaysItems = ArrayList<DateGroup>()
    val last3MonthsItems = ArrayList<DateGroup>()
    val olderItems = ArrayList<DateGroup>()

    /**
     * Membership is checked with contains/remove, so the FileItem equality decides what counts as
     * a duplicate.
     */
    val mSelectedFiles = ArrayList<FileItem>()
    /**
     * Runs on the main looper, so messages sent from selection callbacks reach VoiceClearHandler
     * on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper(), VoiceClearHandler(this))

    companion object {
        @JvmStatic
        fun deleteSelectedFiles(callback: DepthVoiceFragment, cloneList: ArrayList<DateGroup>) {
            val emptyGroups = mutableListOf<DateGroup>()
            for (group in cloneList) {
                val selectedItems = mutableListOf<FileItem>()
                group.items?.let {
                    for (item in it) {
                        if (item.isSelect) {
                            FileUtils.clearFile(callback.requireContext(), item.file)
                            selectedItems.add(item)
                        }
                    }
                }
                group.items?.removeAll(selectedItems)
                group.items?.let {
                    if (it.size == 0) {
                        emptyGroups.add(group)
                    }
                }
            }
            // Emptied groups are removed only after the loop, because removing them from cloneList
            // while iterating over it would break the iteration.
            if (emptyGroups.size > 0) {
                cloneList.removeAll(emptyGroups)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_depth_image

    /**
     * The adapter and click listeners must be in place before the scan coroutine starts, because
     * refreshList notifies the adapter once the scan has finished.
     */
    override fun initView() {
        loadingDialog = LoadingDialog(requireContext())
        adapter = DepthVoiceAdapter(
            displayList,
            { itemFile, isChecked ->
                toggleFileSelection(itemFile, isChecked) // 回调方式
            },
        )
        requireBinding().titleText.setOnClickListener(
            ActionClickListener(this, 5)
        )
        requireBinding().toolbarLayout.setOnClickListener(
            ClickHandler2(3, this)
        )
        requireBinding().recyclerView.adapter = adapter
        requireBinding().tipText.setOnClickListener(
            ContextClickListener(this, 11)
        )
        // 初始化时间区间
        val now = Calendar.getInstance()
        val nowTime = now.time.time

        // Each cut-off is local midnight today moved back by the range. If today is 15 March, the
        // 7-day start is 8 March 00:00 and the 3-month start is 15 December 00:00. clear() first
        // removes the milliseconds that Calendar.getInstance() would otherwise carry.
        last7DaysStart = Calendar.getInstance().run {
            clear()
            set(now[Calendar.YEAR], now[Calendar.MONTH], now[Calendar.DATE], 0, 0, 0)
            add(Calendar.DATE, -7)
            time.time
        }
        last30DaysStart = Calendar.getInstance().run {
            clear()
            set(now[Calendar.YEAR], now[Calendar.MONTH], now[Calendar.DATE], 0, 0, 0)
            add(Calendar.DATE, -30)
            time.time
        }
        last3MonthsStart = Calendar.getInstance().run {
            clear()
            set(now[Calendar.YEAR], now[Calendar.MONTH], now[Calendar.DATE], 0, 0, 0)
            add(Calendar.MONTH, -3)
            time.time
        }
        launch {
            val initData = async(Dispatchers.IO) {
                for (info in dataList) {
                    // Only the category with this name is scanned, and the break below stops the
                    // loop after the first match.
                    if (info.name == "语音") {
                        val targetFiles = info.items
                        targetFiles?.let {
                            for ((key, value) in it) {
                                for (file in value) {
                                    var time: Long = 0
                                    var exists = true
                                    when (file) {
                                        is File -> {
                                            time = file.lastModified()
                                            exists = file.exists()
                                        }

                                        is DocumentFile -> {
                                            time = file.lastModified()
                                            exists = file.exists()
                                        }
                                    }

                                    // 只对存在的文件按天取整
                                    if (exists && time != 0L) {
                                        // Formatting to a day-only string and parsing it back
                                        // gives every file from the same calendar day the same
                                        // time value, and that value is the grouping key below.
                                        val d =
                                            DateFormatter.format(
                                                time,
                                                "yyyy年MM月dd日"
                                            )
                                        time =
                                            DateFormatter.parse(d)
                                    }

                                    // A file is skipped when its time is still 0. This covers a
                                    // lastModified of 0 and an entry that is neither File nor
                                    // DocumentFile, whose time never changes from 0.
                                    if (time == 0L) continue

                                    // 同样日期的 加到一起
                                    val items = allItems
                                    // A linear search over every group so far, matching on both
                                    // the category key and the day. One group therefore exists per
                                    // key and day pair.
                                    val day = items.find { item ->
                                        item.type == key && item.date == time
                                    }
                                    val dateGroup = day ?: DateGroup(
                                        key,
                                        ArrayList(),
                                        time
                                    )
                                    // An entry that is neither File nor DocumentFile counts as
                                    // zero bytes toward totalScannedSize and its FileItem.
                                    val length = when (file) {
                                        is File -> {
                                            file.length()
                                        }

                                        is DocumentFile -> {
                                            file.length()
                                        }

                                        else -> 0L
                                    }
                                    // 总文件大小
                                    totalScannedSize += length

                                    // 加入数据
                                    val data =
                                        FileItem(
                                            key, file, length
                                        )
                                    dateGroup.items?.add(data)
                                    // Only a new group is sorted into the age lists. The 7-day and
                                    // 30-day checks are independent, so a recent group can land in
                                    // the 7-day, 30-day and 3-month lists at once. olderItems only
                                    // takes groups before the 3-month start.
                                    if (day == null) {
                                        items.add(
                                            dateGroup
                                        )
                                        // 过滤 先保存
                                        if (time >= last7DaysStart) {
                                            last7DaysItems.add(dateGroup)
                                        }
                                        if (time >= last30DaysStart) {
                                            last30DaysItems.add(dateGroup)
                                        }
                                        if (time >= last3MonthsStart) {
                                            last3MonthsItems.add(dateGroup)
                                        } else {
                                            olderItems.add(dateGroup)
                                        }
                                    }

                                }
                            }

                        }
                        break

                    }
                }
            }
            // The list is shown only after the IO scan has finished filling allItems and the age
            // lists.
            initData.await()
            refreshList(allItems)
        }
    }

    override fun lazyLoadData() {

    }

    /**
     * 栏表项选中回调
     * @param isChecked 是否选中
     */
    fun toggleFileSelection(item: FileItem, isChecked: Boolean) {
        // Checking an item that is already selected returns early, so no size update is posted.
        // Unchecking an item that is not selected still posts one. Example: checking items of 100
        // and 50 bytes gives 150, and unchecking the 100-byte item leaves 50.
        if (isChecked) {
            if (!mSelectedFiles.contains(item)) {
                selectedSize += item.size
                mSelectedFiles.add(item)
            } else {
                return
            }
        } else {
            if (mSelectedFiles.remove(item)) {
                selectedSize -= item.size
            }
        }

        // Removing any pending message first means quick toggles within 300 ms produce one message
        // carrying the latest selectedSize.
        handler.removeMessages(1);
        handler.sendMessageDelayed(
            handler.obtainMessage(
                1,
                selectedSize
            ),
            300L
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshList(items: ArrayList<DateGroup>) {
        displayList.clear()
        displayList.addAll(items)
        adapter?.notifyDataSetChanged()
        if (displayList.size > 0) {
            if (requireBinding().bottomLayout.visibility != View.GONE) {
                requireBinding().bottomLayout.visibility = View.GONE
            }
        } else {
            if (requireBinding().bottomLayout.visibility != View.VISIBLE) {
                requireBinding().bottomLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(v: View) {
        // The previous choice is greyed before the new one is stored. Only a TextView becomes the
        // new highlighted choice.
        selectedFilterView?.setTextColor(Color.parseColor("#999999"))
        if (v is TextView) {
            selectedFilterView = v
            selectedFilterView?.setTextColor(Color.parseColor("#02CA85"))
        }
        // Switching filters resets the selected size, the scanned total and the selection list,
        // and hides contentLayout. This happens before the new list is shown, so the counts always
        // start from zero. An id that matches no case still gets these resets and closes the
        // popup.
        hasFilter = false
        selectedSize = 0L
        totalScannedSize = 0
        mSelectedFiles.clear()
        if (requireBinding().contentLayout.visibility != View.GONE) {
            requireBinding().contentLayout.visibility = View.GONE
        }
        when (v.id) {
            R.id.popup_but_depth_all -> {
                requireBinding().tipText.setText("全部")
                refreshList(allItems)
            }

            R.id.popup_but_depth_day -> {
                requireBinding().tipText.setText("最近30天")
                refreshList(last30DaysItems)
            }

            R.id.popup_but_depth_month -> {
                requireBinding().tipText.setText("最近3个月")
                refreshList(last3MonthsItems)
            }

            R.id.popup_but_depth_month_up -> {
                requireBinding().tipText.setText("3个月以前")
                refreshList(olderItems)
            }

            R.id.popup_but_depth_seven -> {
                requireBinding().tipText.setText("最近7天")
                refreshList(last7DaysItems)
            }
        }
        popupWindow?.dismiss()
    }

    /**
     * The popup is built on the first call and reused afterwards. The all-items button starts as
     * the highlighted choice, and the width is 145 dp converted to pixels.
     */
    fun showFilterPopup(anchor: View) {
        if (popupWindow == null) {
            val contentView = LayoutInflater.from(context)
                .inflate(
                    R.layout.depth_popup_window_layout,
                    null,
                    false
                )
            popupWindow = PopupWindow(
                /*contentView*/
                contentView,
                /*width*/
                DensityUtils.dpToPx(
                    131 + 14,
                    context
                ),
                /*height*/
                ViewGroup.LayoutParams.WRAP_CONTENT,
                /*focusable*/
                true
            )
            popupWindow!!.contentView = contentView
            val popupButtonAll: TextView? = contentView.findViewById(R.id.popup_but_depth_all)
            selectedFilterView = popupButtonAll // 设置默认选中为保存全部
            popupButtonAll?.setOnClickListener(this)

            val popupButtonSeven: View =
                    contentView.findViewById(R.id.popup_but_depth_seven)
            popupButtonSeven.setOnClickListener(this)

            val popupButtonDay: View = contentView.findViewById(R.id.popup_but_depth_day)
            popupButtonDay.setOnClickListener(this)
            val popupButtonMonth: View = contentView.findViewById(R.id.popup_but_depth_month)
            popupButtonMonth.setOnClickListener(this)
            val popupBtnMonthUp: View = contentView.findViewById(R.id.popup_but_depth_month_up)
            popupBtnMonthUp.setOnClickListener(this)
            // Being focusable and touchable outside, with a background drawable set, lets a touch
            // outside the popup close it.
            popupWindow!!.isOutsideTouchable = true
            popupWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        popupWindow?.showAsDropDown(
            /*anchor*/
            anchor,
            /*xoff*/
            0,
            /*yoff*/
            0,
            /*gravity*/
            Gravity.CENTER
        )
    }

    /**
     * Clearing the shared lists drops the group and file references, and the metadata retriever is
     * released before the base class is destroyed.
     */
    override fun onDestroy() {
        displayList.clear()
        allItems.clear()
        last7DaysItems.clear()
        last30DaysItems.clear()
        last3MonthsItems.clear()
        olderItems.clear()
        mSelectedFiles.clear()
        retriever.release()
        super.onDestroy()
    }
}
