/*
 * Shows the videos cached under MP4_KEY in a four-column grid, lets the user filter them by
 * creation date through a popup, and tracks which entries are selected. initView's coroutine waits
 * two seconds, copies the cached list on the IO dispatcher, clears each entry's selection flag,
 * computes the date cutoffs and hands currentFiles to the adapter. Each filter tap in onClick
 * clears the selection, sorts allVideos into date buckets again and copies the chosen bucket into
 * currentFiles, the list the adapter reads. Adapter selection callbacks update selectedFiles and
 * the select-all state through refreshSelectionState.
 */
package com.jallenia.clear.ui.fragment

import com.didichuxing.doraemonkit.util.LogUtils
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.AllVideoFileAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.FragmentDepthImageBinding
import com.jallenia.clear.ui.activity.DestroyFileActivity
import com.jallenia.clear.view.weight.LoadingDialog
import com.csxx.cleanmaster.R
import com.ralterix.android.tools.loan.ActivityClickListener
import com.ralterix.android.tools.loan.FragmentClickListener
import app.util.ObservableManager
import display.DensityUtils
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements OnClickListener so that showFilterPopup can register the fragment itself on each of
 * the five popup filter entries.
 */
class DestroyVideoFragment : BaseLazyFragment<BaseViewModel<*>, FragmentDepthImageBinding>(),
    View.OnClickListener {

    /**
     * Highlighted popup entry; it starts as the All entry when the popup is first built and moves
     * to each tapped entry.
     */
    private var selectedFilterView: TextView? = null

    /**
     * Shared by reference with the adapter once it exists, so later changes must be made in place,
     * not by reassignment.
     */
    var currentFiles: CopyOnWriteArrayList<FileBean> = CopyOnWriteArrayList() // 当前显示的文件
    var allVideos: CopyOnWriteArrayList<FileBean> = CopyOnWriteArrayList() // 全部视频文件
    /**
     * The buckets overlap: a file from the last seven days is also in the thirty-day and
     * three-month lists, and only olderFiles excludes the three-month list.
     */
    var sevenDayFiles: CopyOnWriteArrayList<FileBean> = CopyOnWriteArrayList() // 最近7天文件
    var thirtyDayFiles: CopyOnWriteArrayList<FileBean> = CopyOnWriteArrayList() // 最近30天文件
    var threeMonthFiles: CopyOnWriteArrayList<FileBean> = CopyOnWriteArrayList() // 最近3月文件
    var olderFiles: CopyOnWriteArrayList<FileBean> = CopyOnWriteArrayList()      // 3月之前文件
    /**
     * Replaced by a new list when an entry is deselected, so no long-lived reference to it should
     * be kept.
     */
    var selectedFiles: CopyOnWriteArrayList<FileBean> = CopyOnWriteArrayList()    //选择的文件

    var videoAdapter: AllVideoFileAdapter? = null

    private var filterPopup: PopupWindow? = null // Popup窗口


    var filterType: Int = 0 // 0: 全部, 1: 7天, 2: 30天, 3: 3个月, 4: 3个月以前

    /**
     * 更新显示的文件列表
     * @param files
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun displayFiles(files: CopyOnWriteArrayList<FileBean>) {
        // Clears and refills in place because the adapter holds this same list instance.
        currentFiles.clear()
        currentFiles.addAll(files)
        videoAdapter?.notifyDataSetChanged()
        // 显示或隐藏内容布局和底部布局
        if (currentFiles.size > 0) {
            // The two layouts are shown in opposite cases: contentLayout when there are entries,
            // bottomLayout when the list is empty.
            binding.contentLayout.visibility = View.VISIBLE
            if (binding.bottomLayout.visibility != View.GONE) {
                binding.bottomLayout.visibility = View.GONE
            }

        } else {
            binding.contentLayout.visibility = View.GONE
            if (binding.bottomLayout.visibility != View.VISIBLE) {
                binding.bottomLayout.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Copies toolbarLayout's selected flag into the icon, so callers set the flag before calling
     * this.
     */
    fun updateSelectAllIcon() {
        // 根据全选状态切换图标
        if(binding.toolbarLayout.isSelected){
            binding.imageView.setImageResource(R.mipmap.icon_auth_select)
        }else{
            binding.imageView.setImageResource(R.mipmap.icon_auth_unselect)
        }
    }

    // 按日期分类文件
    fun classifyByDate() {
        sevenDayFiles.clear()
        thirtyDayFiles.clear()
        threeMonthFiles.clear()
        olderFiles.clear()
        // Example: a file dated 10 days before today's midnight fails the seven-day test and
        // passes the thirty-day and three-month tests, so it lands in thirtyDayFiles and
        // threeMonthFiles but not olderFiles.
        for (file in allVideos) {
            LogUtils.d("文件保存时间=" + file.fileCreationDate)
            val fileDate = file.fileCreationDate
            // Entries with a zero date fall into no bucket, though they stay in allVideos and
            // still show under All.
            if (fileDate == 0L) {
                continue
            }
            // Dates are compared directly with epoch-millisecond cutoffs, so fileCreationDate must
            // use the same unit; while the cutoffs are still 0, every nonzero date passes.
            if (fileDate >= cutoffSevenDays) {
                sevenDayFiles.add(file)
            }
            if (fileDate >= cutoffThirtyDays) {
                thirtyDayFiles.add(file)
            }
            if (fileDate >= cutoffThreeMonths) {
                threeMonthFiles.add(file)
            } else {
                olderFiles.add(file)
            }
        }
    }

    /**
     * Cutoffs at local midnight in epoch milliseconds; they stay 0 until initView's coroutine
     * computes them, and classifyByDate reads whatever values they hold.
     */
    var cutoffSevenDays: Long = 0
    var cutoffThirtyDays: Long = 0
    var cutoffThreeMonths: Long = 0
    override fun getLayoutId(): Int {
        return R.layout.fragment_depth_image
    }

    /**
     * Recomputes the empty-state layouts and the select-all state from the shown and selected
     * lists; it runs after every selection change and once after the adapter is attached.
     */
    fun refreshSelectionState() {
        if (currentFiles.isEmpty()) {
            binding.bottomLayout.visibility = View.VISIBLE
        } else {
            binding.bottomLayout.visibility = View.GONE
        }
        // 检查所有文件是否都被选中
        if(selectedFiles.size > 0){
            // Select-all is judged by count only: with 5 entries shown and 5 selected the toolbar
            // is marked selected, and with 4 selected it is not.
            val allSelected = currentFiles.size == selectedFiles.size
            if (allSelected) {
                binding.toolbarLayout.isSelected = true
            } else {
                binding.toolbarLayout.isSelected = false
            }
        }else{
            binding.toolbarLayout.isSelected = false
        }
        // 更新全选图标
        updateSelectAllIcon()
        // 控制内容布局的可见性
        if (currentFiles.size > 0) {
            binding.contentLayout.visibility = View.VISIBLE
        } else {
            binding.contentLayout.visibility = View.GONE
        }
    }

    override fun initView() {
        LoadingDialog(requireContext())
        binding.titleText.text = "立即粉碎"


        // Runs in the fragment's own coroutine scope; the grid, adapter and cutoffs are set up
        // only after the two-second delay and the IO copy finish.
        launch {
            delay(2000)
            // 初始化文件列表
            withContext(Dispatchers.IO) {
                // The list now points at a copy of the cached list, which is the same list later
                // handed to the adapter; refilling and clearing it leave the shared cache alone.
                currentFiles = CopyOnWriteArrayList(ObservableManager.instance.getCachedList("MP4_KEY"))
                for (file in currentFiles) {
                    // The copy holds the same FileBean objects as the cache, so clearing isSelect
                    // here changes them in the cache too.
                    file.isSelect = false
                }
                // 初始化为全部视频文件
                allVideos.addAll(currentFiles)
            }

            (activity as DestroyFileActivity).updateTabSize(
                1,
                allVideos.size
            )

            // 按日期分类文件
            classifyByDate()
            binding.tipText.setOnClickListener(com.google.android.material.datepicker.d(8, this@DestroyVideoFragment))

            val today = Calendar.getInstance()
            today.getTime().time

            // 计算各个时间段的截止日期
            val sevenDaysCalendar = Calendar.getInstance()
            sevenDaysCalendar.clear()
            // After clear(), Calendar.set(year, month, day, hour, minute, second) gives local
            // midnight today with zero milliseconds; for example, at 14:30 on March 10 the
            // seven-day cutoff becomes March 3 at 00:00.
            sevenDaysCalendar[today[Calendar.YEAR], today[Calendar.MONTH], today[Calendar.DAY_OF_MONTH], 0, 0] =
                0
            cutoffSevenDays = sevenDaysCalendar.apply { add(Calendar.DATE, -7) }.timeInMillis

            val thirtyDaysCalendar = Calendar.getInstance()
            thirtyDaysCalendar.clear()
            thirtyDaysCalendar[today[Calendar.YEAR], today[Calendar.MONTH], today[Calendar.DAY_OF_MONTH], 0, 0] =
                0
            cutoffThirtyDays =
                thirtyDaysCalendar.apply { add(Calendar.DATE, -30) }.timeInMillis

            val threeMonthsCalendar = Calendar.getInstance()
            threeMonthsCalendar.clear()
            threeMonthsCalendar[today[Calendar.YEAR], today[Calendar.MONTH], today[Calendar.DAY_OF_MONTH], 0, 0] =
                0
            // Month arithmetic clamps the day: from May 31, subtracting three months gives
            // February 28, or 29 in a leap year, at midnight.
            cutoffThreeMonths =
                threeMonthsCalendar.apply { add(Calendar.MONTH, -3) }.timeInMillis

            videoAdapter = AllVideoFileAdapter(currentFiles)
            val layoutManager = GridLayoutManager(requireContext(), 4)
            binding.recyclerView.setLayoutManager(layoutManager)
            binding.recyclerView.setAdapter(videoAdapter)
            // The callback reads the tapped entry's isSelect flag as its new state, adding the
            // entry when it is true and rebuilding the list without it when it is false.
            videoAdapter!!.listener = (object :
                AllVideoFileAdapter.VideoFileListener {
                override fun onFileSelected(fileBean: FileBean) {
                    if(fileBean.isSelect){
                        selectedFiles.add(fileBean)
                    }else{
                        // 移除取消选中的文件
                        val newSelectedFiles = CopyOnWriteArrayList<FileBean>()
                        // Deselection matches by identity, so only this entry is dropped even
                        // when another selected entry shares its name.
                        val remaining = selectedFiles.filter { it !== fileBean }
                        for (item in remaining) {
                            newSelectedFiles.add(item)
                        }
                        selectedFiles = newSelectedFiles
                    }
                    refreshSelectionState()
                }
            })
            refreshSelectionState()
        }

        binding.titleText.setOnClickListener(ActivityClickListener(9, this))

        binding.toolbarLayout.setOnClickListener(
            FragmentClickListener(6, this)
        )

    }

    override fun lazyLoadData() {

    }

    /** Shows the date filter below anchor; its entries are handled by onClick. */
    fun showFilterPopup(anchor: View) {
        // The popup is built once on first use; later calls reuse the same window and keep the
        // last highlighted entry.
        if (filterPopup == null) {
            val content = LayoutInflater.from(requireContext()).inflate(R.layout.depth_popup_window_layout, null, false)
            // Width is 145 dp converted to pixels, height -2 is WRAP_CONTENT, and true makes the
            // window focusable; the transparent background with outside touches enabled lets a tap
            // outside dismiss it.
            filterPopup = PopupWindow(content, DensityUtils.dpToPx(145, requireContext()), -2, true).apply {
                isOutsideTouchable = true
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            selectedFilterView = content.findViewById(R.id.popup_but_depth_all)
            for (id in intArrayOf(R.id.popup_but_depth_all, R.id.popup_but_depth_seven, R.id.popup_but_depth_day,
                    R.id.popup_but_depth_month, R.id.popup_but_depth_month_up)) {
                content.findViewById<View>(id).setOnClickListener(this)
            }
        }
        filterPopup?.showAsDropDown(anchor, 0, 0, Gravity.CENTER)
    }



    /**
     * Every tap resets the whole selection, even when the same filter is chosen again, then
     * rebuilds the buckets from allVideos with the current cutoffs before showing the chosen one.
     */
    override fun onClick(v: View) {
        selectedFilterView?.setTextColor(Color.parseColor("#999999"))
        // Only a TextView takes over the highlight, and the previous entry is greyed first.
        if (v is TextView) {
            selectedFilterView = v
            selectedFilterView?.setTextColor(Color.parseColor("#02CA85"))
        }
        // 清空选定文件列表
        selectedFiles.clear()
        // Flags are cleared through allVideos because every bucket holds the same FileBean
        // objects.
        for (item in allVideos) {
            if (item.isSelect) {
                item.isSelect = false
            }
        }
        binding.toolbarLayout.isSelected = false
        updateSelectAllIcon()
        classifyByDate()
        when (v.id) {

            R.id.popup_but_depth_seven -> {
                binding.tipText.text = "最近7天"
                filterType = 1
                displayFiles(sevenDayFiles)
            }

            R.id.popup_but_depth_day -> {
                binding.tipText.text = "最近30天"
                filterType = 2
                displayFiles(thirtyDayFiles)
            }

            R.id.popup_but_depth_month -> {
                binding.tipText.text = "最近3个月"
                filterType = 3
                displayFiles(threeMonthFiles)
            }

            R.id.popup_but_depth_month_up -> {
                binding.tipText.text = "3个月以前"
                filterType = 4
                displayFiles(olderFiles)
            }

            R.id.popup_but_depth_all -> {
                binding.tipText.text = "全部"
                filterType = 0
                displayFiles(allVideos)
            }
        }
        // The popup closes after any tap, whether or not the id matched a branch.
        filterPopup?.dismiss()
    }

    /**
     * Implements Function0 so it can be passed wherever a no-argument callback is expected; each
     * call starts a new coroutine in the fragment's scope running a DeleteVideoFilesCoroutine
     * built for this fragment.
     */
    class ReloadVideosAction(private val fragment: DestroyVideoFragment) : Function0<Unit> {
        override fun invoke() {
            fragment.launch(block = DeleteVideoFilesCoroutine(fragment))
        }
    }

    override fun onDestroy() {
        // currentFiles is the adapter's list, so clearing it also empties the adapter's data,
        // while the FileBean objects stay in the cache.
        currentFiles.clear()
        allVideos.clear()
        sevenDayFiles.clear()
        thirtyDayFiles.clear()
        threeMonthFiles.clear()
        olderFiles.clear()
        selectedFiles.clear()
        super.onDestroy()
    }
}
