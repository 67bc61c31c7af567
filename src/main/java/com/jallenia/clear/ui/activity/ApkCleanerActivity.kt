/*
 * Shows the installation-package cleanup screen: one list of installed packages and one of
 * uninstalled packages, each in a fragment inside a ViewPager2. The pager and the TabLayout are
 * kept in step in both directions. Page changes select the tab at the same index, and tab
 * selections move the pager by matching the tab's text. initView builds mFragmentList before it
 * attaches the adapter, because the adapter reads that list.
 */
package com.jallenia.clear.ui.activity

import com.gyf.immersionbar.ImmersionBar
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import ad.core.AdLoaders
import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityApkCleanerBinding
import com.jallenia.clear.ui.fragment.InstalledApkListFragment
import com.jallenia.clear.ui.fragment.UninstalledApkListFragment
import com.google.android.material.tabs.TabLayout
import com.ralterix.android.tools.loan.FragmentClickListener

/**
 * 安装包清理页面
 */
class ApkCleanerActivity : BaseAdActivity<BaseViewModel<*>, ActivityApkCleanerBinding>() {
    companion object {
        const val flags = 0
    }

    /**
     * Must be assigned before the adapter is set, since getItemCount and createFragment read it;
     * index 0 is the installed list and index 1 the uninstalled list.
     */
    lateinit var mFragmentList: ArrayList<BaseLazyFragment<*, *>>

    override fun getLayoutId(): Int {
        return R.layout.activity_apk_cleaner
    }

    override fun initView() {
        // Only the build with this package name switches to dark status bar icons.
        if (packageName == "com.csxm.cleanpunchy") {
            val bar = ImmersionBar.with(this)
            bar.statusBarDarkFont(true)
            bar.init()
        }
        // An interstitial ad loads only when the launching intent sets this extra to true.
        if (intent.getBooleanExtra("KEY_IS_RESULT_REWARD_VIDEO", false)) {
            AdLoaders.loadInterstitialAd(this)
        }

        val installed_list_fragment = InstalledApkListFragment().apply {
            arguments = Bundle()
        }
        val uninstalled_list_fragment = UninstalledApkListFragment().apply {
            arguments = Bundle()
        }
        mFragmentList = arrayListOf(
            installed_list_fragment, uninstalled_list_fragment
        )

        binding.titleBarLayout.root
            .findViewById<TextView>(R.id.tv_title)
            .text = "安装包清理"
        binding.titleBarLayout.root
            .findViewById<ImageView>(R.id.iv_back)
            .setOnClickListener(FragmentClickListener(1, this))
        binding.viewPager.adapter = AppViewPager2Adapter()
        // Pager to tab: selects the tab at the same index; setting currentItem to the page already
        // shown changes nothing.
        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.viewPager.currentItem = position
                    binding.tabLayout.selectTab(
                        binding.tabLayout.getTabAt(position),
                        true
                    )
                }
            }
        )
        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(p0: TabLayout.Tab?) {
                    // Tab to pager works by comparing the tab text, so renaming a tab breaks this
                    // mapping; a tab with any other text is ignored.
                    when {
                        (p0?.text == "已安装") -> binding.viewPager.currentItem = 0

                        (p0?.text == "未安装") -> binding.viewPager.currentItem = 1

                        else -> {}
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            }
        )
    }

    /**
     * Returns the prebuilt fragment instances from mFragmentList rather than creating new ones.
     */
    inner class AppViewPager2Adapter : FragmentStateAdapter(this@ApkCleanerActivity) {
        override fun getItemCount(): Int = mFragmentList.size

        override fun createFragment(position: Int): Fragment =
            mFragmentList[position]
    }
}
