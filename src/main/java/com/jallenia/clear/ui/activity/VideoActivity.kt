/*
 * Builds a two-tab video screen: it creates custom tab views from tabTitles, attaches pageAdapter
 * to the ViewPager and keeps the tab strip in step when the page changes. A coroutine then loads a
 * file list on the IO dispatcher, splits it into camera and download groups by path prefix, and
 * passes both groups to the adapter as its pages. The page order in pageList must match the tab
 * order in tabTitles: camera first, then download.
 */
package com.jallenia.clear.ui.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.clear.callbacks.MultiActionClickListener
import app.clear.callbacks.VideoTabListener
import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.VideoPageAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivityVideoBinding
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoActivity : BaseAdActivity<BaseViewModel<*>, ActivityVideoBinding>() {

    /**
     * Created with the activity so the coroutine can later replace its pageFiles once loading
     * finishes.
     */
    val pageAdapter = VideoPageAdapter()

    override fun getLayoutId(): Int {
        return R.layout.activity_video
    }

    companion object{
        const val DEFAULT_TAB = 0
    }

    /**
     * Index 0 labels the camera page and index 1 the download page, matching the two lists built
     * in the coroutine.
     */
    var tabTitles = arrayOf("拍摄", "下载")

    override fun initView() {
        // For one specific package name, longer tab and header texts are used; tabTitles must be
        // replaced before the tab loop below reads it.
        if (packageName == "com.csxm.cleanpunchy") {
            tabTitles = arrayOf("视频拍摄", "下载视频")
            findViewById<TextView>(R.id.tv_title).text = "视频"
        } else {
            findViewById<TextView>(R.id.tv_title).text = "视频管理"
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(
            MultiActionClickListener(2, this)
        )
        for (tabTitle in tabTitles) {
            val tab = binding.tabLayout.newTab() //创建tab选项
            // The view is inflated with no parent, so its layout params are set by hand on the
            // next line.
            val tabView = LayoutInflater.from(this).inflate(R.layout.tab_common, null)
            tabView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            tab.customView = tabView
            val tvDes = tabView.findViewById<TextView>(R.id.tv_des)
            tvDes.text = tabTitle
            tvDes.setTextColor(Color.parseColor("#FF666666"))
            binding.tabLayout.addTab(tab)
        }
        val categoryViewPagerAdapter = pageAdapter
        binding.viewPager.adapter = categoryViewPagerAdapter
        binding.viewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Mirrors a swipe onto the tab strip; if getTabAt returns null, nothing is selected.
            override fun onPageSelected(position: Int) {
                val defaultTab = DEFAULT_TAB
                binding.tabLayout.getTabAt(position)?.select()
                TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout)
            }

        })
        binding.tabLayout.setOnTabSelectedListener(VideoTabListener(this))

        //按是否位于 DCIM 目录区分拍摄与下载的视频
        launch{
            val cameraList = arrayListOf<FileBean>()
            val downloadList = arrayListOf<FileBean>()

            // Reading and sorting run off the main thread, and the lists reach the adapter only
            // after withContext returns.
            withContext(Dispatchers.IO){
                val mp4Files = androidx.constraintlayout.core.state.d.b("MP4_KEY")
                mp4Files.forEach {
                    // The cast throws if any element is not a FileBean; resetting isSelect means
                    // no file starts out selected.
                    val bean = it as FileBean
                    bean.isSelect = false
                    // The test is a case-sensitive prefix match, so a lowercase "dcim" path counts
                    // as a download, and so does any path outside this prefix.
                    if (bean.filePath.startsWith("/storage/emulated/0/DCIM", false)) {
                        cameraList.add(bean)
                    }else{
                        downloadList.add(bean)
                    }
                }
            }

            val pageList = arrayListOf<ArrayList<FileBean>>()
            pageList.add(cameraList)
            pageList.add(downloadList)

            // notifyDataSetChanged makes the ViewPager rebuild its pages from the new lists.
            pageAdapter.pageFiles = pageList
            pageAdapter.notifyDataSetChanged()
        }

    }

}
