package com.jallenia.clear.ui.activity

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import ad.core.AdLoaders
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.BatteryRankAdapter
import com.jallenia.clear.databinding.ActivityBatteryRankBinding
import com.csxx.cleanmaster.R
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import recycler.RecyclerViewUtils

/**
 * 耗电排行界面
 */
class BatteryRankActivity :
    BaseAdActivity<BaseViewModel<*>, ActivityBatteryRankBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_battery_rank
    }

    /**
     * Typed Any because it holds the PackageInfo objects from getInstalledPackages(0); flag 0
     * requests no optional package details.
     */
    private val dataList = ArrayList<Any>()
    private lateinit var mAdapter: BatteryRankAdapter

    companion object {
        const val flagNone = 0
    }

    override fun initView() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.i(false)
        immersionBar.d()

        mAdapter = BatteryRankAdapter(R.layout.item_battery, dataList)
        mAdapter.totalSize = 1L
        val recyclerView = binding.recyclerView
        RecyclerViewUtils.setup(recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        //加载插屏广告
        AdLoaders.loadInterstitialAd(this)
        AdLoaders.loadFeedAd(
            activity = this,
            adContain = binding.flAd
        )
        // The package query runs on IO, but the list change and notify run on Main, so the
        // adapter's list is only changed on the UI thread.
        launch(Dispatchers.IO) {
            val packages = packageManager.getInstalledPackages(0)
            withContext(Dispatchers.Main) {
                // Cleared before addAll so that running this again does not duplicate entries.
                dataList.clear()
                dataList.addAll(packages)
                mAdapter.notifyDataSetChanged()
            }
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }
}
