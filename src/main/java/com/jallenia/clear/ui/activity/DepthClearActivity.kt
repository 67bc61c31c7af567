/*
 * Shows the files from a deep scan sorted into image, video, voice and other-file tabs, each
 * backed by a pager page. The scan result is taken once from the ObservableManager singleton and
 * cleared there. On an IO coroutine each entry is turned into a File or DocumentFile and grouped
 * by FileUtils.getFileType into four FileCategory objects. Only after that async block is awaited
 * is the UI built: tab views, a ViewPager2 with four fragments that all share the same tabs list,
 * and a page callback that recolors the selected tab.
 */
package com.jallenia.clear.ui.activity

import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.documentfile.provider.DocumentFile
import androidx.viewpager2.widget.ViewPager2
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.FragmentAdapter
import com.jallenia.clear.databinding.ActivityDepthClearBinding
import com.jallenia.clear.ui.fragment.DepthFileFragment
import com.jallenia.clear.ui.fragment.DepthImageFragment
import com.jallenia.clear.ui.fragment.DepthVideoFragment
import com.jallenia.clear.ui.fragment.DepthVoiceFragment
import com.csxx.cleanmaster.R
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.feedback.ActionClickListener
import app.util.FileUtils
import app.util.ObservableManager
import model.FileCategory
import v2.ScanCallback
import java.io.File

class DepthClearActivity : BaseAdActivity<BaseViewModel<*>, ActivityDepthClearBinding>() {

    // 扫描文件中转数据
    private var scanResult : ScanCallback? = null
    /**
     * Index order matters: position i in this list is also pager position i and fragment i, which
     * the click handler and onPageSelected both rely on.
     */
    val tabs: ArrayList<FileCategory> = arrayListOf()
    /**
     * The currently highlighted tab title; null until the first page selection, so the first
     * selection only colors the new view.
     */
    private var selectedTitleView: TextView? = null
    private var selectedSizeView: TextView? = null
    /**
     * Stays -1 until copied from the scan result; any value other than 0 or 1 produces the
     * fallback title.
     */
    private var titleType = -1
    private var initialPage = DEFAULT_TAB_INDEX

    override fun getLayoutId(): Int = R.layout.activity_depth_clear

