/*
 * Shows a list from FoundCitySpViewModel in a RecyclerView with dividers and lets the user pick
 * two filters from a drop-down popup. Data flows from mViewModel.getData() into
 * foundCitySpLiveData, whose observer pushes each list into mAdapter. Each filter label opens a
 * two-option popup. Choosing an option rewrites the label, hands the choice to a view model
 * setter, closes the popup and calls getData() again, so the list is reloaded under the new
 * filter.
 */
package com.ralterix.android.tools.netlib.found

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.internal.o_2
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.common.ext.getDp
import com.ralterix.android.tools.netlib.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import divider.DividerMarginProvider

class FoundCitySpActivity : BaseLibActivity<FoundCitySpViewModel>() {

    companion object {
        /**
         * b1 is stored under the "darkID" extra. It defaults to false and may be null.
         */
        fun startActivity(context: Context, b1: Boolean? = false) {
            val intent = Intent(
                context,
                FoundCitySpActivity::class.java
            )
            intent.putExtra("darkID", b1)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_found_city_sp

    override fun getViewModel(): Class<FoundCitySpViewModel> =
        FoundCitySpViewModel::class.java

    var mAdapter: FoundCitySpAdapter? = null

    override fun initDataObserver() {
        // The safe call drops any list delivered while mAdapter is still null. initView creates
        // the adapter before its own getData call, so that first load reaches the list.
        mViewModel.foundCitySpLiveData.observe(this) {
            mAdapter?.setList(it)
        }
    }

    override fun initView() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(darkFront)
        immersionBar.titleBar(R.id.stateBar)
        immersionBar.init()

        findViewById<View>(R.id.iv_back).clickDelay {
            finish()
        }

        val recyclerView = findViewById<RecyclerView>(R.id.must_rcv)
        recyclerView.layoutManager = LinearLayoutManager(this, 1, false)
        val colorProvider = o_2()
        getResources()
        val marginProvider = DividerMarginProvider()
        // The 15 dp value becomes the divider thickness through size(dp), and the margins come
        // from DividerMarginProvider.
        val dp = getDp(15)
        val decoration = HorizontalDividerItemDecoration.Builder(this)
            .colorProvider(colorProvider)
            .size(dp)
            .marginProvider(marginProvider)
            .build()

        recyclerView.addItemDecoration(decoration)
        mAdapter = FoundCitySpAdapter()
        recyclerView.adapter = mAdapter
        // The first load runs with whatever filters the view model holds before any popup choice
        // is made.
        mViewModel.getData()

        initListener()
    }

    private fun initListener() {
        // 网络类型选择
        findViewById<TextView>(R.id.must_net_tv).apply {
            clickDelay {
                // Inside apply, text refers to this label, so the picked option becomes its new
                // text before the view model setter runs.
                showPopWindow(true, it) { result ->
                    text = result
                    mViewModel.setFoundCitySpNet(result)
                }
            }
        }

        // 下载/上传榜选择
        findViewById<TextView>(R.id.must_dl_up_tv).apply {
            clickDelay {
                showPopWindow(false, it) { result ->
                    text = result
                    mViewModel.setFoundCitySpDlAndUp(result)
                }
            }
        }
    }

    /**
     * isNetMode selects which option pair fills the popup and which label is read to find the
     * current choice. clickCallback receives the tapped option's text.
     */
    private fun showPopWindow(isNetMode: Boolean, view: View, clickCallback: (String) -> Unit) {
        val pw = PopupWindow(
            LayoutInflater.from(this)
                .inflate(R.layout.popupwindow_net, null)
        )
        pw.width = ViewGroup.LayoutParams.WRAP_CONTENT
        pw.height = ViewGroup.LayoutParams.WRAP_CONTENT
        pw.isFocusable = true
        pw.isOutsideTouchable = true


        val topTv = pw.contentView.findViewById<TextView>(R.id.must_top_tv)
        val bottomTv = pw.contentView.findViewById<TextView>(R.id.must_btm_tv)
        if (isNetMode) {
            topTv.text = "宽带网络"
            bottomTv.text = "移动网络"
            // The current choice is read back from the label's own text. The matching entry is
            // drawn opaque black, and a label that matches neither option leaves both entries in
            // their layout color.
            val tag = findViewById<TextView>(R.id.must_net_tv).text.toString()
            if (tag == "宽带网络") {
                topTv.setTextColor(0xff000000.toInt())
            }else if (tag == "移动网络"){
                bottomTv.setTextColor(0xff000000.toInt())
            }
        } else {
            topTv.text = "下载榜"
            bottomTv.text = "上传榜"
            val tag = findViewById<TextView>(R.id.must_dl_up_tv).text.toString()
            if (tag == "下载榜") {
                topTv.setTextColor(0xff000000.toInt())
            }else if (tag == "上传榜"){
                bottomTv.setTextColor(0xff000000.toInt())
            }
        }

        // Order per tap: the callback updates the label and the view model setter, then the popup
        // closes, and only then is getData() called again.
        topTv.clickDelay {
            clickCallback.invoke(topTv.text.toString())
            pw.dismiss()
            mViewModel.getData()
        }
        bottomTv.clickDelay {
            clickCallback.invoke(bottomTv.text.toString())
            pw.dismiss()
            mViewModel.getData()
        }

        // A new PopupWindow is created on every click and shown just below the anchor, shifted 10
        // dp right of its left edge.
        pw.showAsDropDown(
            view,
            getDp(10),
            0
        )
    }
}
