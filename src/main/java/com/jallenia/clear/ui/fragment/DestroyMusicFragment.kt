/*
 * Loads a cached list of music files after a short delay, sorts them into overlapping
 * creation-date buckets, and shows one bucket at a time in a RecyclerView whose adapter holds
 * displayList itself. initView works out the day-boundary thresholds, runs filterFiles, builds the
 * adapter and wires up item taps, playback and select-all. The popup opened from tipText sends its
 * choices to onClick, which clears the selection, rebuilds the buckets and copies the chosen
 * bucket into displayList through refreshList. selectedFiles, each FileBean's isSelect flag and
 * the selected state of toolbarLayout together carry the selection, and updateViewState and
 * updateSelectAllIcon keep the empty-state layout and select-all icon in step with them.
 */
package com.jallenia.clear.ui.fragment

import com.didichuxing.doraemonkit.util.LogUtils
import android.annotation.SuppressLint
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.MusicAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.FragmentDepthImageBinding
import com.jallenia.clear.ui.activity.DestroyFileActivity
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.utils.AutoSizeUtils
import app.util.ObservableManager

/**
 * Implements View.OnClickListener so the popup's five filter TextViews can all share onClick as
 * their handler.
 */
class DestroyMusicFragment : BaseLazyFragment<BaseViewModel<*>, FragmentDepthImageBinding>(), View.OnClickListener {

    // 定义时间区间
    private var sevenDaysAgo: Long = 0
    /**
     * Like sevenDaysAgo, these hold epoch milliseconds at local midnight of today, moved back 30
     * days and three calendar months. They stay 0 until initView sets them, and filterFiles must
     * not run before that.
     */
    private var thirtyDaysAgo: Long = 0
    private var threeMonthsAgo: Long = 0

    /**
     * The filter option last tapped in the popup. Its id becomes the checked option when the popup
     * is reopened, and null falls back to the all option.
     */
    var selectedTextView : TextView? = null
    var filterType : Int = 0; // 0: 全部, 1: 最近7天, 2: 最近30天, 3: 最近3个月, 4: 3个月以前
    /**
     * The list the adapter draws from. refreshList and showPopupWindow refill it in place, so this
     * instance must stay the one passed to MusicAdapter.
     */
    var displayList = CopyOnWriteArrayList<FileBean>();
    /**
     * Every loaded file. The four bucket lists below are rebuilt from it on each filterFiles call.
     */
    var allFiles = CopyOnWriteArrayList<FileBean>()
    var sevenDayFiles = CopyOnWriteArrayList<FileBean>()
    var thirtyDayFiles = CopyOnWriteArrayList<FileBean>()
    var monthFiles = CopyOnWriteArrayList<FileBean>()
    var olderFiles = CopyOnWriteArrayList<FileBean>()

    /**
     * Files ticked by the user. Deselection replaces this instance rather than editing it, so an
     * earlier reference to it can go stale.
     */
    var selectedFiles = CopyOnWriteArrayList<FileBean>()

    var adapter: MusicAdapter? = null