    override fun initView() {

        if(packageName=="com.csxm.cleanpunchy"){
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init()
        }


        launch {

            // 获取扫描数据
            async(Dispatchers.IO) {
                // 获取缓存中的数据
                val manager = ObservableManager.instance
                // Read and then clear the shared slot, so the cached callback is consumed by this
                // screen only and a later screen finds null.
                val cachedCallback = manager.scanCallback
                manager.scanCallback = null
                // A result that is already held is kept rather than replaced by the shared slot's
                // value.
                if (scanResult == null) {
                    scanResult = cachedCallback
                }

                scanResult?.let {
                    titleType = it.titleType
                    initialPage = it.initialPage
                }

                // The order of the += calls below fixes each category's tab index and pager
                // position (images 0, videos 1, voice 2, files 3).
                val imageCategory = FileCategory("图片")
                val videoCategory = FileCategory("视频")
                val audioCategory = FileCategory("语音")
                val otherCategory = FileCategory("文件")
                tabs += imageCategory
                tabs += videoCategory
                tabs += audioCategory
                tabs += otherCategory

                // 分类列表, 如有需要对列表进行修改请在子线程中进行
                scanResult?.files?.let {
                    it.forEach { clearBean ->
                        val item = if (clearBean.type == 1) {
                            clearBean.url?.let { uri ->
                                DocumentFile.fromSingleUri(this@DepthClearActivity, uri)
                            }
                        } else {
                            File(clearBean.path)
                        }

                        item?.let {
                            val key = clearBean.key
                            // Only codes 1 to 4 are counted; any other type leaves every category
                            // unchanged.
                            when (FileUtils.getFileType(key)) {
                                1 -> {
                                    // Entries of the same key are grouped: e.g. two images with
                                    // key "k" give count 2 and items {"k": [a, b]}.
                                    imageCategory.count++
                                    imageCategory.items =
                                        addToListMap(imageCategory.items, key, it)
                                }
                                2 -> {
                                    videoCategory.count++
                                    videoCategory.items =
                                        addToListMap(videoCategory.items, key, it)
                                }
                                3 -> {
                                    audioCategory.count++
                                    audioCategory.items =
                                        addToListMap(audioCategory.items, key, it)
                                }
                                4 -> {
                                    otherCategory.count++
                                    otherCategory.items =
                                        addToListMap(otherCategory.items, key, it)
                                }
                            }
                        }

                    }
                }
                }.await()


            // 没有初始数据, 直接关闭界面并提示
            if (scanResult == null) {
                // With nothing to show, the screen closes and return@launch skips all view setup
                // below.
                finish()
                showToast("传递数据为空！")
                return@launch
            }
            with(binding) {
                // 适配刘海屏
                layoutTitle.setPadding(
                    0, Resources.getSystem()
                        .getDimensionPixelSize(
                            Resources.getSystem().getIdentifier(
                                "status_bar_height",
                                "dimen",
                                "android"
                            )
                        ), 0, 0
                )

                title =when(titleType){
                    0 -> getString(R.string.depth_clear_body_1)
                    1 -> getString(R.string.depth_clear_body_2)
                    else -> "未知"
                }
                tvTitle.text =  title
                butTitleBack.setOnClickListener(ActionClickListener(3, this@DepthClearActivity))

                // 动态创建tabLayout item
                tabs.forEach {
                    // Each inflated tab starts in the unselected color; onPageSelected later swaps
                    // colors on the chosen one.
                    val itemView = LayoutInflater.from(this@DepthClearActivity)
                        .inflate(R.layout.item_depth_tab_layout, layoutTab, false)
                    if(packageName=="com.jallenia.cleankeys"){
                        itemView.findViewById<TextView>(R.id.tv_item_depth_title)
                            .setTextColor(Color.parseColor("#DADCDF"))
                    }else{
                        itemView.findViewById<TextView>(R.id.tv_item_depth_title)
                            .setTextColor(Color.parseColor("#999999"))
                    }
                    itemView.findViewById<TextView>(R.id.tv_item_depth_title).text = it.name
                    itemView.findViewById<TextView>(R.id.tv_item_depth_size).text =
                        it.count.toString()
                    // Tapping a tab moves the pager to that category's position in tabs, which in
                    // turn fires onPageSelected.
                    itemView.setOnClickListener(View.OnClickListener { view ->
                        binding.mainPager.currentItem = tabs.indexOf(it)
                    })
                    // Stored on the category so the page callback can find this view by pager
                    // position.
                    it.categoryTabView = itemView
                    layoutTab.addView(itemView)
                }

                // 创建fragment
                val fragmentAdapter = FragmentAdapter(this@DepthClearActivity).apply {
                    // Positions 0 to 3 must match the tabs order built above, since the callback
                    // indexes tabs by pager position.
                    addFragment(DepthImageFragment(tabs), 0, 111L)
                    addFragment(DepthVideoFragment(tabs), 1, 222L)
                    addFragment(DepthVoiceFragment(tabs), 2, 333L)
                    addFragment(DepthFileFragment(tabs), 3, 444L)
                }
                // Keeps one page on each side of the current one alive.
                mainPager.offscreenPageLimit = 1
                mainPager.adapter = fragmentAdapter
                mainPager.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        val tabView: View? =
                            if (tabs.size > position) tabs[position].categoryTabView else null
                        if (tabView != null) {
                            // Restore the previous selection to the unselected color before
                            // switching the reference, so only one tab stays highlighted.
                            selectedTitleView?.setTextColor(Color.parseColor("#B8BFC6"))
                            selectedTitleView =
                                tabView.findViewById(R.id.tv_item_depth_title)
                            selectedTitleView?.setTextColor(Color.parseColor("#333333"))

                            selectedSizeView?.setTextColor(Color.parseColor("#B8BFC6"))
                            selectedSizeView =
                                tabView.findViewById(R.id.tv_item_depth_size)
                            selectedSizeView?.setTextColor(Color.parseColor("#02CA85"))
                        }
                    }
                })
                // The callback is registered before this call, so a selection made here reaches it
                // and highlights the starting tab.
                mainPager.setCurrentItem(initialPage)
            }
        }
    }

    override fun onDestroy() {
        // Drops this screen's reference to the scan data.
        scanResult = null
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0

        /**
         * Creates the map when given null and returns it, which is why callers assign the result
         * back: e.g. null with key "a" gives {"a": [v]}, and a second "a" gives {"a": [v, w]}.
         */
        private fun DepthClearActivity.addToListMap(
            listMap: MutableMap<String, MutableList<Any>>?, key: String, value: Any
        ): MutableMap<String, MutableList<Any>> {
            val mMap = listMap ?: hashMapOf()
            if (mMap.containsKey(key)) mMap[key]?.add(value) else mMap[key] = arrayListOf(value)
            return mMap
        }
    }


}
