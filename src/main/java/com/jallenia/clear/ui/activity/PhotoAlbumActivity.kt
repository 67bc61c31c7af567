/*
 * Hosts two album tabs, recommended cleaning and other albums, in a ViewPager2 and keeps the tabs
 * and pages in step. A page swipe selects the matching tab, and a tab tap moves the pager to the
 * page found by the tab's text. The companion starts loading images into the shared loadedFiles
 * list on an IO coroutine when the class is first initialized.
 */
package com.jallenia.clear.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.util.FileUtils
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.App
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivityAppUninstallBinding
import com.jallenia.clear.ui.fragment.OtherAlbumFragment
import com.jallenia.clear.ui.fragment.RecommendedCleaningAlbumFragment
import com.csxx.cleanmaster.R
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

class PhotoAlbumActivity : BaseAdActivity<BaseViewModel<*>,ActivityAppUninstallBinding>() {
    private lateinit var fragmentList: ArrayList<BaseLazyFragment<*, *>>

    override fun getLayoutId(): Int = R.layout.activity_app_uninstall

    override fun initView() {
        // Dark status-bar icons are set only when running under this one package name.
        if (packageName == "com.csxm.cleanpunchy"){
            val immersionBar = ImmersionBar.with(this)
            immersionBar.statusBarDarkFont(true)
            immersionBar.init()
        }
        // 设置标题
        binding.titleText.text = "相册管理"
        // 设置标签布局的文本
        binding.tabLayout.getTabAt(0)
            ?.setText("建议清理")
        // Tab selection below matches on these exact texts, so changing them here means changing
        // the checks in onTabSelected too.
        binding.tabLayout.getTabAt(1)?.setText("其他相册")
        // 设置返回按钮点击事件
        binding.backButton.setOnClickListener {
            onBackPressed()
        }


        // 准备数据并设置ViewPager的适配器
        binding.listPager.apply {

            // Each fragment gets its own empty Bundle as arguments.
            var bundle = Bundle()
            val fragment1 = RecommendedCleaningAlbumFragment().apply {
                arguments = bundle
            }
            bundle = Bundle()
            val fragment2 = OtherAlbumFragment().apply {
                arguments = bundle
            }


            // 初始化Fragment列表
            fragmentList = arrayListOf(fragment1, fragment2)

            // 设置Fragment适配器
            adapter = AppViewPager2Adapter()

            // 设置ViewPager切换的回调
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Keeps the tab strip in step with a swipe by selecting the tab at the new page
                // index.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.listPager.currentItem = position
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position), true)

                }
            })
        }
        // 设置标签选择监听器
        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // Finds the page by tab text: "建议清理" maps to page 0 and "其他相册" to page 1, and any
            // other text does nothing.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // 根据选中的标签切换ViewPager页面
                if (tab?.text == "建议清理") {
                    binding.listPager.currentItem = 0
                } else if (tab?.text == "其他相册") {
                    binding.listPager.currentItem = 1

                }
            }


            override fun onTabUnselected(tab: TabLayout.Tab?) {


            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    // 定义ViewPager的适配器
    inner class AppViewPager2Adapter :
        FragmentStateAdapter(this@PhotoAlbumActivity) {


        override fun getItemCount(): Int {
            return fragmentList.size
        }

        /**
         * Returns the instances built in initView rather than new ones, so the page count is
         * always the two fragments in fragmentList.
         */
        override fun createFragment(position: Int): Fragment {


            return fragmentList[position]
        }
    }

    companion object {


        /**
         * CopyOnWriteArrayList lets the fragments read the list while the IO coroutine may still
         * be adding to it, without a ConcurrentModificationException.
         */
        @JvmField
        val loadedFiles = CopyOnWriteArrayList<FileBean>()

        /**
         * Runs once per process, when the class is first initialized, so the load can start before
         * this screen is shown and is not repeated on later visits.
         */
        init {
            // 在后台线程加载文件
            CoroutineScope(Dispatchers.IO).launch {
                FileUtils.loadImages(App.getContext(), loadedFiles)
            }
        }

    }
}
