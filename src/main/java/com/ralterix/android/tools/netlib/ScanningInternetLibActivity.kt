/*
 * Runs a local network scan screen. A caller launches it with startActivity, which packs the
 * layout, colours, icons and label text into Intent extras; initView and loadData read them back
 * later. initView sets up the status bar, the back button and the view references, then builds
 * ScanningInternetAdapter over the shared mData list. loadData starts WifiUtils.getWifiScanRoute,
 * and its callback adds one ScanningInternetModel per reported device. loadData depends on
 * initView having run first, because the callback uses the lateinit mAdapter.
 */
package com.ralterix.android.tools.netlib

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.WifiUtils
import com.ralterix.android.tools.common.ext.toColor
import com.ralterix.android.tools.network.model.ScanningInternetModel

class ScanningInternetLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        /** Back. */
        fun handleClick(activity: ScanningInternetLibActivity, v: View) {
            // Closes the screen no matter which view was clicked.
            activity.finish()
        }

        private const val AD_TYPE = "ad_type"
        const val LAYOUT_ADAPTER_ITEM = "layout_adapter_item"

        /**
         * 跳转
         */
        fun startActivity(context: Context, @LayoutRes layoutResID: Int? = null,
                          @LayoutRes layoutAdapterItem: Int = R.layout.item_scanning_internet,
                          adType: Int = 1, darkId: Boolean = false, itemStyleType: Int = 0,
                          itemIconMyselfResId: Int = R.mipmap.scanning_myself,
                          itemIconOtherResId: Int = R.mipmap.scanning_other,
                          itemColorMyself: Int = "#365EEC".toColor(),itemColorOther: Int = "#36383E".toColor(),
                          itemMyselfTypeName: String = "通用设备", itemOtherTypeName: String = "未知",
                          itemMyselfSuffix: String = "（当前设备）") {
            // Each key here must match the literal that initView or loadData reads back. If a key
            // is misspelled, the reader silently falls back to its own default.
            val intent = Intent(context, ScanningInternetLibActivity::class.java)
            layoutResID?.let {
                intent.putExtra("layoutResID", it)
            }
            intent.putExtra(LAYOUT_ADAPTER_ITEM, layoutAdapterItem)
            intent.putExtra(AD_TYPE, adType)
            intent.putExtra("darkID", darkId)
            intent.putExtra("itemStyleType", itemStyleType)
            intent.putExtra("itemIconMyselfResId", itemIconMyselfResId)
            intent.putExtra("itemIconOtherResId", itemIconOtherResId)
            intent.putExtra("itemColorMyself", itemColorMyself)
            intent.putExtra("itemColorOther", itemColorOther)
            intent.putExtra("itemMyselfTypeName", itemMyselfTypeName)
            intent.putExtra("itemOtherTypeName", itemOtherTypeName)
            intent.putExtra("itemMyselfSuffix", itemMyselfSuffix)
            context.startActivity(intent)
        }


    }
    /**
     *  布局layout
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_scanning_internet
    }

    /**
     *  viewModel
     */
    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    /**
     *  数据监听
     */
    override fun initDataObserver() {

    }

    /**
     *  初始化全局view
     */
    private var optional_top_any: View? = null
    private var must_recycler_view: RecyclerView? = null
    private var must_ssid_tv: TextView? = null
    private var must_size_tv: TextView? = null
    private var must_lottie_animation_view: LottieAnimationView? = null
    override fun initView() {
        //状态栏
        val topView = findViewById<View>(R.id.must_top_any)
        val immersionBar = ImmersionBar.with(this)
        // statusBarView is applied only when the layout contains must_top_any, so layouts without
        // that view still get dark-font handling.
        if (topView != null) {
            immersionBar.statusBarView(topView)
        }
        immersionBar.statusBarDarkFont(getDarkFront())
        immersionBar.init()
        //返回键
        findViewById<View>(R.id.must_back_any)?.setOnClickListener {
            finish()
        }
        optional_top_any = findViewById(R.id.optional_top_any)
        //lottie
        must_lottie_animation_view = findViewById(R.id.must_lottie_animation_view)
        //ssid
        must_ssid_tv = findViewById(R.id.must_ssid_tv)
        //size
        must_size_tv = findViewById(R.id.must_size_tv)

        //adapter
        must_recycler_view = findViewById<RecyclerView>(R.id.must_recycler_view)
        // The defaults here are the same values startActivity uses. An Intent without these extras
        // therefore renders the same as a call that passes no arguments.
        mAdapter = ScanningInternetAdapter(
            mData, intent.getIntExtra(LAYOUT_ADAPTER_ITEM, R.layout.item_scanning_internet),
            intent.getIntExtra("itemStyleType", 0),
            intent.getIntExtra("itemColorMyself", "#365EEC".toColor()),
            intent.getIntExtra("itemColorOther", "#36383E".toColor()),
        )
        must_recycler_view?.adapter = mAdapter


    }

    protected val mData = mutableListOf<ScanningInternetModel>()
    protected lateinit var mAdapter: ScanningInternetAdapter
    /**
     *  加载数据
     */
    override fun loadData() {
        // The callback treats each call with isFinish false as one found device. A call with
        // isFinish true marks the end of the scan.
        WifiUtils.getWifiScanRoute(this) { result, isFinish ->
            if (!isFinish) {
                //是否是当前设备
                if (result.isFacility) {
                    must_ssid_tv?.text = result.ssid + " 检测中..."
                    // The current device is inserted at index 0 so it stays at the top. For
                    // example, if two other devices were already listed, they move to positions 1
                    // and 2.
                    mData.add(0, ScanningInternetModel(
                        intent.getIntExtra("itemIconMyselfResId", R.mipmap.scanning_myself),
                        result.ssid, result.ip, intent.getStringExtra("itemMyselfTypeName") ?: "",
                        itemSuffixName = intent.getStringExtra("itemMyselfSuffix") ?: ""
                    ))
                    // Adapter notifications go through runOnUiThread so they reach the
                    // RecyclerView on the main thread, whichever thread delivers the callback.
                    runOnUiThread { mAdapter.notifyItemInserted(0) }
                } else {
                    mData.add(
                        ScanningInternetModel(
                            intent.getIntExtra("itemIconOtherResId", R.mipmap.scanning_other),
                            result.ssid, result.ip, intent.getStringExtra("itemOtherTypeName") ?: ""
                        )
                    )
                    // The index is captured before posting because mData may grow again before the
                    // runnable runs. For example, with three entries the index is 2.
                    val insertedIndex = mData.size - 1
                    runOnUiThread { mAdapter.notifyItemInserted(insertedIndex) }
                }
                // The count includes the current device as well as the other devices found.
                must_size_tv?.text = "${mData.size}"
            } else {
                must_lottie_animation_view?.cancelAnimation()
                // This relies on mData[0] being the isFacility entry, which the scan reports first
                // even without Wi-Fi.
                must_ssid_tv?.text = mData[0].ip + " 本机"
                // Hides the optional header once scanning ends. The safe call keeps layouts
                // without this view working.
                optional_top_any?.visibility = View.GONE
            }
        }

    }
}