    /**
     * Copies the given bucket into displayList in place and notifies the adapter. It then shows
     * either the list or the empty-state bottom layout; an empty bucket hides contentLayout.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshList(fileList : CopyOnWriteArrayList<FileBean>){
        displayList.clear()
        displayList.addAll(fileList)
        adapter?.notifyDataSetChanged()
        if(!displayList.isEmpty()){
            getBinding().contentLayout.visibility = View.VISIBLE
            if(getBinding().bottomLayout.visibility != View.GONE){
                getBinding().bottomLayout.visibility = View.GONE
            }
        }else{
            getBinding().contentLayout.visibility = View.GONE
            if(getBinding().bottomLayout.visibility != View.VISIBLE){
                getBinding().bottomLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Recreated on every showPopupWindow call; onClick dismisses whichever one is current.
     */
    var popupWindow : PopupWindow? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_depth_image
    }

    /**
     * Reads toolbarLayout's selected flag as the select-all state, so call it after that flag
     * changes.
     */
    fun updateSelectAllIcon() {
        if (getBinding().toolbarLayout.isSelected) {
            // 如果当前是全选状态，设置为已选择的图标
            getBinding().imageView.setImageResource(R.mipmap.icon_auth_select)
        } else {
            // 如果当前是未选择状态，设置为未选择的图标
            getBinding().imageView.setImageResource(R.mipmap.icon_auth_unselect)
        }
    }

    /**
     * Works out the select-all state from counts alone: with 5 files shown, 5 selected turns
     * toolbarLayout on, while 4 or 0 leaves it off. The sizes are compared, not which files are in
     * each list. It also toggles bottomLayout and contentLayout on whether displayList is empty.
     */
    fun updateViewState(){
        if (displayList!!.isEmpty()) {
            getBinding().bottomLayout.visibility = View.VISIBLE
            // 底部布局设置你的提示
        } else {
            getBinding().bottomLayout.visibility = View.GONE
        }
        // 判断已选择的文件列表是否为空
        if (selectedFiles?.isEmpty() == true) {
            // 如果没有选择的文件，将 toolbarLayout 设置为未选择状态
            getBinding().toolbarLayout.isSelected = false
        } else {
            // 判断已选择的数量是否等于所有文件的数量
            getBinding().toolbarLayout.isSelected = displayList?.size == selectedFiles?.size
        }
        updateSelectAllIcon()
        if (displayList!!.size <= 0) {
            getBinding().contentLayout.visibility = View.GONE
            // 底部布局设置你的提示
        } else {
            getBinding().contentLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Clears and refills the four date buckets from allFiles using the thresholds set in initView;
     * allFiles itself is left unchanged. olderFiles gets exactly the nonzero-dated files that miss
     * monthFiles.
     */
    fun filterFiles() {
        sevenDayFiles.clear()
        thirtyDayFiles.clear()
        monthFiles.clear()
        olderFiles.clear()

        for (file in allFiles) {
            LogUtils.d("文件保存时间=${file.fileCreationDate}")
            val fileCreationTime = file.fileCreationDate // 获取文件创建时间

            val fileCreationDateTime = fileCreationTime // 使用fileCreationTime作为兼容日期

            // A file with a zero creation date is skipped and falls into no bucket; the files
            // after it are still sorted.
            if(fileCreationDateTime != 0L){
                // 判断文件是否属于不同的时间区间
                if (fileCreationDateTime >= sevenDaysAgo) {
                    // The three checks are independent rather than else-if, so buckets overlap.
                    // For example, a file created three days ago lands in sevenDayFiles,
                    // thirtyDayFiles and monthFiles at once.
                    sevenDayFiles.add(file)
                }
                if (fileCreationDateTime >= thirtyDaysAgo) {
                    thirtyDayFiles.add(file)
                }
                if (fileCreationDateTime >= threeMonthsAgo) {
                    monthFiles.add(file)
                } else {
                    olderFiles.add(file)
                }
            }else{
                // 创建时间为 0 时跳过该文件
                continue
            }
        }
    }

    /**
     * Everything that needs the loaded files runs inside the coroutine after the 2200 ms delay:
     * the popup listener, the thresholds, the buckets and the adapter. The title and select-all
     * listeners below are attached at once.
     */
    override fun initView() {
        getBinding().titleText.text = "立即粉碎"

        launch {
            delay(2200)
            withContext(Dispatchers.IO) {
                // displayList is replaced by a copy of the cached list here, before the adapter is
                // built, so the adapter is created from this same instance. Later code refills it
                // in place rather than reassigning it; the copy keeps that off the shared cache.
                displayList = CopyOnWriteArrayList(ObservableManager.instance.getCachedList(MP3_KEY))
                displayList!!.forEach {
                    it.isSelect = false
                }
                // allFiles is filled only here, from the same snapshot, so the all filter and the
                // buckets start out matching displayList.
                allFiles.addAll(displayList!!)
            }
            (activity as DestroyFileActivity).updateTabSize(2, allFiles!!.size)

            // The popup, and so onClick, becomes reachable only once the files have been loaded.
            getBinding().tipText.setOnClickListener {
                showPopupWindow(it, selectedTextView?.id ?: R.id.popup_but_depth_all)
            }

            val calendar = Calendar.getInstance()
            calendar.time.time
            // 计算当前日期减去7天
            val sixMonthsAgoCalendar = Calendar.getInstance().apply {
                // clear() drops the time fields before set, so each threshold is exactly
                // 00:00:00.000 local time. For example, run on the 15th at 14:20, sevenDaysAgo
                // becomes the 8th at midnight.
                clear()
                set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)
                    , calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
                add(Calendar.DAY_OF_MONTH, -7) // 减去7天
            }

            sevenDaysAgo = sixMonthsAgoCalendar.timeInMillis

            // 计算当前日期减去30天
            val thirtyDaysAgoCalendar = Calendar.getInstance().apply {
                clear()
                set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)
                    , calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
                add(Calendar.DAY_OF_MONTH, -30) // 减去30天
            }
            thirtyDaysAgo = thirtyDaysAgoCalendar.timeInMillis

            // 计算当前日期减去三个月的准确日期
            val threeMonthsAgoCalendar = Calendar.getInstance().apply {
                clear()
                set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)
                    , calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
                // Subtracts calendar months, so the span follows month lengths. From 31 May the
                // day is clamped, giving the last day of February.
                add(Calendar.MONTH, -3) // 减去三个月
            }
            // 获取三个月前的日期
            threeMonthsAgo= threeMonthsAgoCalendar.timeInMillis

            // 按时间区间过滤文件
            filterFiles()

            // The adapter receives the displayList instance assigned above; later code changes its
            // contents without replacing it.
            adapter = MusicAdapter(displayList)
            getBinding().recyclerView.layoutManager = LinearLayoutManager(requireContext())
            getBinding().recyclerView.adapter = adapter
            // 设置回调
            adapter!!.listener = (object : MusicAdapter.MusicItemListener {
                // Reads item.isSelect to choose between adding the item to selectedFiles and
                // removing it, then refreshes the select-all and empty-state views.
                override fun onItemClick(item: FileBean) {
                    // 处理 item 选中状态变化
                    if(item.isSelect){
                        selectedFiles!!.add(item)
                    }else{
                        // 初始化一个新的 CopyOnWriteArrayList，存储需要保留的元素
                        val newList: CopyOnWriteArrayList<FileBean> = CopyOnWriteArrayList<FileBean>()
                        // 遍历已有列表，筛选出路径不匹配的元素
                        val filteredList: MutableList<FileBean> = java.util.ArrayList<FileBean>()
                        // Deselection matches by filePath, so only the tapped file is removed.
                        // The result is a new list assigned to selectedFiles.
                        for (fileBean in selectedFiles) {
                            // Every entry with that path is dropped, including any repeated entry.
                            if (fileBean.filePath != item.filePath) {
                                filteredList.add(fileBean)
                            }
                        }
                        // 将筛选后的元素重新添加到 newList
                        newList.addAll(filteredList)
                        selectedFiles = newList
                    }
                    updateViewState()
                }

                // Despite its name, this callback opens the file for playback rather than changing
                // the selection.
                override fun onItemSelect(item: FileBean) {
                    // 处理 item 播放事件
                    val fileUrl = item.filePath
                    LogUtils.d("dev-startMusic=${fileUrl}")
                    try {
                        // The intent opens the song in a music player app. A failure to start it,
                        // such as no app handling it, is caught and only logged.
                        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileProvider", File(fileUrl)), "audio/*")
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        // getUriForFile throws when no FileProvider is declared for this authority
                        // or the file lies outside its configured paths. That error also ends up
                        // in the catch below.
                        startActivity(intent)

                    } catch (e: Throwable) {
                        // 捕获任何异常并打印错误信息
                        val errorMessage = e.message
                        LogUtils.d("dev-跳转播放器失败，message=$errorMessage")
                    }

                }
            })
            // Sets the initial empty-state and select-all views once the adapter is in place.
            updateViewState()
        }

        // 立即粉碎 shreds the ticked songs after the destroy dialog.
        getBinding().titleText.setOnClickListener(app.adapter.ClickHandler(7, this))

        getBinding().toolbarLayout.setOnClickListener{
            val selectType = getBinding().toolbarLayout.isSelected
            // When everything is already selected, a tap clears every item's mark and
            // selectedFiles, refreshes the view and returns.
            if(selectType){
                displayList!!.forEach {
                    it.isSelect = false
                }
                selectedFiles.clear()
                adapter?.notifyDataSetChanged()
                updateViewState()
                return@setOnClickListener
            }
            // Otherwise every shown item is marked and selectedFiles becomes a copy of
            // displayList. updateViewState then sees equal sizes and turns the select-all state
            // on.
            displayList!!.forEach {
                if(!selectType) it.isSelect = true
            }                // 全选
            if(!selectType)   { selectedFiles.clear(); selectedFiles.addAll(displayList!!) }
            else{
                selectedFiles.clear()
            }
            updateViewState()
        }
    }

    override fun lazyLoadData() {
    }

    /**
     * Handles taps on the five popup options. The selection is reset first: the previous TextView
     * turns grey and the tapped one green, all isSelect flags in allFiles are cleared, and
     * select-all is switched off. Only then are the buckets rebuilt.
     */
    override fun onClick(v: View) {
        selectedTextView?.setTextColor(Color.parseColor("#999999"))
        if (v is TextView) {
            selectedTextView = v // 记录当前选中的 TextView
            v.setTextColor(Color.parseColor("#02CA85"))
        }
        // 清空之前选中的文件
        selectedFiles.clear()

        allFiles.forEach {
            if(it.isSelect) it.isSelect = false
        }
        // 更新全选状态
        getBinding().toolbarLayout.isSelected = false
        updateSelectAllIcon()
        // 按时间区间过滤文件
        filterFiles()

        // An id not listed here leaves displayList and filterType unchanged, but the selection is
        // still cleared and the popup dismissed.
        when (v.id) {
            R.id.popup_but_depth_all ->{
                getBinding().tipText.text = "全部"
                filterType = 0 // 更新过滤类型
                refreshList(allFiles)
            }

            R.id.popup_but_depth_seven ->{
                getBinding().tipText.text = "最近7天"
                filterType = 1 // 更新过滤类型
                refreshList(sevenDayFiles)
            }
            R.id.popup_but_depth_day ->{
                getBinding().tipText.text = "最近30天"
                filterType = 2 // 更新过滤类型
                refreshList(thirtyDayFiles)

            }
            R.id.popup_but_depth_month ->{
                getBinding().tipText.text = "最近3个月"
                filterType = 3 // 更新过滤类型
                refreshList(monthFiles)

            }
            R.id.popup_but_depth_month_up ->{
                getBinding().tipText.text = "3个月以前"
                filterType = 4 // 更新过滤类型
                refreshList(olderFiles)
            }
        }
        popupWindow?.dismiss()

    }

    /**
     * Clears every list, including the displayList the adapter holds, before the base teardown.
     */
    override fun onDestroy() {
        displayList.clear()
        allFiles.clear()
        sevenDayFiles.clear()
        thirtyDayFiles.clear()
        monthFiles.clear()
        olderFiles.clear()
        selectedFiles.clear()
        super.onDestroy()
    }


    /**
     * 在指定的父 View 上方显示一个弹出窗口（PopupWindow）
     *
     * @param parentView 用于显示 PopupWindow 的锚点 View
     * @param checkId 当前选中项的 id
     */
    private fun showPopupWindow(parentView: View, checkId: Int) {
        // 创建 PopupWindow
        popupWindow = PopupWindow(requireContext())

        // 设置弹出窗口的根布局为自定义布局
        val contentView = LayoutInflater.from(requireContext()).inflate(R.layout.item_popupwindow_time, null)

        // Measured with unspecified specs so measuredHeight is the content's natural height, which
        // is used below to place the popup above the anchor.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        // 设置 PopupWindow 的宽高
        popupWindow?.contentView = contentView
        // A fixed width of 145 dp converted to pixels; the height wraps the content.
        popupWindow?.width = AutoSizeUtils.dp2px(requireContext(), 145f) // 可以根据需求设置宽度
        popupWindow?.height = LinearLayout.LayoutParams.WRAP_CONTENT

        // 设置弹出窗口外部不可触摸
        popupWindow?.isOutsideTouchable = false
        // Focusable so the popup receives key events such as Back.
        popupWindow?.isFocusable = true // 让弹出窗口获取焦点

        // 计算 PopupWindow 显示位置
        val parentLocation = IntArray(2)
        parentView.getLocationOnScreen(parentLocation)
        // 获取 PopupWindow 的测量结果
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val measuredPopupHeight = contentView.measuredHeight
        val xOffset = parentLocation[0] // 可以调整 x 坐标以使其更符合需求
        // Puts the popup's bottom edge at the anchor's top. For example, an anchor at y=800 with a
        // 300 px popup shows the popup at y=500, measured from the top-left because of START or
        // TOP gravity.
        val yOffset = (parentLocation[1] - measuredPopupHeight)


        // 显示弹窗
        popupWindow?.showAtLocation(parentView, Gravity.START or Gravity.TOP, xOffset, yOffset)


        // 设置布局内的点击事件
        contentView.findViewById<TextView>(R.id.popup_but_depth_all).apply {
            // The option whose id equals checkId is coloured green. If filterType does not yet
            // match it, filterType is set and displayList is refilled from the matching bucket.
            // The other four options below follow the same pattern.
            setTextColor(if (checkId == id) {
                if(filterType != 0){
                    filterType = 0 // 更新过滤类型
                    displayList!!.clear()
                    displayList!!.addAll(allFiles)
                }
                Color.parseColor("#02CA85")
            } else Color.parseColor("#999999"))
            // Every option sends its tap to onClick, which applies the choice and dismisses the
            // popup.
            setOnClickListener(this@DestroyMusicFragment)
        }

        contentView.findViewById<TextView>(R.id.popup_but_depth_seven).apply {
            setTextColor(if (checkId == id) {
                if(filterType != 1){
                    filterType = 1 // 更新过滤类型
                    displayList!!.clear()
                    displayList!!.addAll(sevenDayFiles)
                }
                Color.parseColor("#02CA85")
            } else Color.parseColor("#999999"))
            setOnClickListener(this@DestroyMusicFragment)
        }

        contentView.findViewById<TextView>(R.id.popup_but_depth_day).apply {
            setTextColor(if (checkId == id) {
                if(filterType != 2){
                    filterType = 2 // 更新过滤类型
                    displayList!!.clear()
                    displayList!!.addAll(thirtyDayFiles)
                }
                Color.parseColor("#02CA85")
            } else Color.parseColor("#999999"))

            setOnClickListener(this@DestroyMusicFragment)
        }

        contentView.findViewById<TextView>(R.id.popup_but_depth_month).apply {
            setTextColor(if (checkId == id) {
                if(filterType != 3){
                    filterType = 3 // 更新过滤类型
                    displayList!!.clear()
                    displayList!!.addAll(monthFiles)
                }
                Color.parseColor("#02CA85")
            } else Color.parseColor("#999999"))

            setOnClickListener(this@DestroyMusicFragment)
        }

        contentView.findViewById<TextView>(R.id.popup_but_depth_month_up).apply {
            setTextColor(if (checkId == id) {
                if(filterType != 4){
                    filterType = 4 // 更新过滤类型
                    displayList!!.clear()
                    displayList!!.addAll(olderFiles)
                }
                Color.parseColor("#02CA85")
            } else Color.parseColor("#999999"))
            setOnClickListener(this@DestroyMusicFragment)
        }
    }

    /**
     * internal, so other code in the module can read the same cached list by this key.
     */
    companion object {
        // 音乐文件缓存列表的键
        internal const val MP3_KEY = "MP3_KEY"
    }
}
