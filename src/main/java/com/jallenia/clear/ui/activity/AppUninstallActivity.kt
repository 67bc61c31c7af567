/*
 * Shows the app-uninstall screen, with a rarely-used apps list and a commonly-used apps list, each
 * in a fragment inside a ViewPager2. Unlike initView, which only styles the status bar, loads the
 * optional ad and wires the back button, loadData builds the fragments, attaches the adapter and
 * links the pager to the TabLayout in both directions.
 */
package com.jallenia.clear.ui.activity

import com.gyf.immersionbar.ImmersionBar
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import ad.core.AdLoaders
import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityAppUninstallBinding
import com.jallenia.clear.ui.fragment.CommonAppListFragment
import com.jallenia.clear.ui.fragment.RarelyAppListFragment
import com.google.android.material.tabs.TabLayout
import app.feedback.ActionClickListener

/**
 * 应用卸载页面
 */
class AppUninstallActivity : BaseAdActivity<BaseViewModel<*>, ActivityAppUninstallBinding>() {
    companion object {
        const val flags = 0
    }

    /**
     * Assigned in loadData just before the adapter is attached; the adapter reads it for its count
     * and its pages.
     */
    lateinit var mFragmentList: ArrayList<BaseLazyFragment<*, *>>

    override fun getLayoutId(): Int {
        return R.layout.activity_app_uninstall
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
        // The back button uses a listener given code 2 and this activity.
        binding.backButton.setOnClickListener(ActionClickListener(2, this))
    }

    override fun loadData() {
        val rarely_list_fragment = RarelyAppListFragment().apply {
            arguments = Bundle()
        }
        val common_list_fragment = CommonAppListFragment().apply {
            arguments = Bundle()
        }
        // Index 0 is the rarely-used list and index 1 the commonly-used list; the tab texts below
        // must match this order.
        mFragmentList = arrayListOf(
            rarely_list_fragment, common_list_fragment
        )

        binding.listPager.adapter = AppViewPager2Adapter()
        binding.listPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                // Pager to tab: keeps the highlighted tab equal to the page the user swiped to.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.listPager.currentItem = position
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
                    // Tabs are matched by their text, so renaming a tab stops it from moving the
                    // pager.
                    when (p0?.text) {
                        "不常用软件" -> binding.listPager.currentItem = 0

                        "常用软件" -> binding.listPager.currentItem = 1
                        else -> Unit
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            }
        )
    }

    /**
     * Hands out the prebuilt fragment instances by position.
     */
    inner class AppViewPager2Adapter : FragmentStateAdapter(this@AppUninstallActivity) {
        override fun getItemCount(): Int = mFragmentList.size

        override fun createFragment(position: Int): Fragment =
            mFragmentList[position]
    }
}
