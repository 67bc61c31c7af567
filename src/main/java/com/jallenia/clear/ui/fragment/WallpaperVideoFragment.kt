/*
 * Shows the video wallpapers of one class in a three-column grid with pull-to-refresh and
 * load-more. onCreate reads classId from the arguments. initView wires up the refresh layout,
 * VideoAdAdapter, spacing decoration, click listener and span lookup, then seeds the adapter with
 * twenty blank WallpaperVideoItem rows. lazyLoadData starts autoRefresh, which reaches onRefresh.
 * Refresh and load-more both set pageNo and call postData. postData requests that page from
 * ApiHolder.api on an IO coroutine and reports the outcome with a toast on the main thread.
 */
package com.jallenia.clear.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import app.clear.handlers.WallpaperVideoClickListener
import app.model.WallpaperVideoItem
import display.DensityUtils
import app.wallpaper.ApiHolder
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.FragmentWallpaperVideoBinding
import com.jallenia.clear.ui.adapter.SpaceItemVideoAdDecoration
import com.jallenia.clear.ui.adapter.VideoAdAdapter
import com.csxx.cleanmaster.R
import com.didichuxing.doraemonkit.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 视频 fragment
 */

class WallpaperVideoFragment : BaseLazyFragment<BaseViewModel<*>, FragmentWallpaperVideoBinding>()
    , OnRefreshListener,
    OnLoadMoreListener {


    /**
     * Null until initView creates it; LoadViewSpanSizeLookup and the item decoration read the
     * adapter from here.
     */
    var videoAdapter: VideoAdAdapter? = null

    /**
     * -1 means no class; postData shows a toast and sends no request while it is -1.
     */
    private var classId: Int? = -1

    private var videoWallpaper = mutableListOf<WallpaperVideoItem>()
    private val pageSize = 20
    /**
     * Refresh resets this to 1 and each load-more adds one, so a refresh followed by two
     * load-mores requests pages 1, 2 and 3, each with pageSize 20.
     */
    private var pageNo = 1

    /**
     * A nested class, so it takes the fragment explicitly; its when has only an else branch, so
     * every position spans one of the three columns.
     */
    class LoadViewSpanSizeLookup(private val fragment: WallpaperVideoFragment) :
        GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return when (fragment.videoAdapter?.getItemViewType(position)) {
                else -> 1
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_wallpaper_video

    override fun lazyLoadData() {

        // Depends on initView having registered this fragment as the refresh listener, so that
        // autoRefresh ends in onRefresh.
        binding.refreshLayout.autoRefresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Bundle.getInt without a default returns 0 for a missing key, so -1 remains only when
            // the fragment has no arguments at all.
            classId = getInt("classId")
        }
    }

    override fun initView() {
        binding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener(this@WallpaperVideoFragment)
            setOnLoadMoreListener(this@WallpaperVideoFragment)
        }

        val spanCount = 3
        // Despite its name, this is the grid layout manager; the same spanCount is also given to
        // the spacing decoration.
        val layoutParams = GridLayoutManager(requireContext(), spanCount)
        binding.recyclerView.layoutManager = layoutParams

        val videos = mutableListOf<WallpaperVideoItem>()

                // Twenty blank items, the same number as pageSize, give the grid a full first page
                // before any request returns.
                for (index in 0 until 20) {
                    val data = WallpaperVideoItem()
                    videos.add(data)
                }

                // View type 1 holders are never kept in the recycled pool, so they are created
                // again each time.
                binding.recyclerView.recycledViewPool.setMaxRecycledViews(1, 0)
                videoAdapter = VideoAdAdapter(requireActivity())
                binding.recyclerView.adapter = videoAdapter

                binding.recyclerView.addItemDecoration(
                    SpaceItemVideoAdDecoration().apply {
                        this.spanCount = spanCount
                        // 5 dp converted to pixels for the device, e.g. 15 px at 3x density.
                        spacing = DensityUtils.dip2px(5, requireContext())
                        adapter = videoAdapter
                    }
                )

                videoAdapter?.clickListener = WallpaperVideoClickListener(this)

                layoutParams.spanSizeLookup = LoadViewSpanSizeLookup(this)

                videoAdapter?.apply {
                    val data = items
                    // Adds the placeholders to the adapter's own items list, then redraws the
                    // whole list.
                    if (videos.size != 0) {
                        data.addAll(videos)
                        notifyDataSetChanged()
                    }
                }

    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNo = 1
        postData(pageNo, false)
        (refreshLayout as SmartRefreshLayout).finishRefresh(2000, true, false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNo += 1
        postData(pageNo, true)
        (refreshLayout as SmartRefreshLayout).finishLoadMore(2000, false, false)
    }

    fun postData(pageNo: Int, isLoadMore: Boolean) {
        if (classId == -1) {
            ToastUtils.showShort("classId 传递失败！")
            return
        }

        launch(Dispatchers.IO) {
            val data = HashMap<String, String>()
            // Example: classId 7 on page 2 sends {classId=7, pageNo=2, pageSize=20}, all as
            // strings.
            data["classId"] = classId.toString()
            data["pageNo"] = pageNo.toString()
            data["pageSize"] = pageSize.toString()
            // runCatching turns any exception from the call, such as a network or parsing error,
            // into a failed Result instead of crashing the coroutine.
            val result = runCatching {
                ApiHolder.api.getWallpaperList(data)
            }
            //处理回调
            if (result.isSuccess) {
                result.getOrThrow().apply {
                    // Toasts need the main thread, so a main-dispatcher coroutine is launched from
                    // inside the IO one.
                    launch(Dispatchers.Main) {
                        // A non-empty message from the response is shown as it is; an empty or
                        // null one is replaced by the "request service failed! 0" toast.
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showShort(message)
                        } else {
                            ToastUtils.showShort("请求服务失败！0")
                        }
                    }

                }
            }
            // isSuccess and isFailure exclude each other, so exactly one of the two branches
            // toasts.
            if (result.isFailure) {
                launch(Dispatchers.Main) {
                    ToastUtils.showShort("网络请求失败！")
                }
            }
        }
    }

}
