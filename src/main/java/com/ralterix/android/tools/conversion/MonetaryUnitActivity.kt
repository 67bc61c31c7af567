package com.ralterix.android.tools.conversion

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.conversion.R

/** Two tabs: capital Chinese money ([MonetaryUnitFragment]) and Chinese numerals ([NumberTransitionFragment]). */
class MonetaryUnitActivity : BaseLibActivity<BaseViewModel<*>>() {

    override fun getLayoutId(): Int = R.layout.activity_monetary_unit

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        findViewById<View>(R.id.iv_back)?.clickDelay { finish() }
        val pager = findViewById<ViewPager2>(R.id.must_view_pager)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = TITLES.size
            override fun createFragment(position: Int): Fragment =
                if (position == 0) MonetaryUnitFragment() else NumberTransitionFragment()
        }
        TabLayoutMediator(findViewById<TabLayout>(R.id.must_tab_layout), pager, CallbackDispatcher(this)).attach()
    }

    override fun initDataObserver() {}

    companion object {
        private val TITLES = arrayOf("金额大写", "数字大写")

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MonetaryUnitActivity::class.java))
        }

        fun setupTab(activity: MonetaryUnitActivity, tab: TabLayout.Tab, position: Int) {
            tab.text = TITLES[position]
        }
    }
}
