/*
 * Builds the tools screen on first lazy load by inflating one card for each titled group of
 * ToolItem entries and appending the cards to ll_tools_content in map order. Each card holds a
 * grid RecyclerView backed by its own ToolsAdapter. Item clicks pass the entry's icon resource to
 * createIntentByResId. The network group's contents and column count depend on
 * AnalyticsConstants.channel. A single feed ad container is inserted right after the first card.
 */
package com.jallenia.clear.ui.fragment

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.FragmentToolsBinding
import com.jallenia.clear.ui.adapter.ToolsAdapter
import analytics.AnalyticsConstants
import com.jallenia.clear.util.CustomDecoration
import com.csxx.cleanmaster.R
import com.ralterix.android.tools.common.ext.getDp
import ad.core.AdLoaders
import app.model.ToolItem

class ToolsFragment : BaseLazyFragment<BaseViewModel<*>, FragmentToolsBinding>() {

    override fun getLayoutId(): Int =
        R.layout.fragment_tools


    override fun initView() {

    }


    override fun lazyLoadData() {

        // Channel "003" omits the scanner entry and leaves three network tools; every other
        // channel gets four.
        val tools = if (AnalyticsConstants.channel == "003") {
            arrayListOf(
                ToolItem(R.mipmap.tools_game, "游戏测速"),
                ToolItem(R.mipmap.tools_video, "视频测速"),
                ToolItem(R.mipmap.tools_ping, "Ping测试")
            )
        } else {
            arrayListOf(
                ToolItem(R.mipmap.tools_scanner, "蹭网检测"),
                ToolItem(R.mipmap.tools_game, "游戏测速"),
                ToolItem(R.mipmap.tools_video, "视频测速"),
                ToolItem(R.mipmap.tools_ping, "Ping测试")
            )
        }
        // mapOf keeps insertion order, so the common-tools card is added first and is therefore
        // the one followed by the ad container.
        val toolsData = mapOf(
            "常用工具" to arrayListOf(
                ToolItem(R.mipmap.tool_length, "BMI计算器"),
                ToolItem(R.mipmap.tool_temperature, "邮编查询"),
                ToolItem(R.mipmap.tool_translate, "简繁转换")
            ),
            "测网工具" to tools
        )
        // Works as a once-only flag: it is 0 until the ad container has been added and 1
        // afterwards.
        var isInsertFunction = 0
        // 10 dp converted to pixels for the ad container's margins; at a density of 3.0 this is
        // 30f.
        val dp10 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            resources.displayMetrics
        )
        // The card is inflated against ll_tools_content so it gets that parent's layout params,
        // but attachToRoot is false, so it is only attached by the explicit addView after setup.
        toolsData.forEach { (title, data) ->
            val tool =
                LayoutInflater.from(requireContext())
                    .inflate(
                        R.layout.item_main_tools,
                        requireBinding().root.findViewById<ViewGroup>(R.id.ll_tools_content),
                        false
                    )
            // An empty title hides the header row; none of the shown keys is empty, so every card
            // shows its title.
            if (title == "") {
                tool.findViewById<View>(R.id.ll_main_tools_title).visibility = View.GONE
            } else {
                tool.findViewById<View>(R.id.ll_main_tools_title).visibility = View.VISIBLE
                val tvMainToolsTitle = tool.findViewById<TextView>(R.id.tv_main_tools_title)
                tvMainToolsTitle.text = title
            }
            val rcvTools = tool.findViewById<RecyclerView>(R.id.rcv_tools)


            // The column count matches the network group's size for each channel: 3 columns for
            // three tools under "003" and 4 columns for four tools otherwise, so each fits in one
            // row.
            val columnCount = if (AnalyticsConstants.channel == "003") 3 else 4
            // Only the network card gets the channel-dependent grid and the background image;
            // every other group uses a fixed 3-column grid with a spacing decoration.
            if (title == "测网工具") {
                rcvTools.layoutManager = GridLayoutManager(requireContext(), columnCount)
                tool.findViewById<RecyclerView>(R.id.rcv_tools).setBackgroundResource(R.mipmap.ic_tool_item_rv)

            } else {
                rcvTools.layoutManager = GridLayoutManager(requireContext(), 3)
                val dp10trv = 5.getDp()
                rcvTools.addItemDecoration(CustomDecoration(0, dp10trv, dp10trv, 3))
            }
            // A separate adapter per card keeps each group's click positions tied to that group's
            // own list.
            val adapter = ToolsAdapter(R.layout.item_tools, data)
            rcvTools.adapter = adapter
            // Position i indexes this card's adapter data, so the clicked entry's iconRes selects
            // the action.
            adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
                adapter.data[i].iconRes.createIntentByResId()
            }

            requireBinding().root.findViewById<LinearLayoutCompat>(R.id.ll_tools_content ).addView(tool)

            // Insert a single feed ad container after the first tool group
            if (isInsertFunction == 0) {
                val container = FrameLayout(requireContext())
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.topMargin = dp10.toInt()
                layoutParams.bottomMargin = layoutParams.topMargin
                container.layoutParams = layoutParams
                requireBinding().root.findViewById<LinearLayoutCompat>(R.id.ll_tools_content ).addView(container)
                // The ad is loaded only after its container is in the layout, so the ad has a
                // parent to render into.
                AdLoaders.loadFeedAd(requireActivity(), container)
                // Setting the flag here stops later groups from adding more ad containers.
                isInsertFunction = 1
            }

        }

    }
}
