/*
 * Shows the battery-usage ranking screen. It builds BatteryRankAdapter over dataList in a vertical
 * list and requests an interstitial ad plus a feed ad inside flAd. It then runs BatteryRankLoader
 * on Dispatchers.IO to fill in the ranking.
 */
package com.jallenia.clear.ui.activity

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import ad.core.AdLoaders
import com.jallenia.base.base.BaseViewModel
import app.clear.callbacks.BatteryRankLoader
import app.model.BatteryRankItem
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
     * mAdapter is built on this list, so ranking items are expected to be added to this list.
     */
    val dataList = ArrayList<BatteryRankItem>()
    lateinit var mAdapter: BatteryRankAdapter

    companion object {
        const val flagNone = 0
    }

    override fun initView() {
        val immersionBar = ImmersionBar.with(this)
        // Turning the dark font off gives light status-bar icons on this screen.
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()

        mAdapter = BatteryRankAdapter(R.layout.item_battery, dataList)
        // totalSize is given 1L before the loader has produced any data.
        mAdapter.totalSize = 1L
        val recyclerView = binding.recyclerView
        RecyclerViewUtils.setup(recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        //加载插屏广告
        AdLoaders.loadInterstitialAd(this)
        AdLoaders.loadFeedAd(
            activity = this,
            adContainer = binding.flAd
        )
        // The usage query runs on IO; BatteryRankLoader notifies the adapter on Main.
        launch(Dispatchers.IO) {
            // The qualified this is needed here because inside launch, plain `this` is the
            // CoroutineScope.
            BatteryRankLoader(this@BatteryRankActivity).load()
        }
        // The back button is found with findViewById by iv_back rather than through binding.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }
}
