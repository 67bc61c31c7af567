/*
 * Shows a paged grid of wallpapers or videos for one category, loaded from the network with
 * pull-to-refresh and load-more, and opens a full-screen preview when an item is tapped. The
 * category id arrives in the arguments bundle, while isWallpaper and type are set on the instance
 * by newInstance. Together they pick one of three adapter setups in loadView and the matching
 * request and parsing branch in postData. lazyLoadData starts the first load by triggering the
 * refresh layout, whose onRefresh and onLoadMore callbacks call postData with page 1 or with the
 * next page. Each request runs on the IO dispatcher and its result is applied on the main
 * dispatcher, either into wallpaperRecords followed by an adapter refresh, or straight into the
 * video adapter, while nullDataView toggles the empty-state layout.
 */
package com.ralterix.android.tools.widget.wallpaper

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didichuxing.doraemonkit.util.ToastUtils
import com.didichuxing.doraemonkit.util.NetworkUtils
import com.gyf.immersionbar.ImmersionBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralterix.android.tools.base.BaseLazyFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.LogUtil
import com.ralterix.android.tools.common.PackageUtils
import com.ralterix.android.tools.common.ext.dp2px
import com.ralterix.android.tools.downloader.AriaDownloadManagement
import com.ralterix.android.tools.widget.R
import com.ralterix.android.tools.widget.net.Records
import com.ralterix.android.tools.widget.net.VideoItemBean
import com.ralterix.android.tools.widget.net.WallpaperListModel
import com.ralterix.android.tools.widget.net.apiWallpaper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap

class WallpaperVideoFragment : BaseLazyFragment<BaseViewModel<*>>(), com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    /**
     * Video-mode adapter, created only when isWallpaper is false; postData feeds it each page
     * through addData with isMore as the flag.
     */
    var adapter: VideoAdAdapter? = null
    /**
     * Grid adapter, created only in wallpaper mode with type 3; postData redraws it with
     * notifyDataSetChanged after changing wallpaperRecords.
     */
    var wallpaperAdapter: BaseWallpaperFragment.BaseWallpaperAdapter? = null
    /**
     * Adapter for wallpaper mode with type 2. It holds VideoItemBeans built from wallpaperRecords
     * rather than the records themselves, so postData rebuilds and re-adds them after every page.
     */
    private var adAdapter: WallpaperAdAdapter? = null
    /**
     * Set only by newInstance. It chooses between the wallpaper branches (wallpaperRecords with
     * adAdapter or wallpaperAdapter) and the video branch (adapter), in both loadView and
     * postData.
     */
    private var isWallpaper = false
    /**
     * Layout and request variant. A value of 3 gives a three-column grid and any other value gives
     * two columns. In wallpaper mode, 2 and 3 choose the response model; in video mode, 2 requests
     * wallpapers and other values request videos. newInstance overrides this default of 2 with its
     * own default of 1.
     */
    var type = 2

    // 分类ID
    private var classId: Int? = -1

    /**
     * 每页请求条数
     */
    private val pageCount = 20
    /**
     * Last page loaded successfully. It is reset to 1 on refresh and raised only after a
     * successful load-more, so a failed load-more asks for the same page again. From 1, load-more
     * requests page 2, and a 200 reply moves this to 2.
     */
    var pageIndex = 1
    /**
     * Wallpaper-mode items accumulated across pages. The list is cleared only when a non-empty
     * first page arrives, so an empty refresh keeps the previous items on screen.
     */
    var wallpaperRecords: MutableList<BaseWallpaperModel> = ArrayList()
    /**
     * Reads the category id. Without arguments, classId stays -1 and postData refuses to send
     * requests. If arguments exist but lack the key, Bundle.getInt yields 0, which passes that
     * check.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            classId = bundle.getInt(classId_key)
        }
    }

    /**
     * Builds the list views first, then applies dark status-bar text when
     * PackageUtils.isThemeWallpaper is true, and initialises the download manager with the
     * context.
     */
    override fun initView() {
        loadView()
        if (PackageUtils.isThemeWallpaper(requireContext())) {
            ImmersionBar.with(this).apply {
                statusBarDarkFont(true)
                init()
            }
        }
        AriaDownloadManagement.getInstance().initDownload(requireContext())
    }

    /**
     * Points the refresh layout's refresh and load-more callbacks at this fragment, installs the
     * grid, then picks an adapter, click handling and span rules from isWallpaper and type.
     */
    private fun loadView() {
        view?.findViewById<SmartRefreshLayout>(R.id.fragment_video_smart)
            ?.apply {
                setEnableRefresh(true)
                setEnableLoadMore(true)
            }
        view?.findViewById<SmartRefreshLayout>(R.id.fragment_video_smart)
            ?.setOnRefreshListener(this)
        view?.findViewById<SmartRefreshLayout>(R.id.fragment_video_smart)
            ?.setOnLoadMoreListener(this)
        // The span lookups below give view type 1 two spans, which fills a whole row only in the
        // two-column case.
        val gridLayoutManager =
            GridLayoutManager(requireContext(), if (type == 3) 3 else 2)
        view?.findViewById<RecyclerView>(R.id.fragment_video_recycler)
            ?.apply {
                layoutManager = gridLayoutManager
            }
        if (isWallpaper) {
            if (type == 2) {
                val videoItemBeans: ArrayList<VideoItemBean> = ArrayList()
                for (b in wallpaperRecords) {
                    // Built from whatever wallpaperRecords holds when the view is created, which
                    // is nothing before any response has arrived. The last argument is the
                    // record's index in that list.
                    videoItemBeans.add(VideoItemBean("", b.id.toInt(), "", b.url, "", "", wallpaperRecords.indexOf(b)))
                }
                adAdapter = WallpaperAdAdapter(this)
                adAdapter!!.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(view: View, videoItemBean: VideoItemBean, position: Int) {
                        val previewImageModels: ArrayList<PreviewImageModel> = ArrayList()
                        for (b in wallpaperRecords) {
                            previewImageModels.add(
                                PreviewImageModel(
                                    b.id.toInt(),
                                    2,
                                    b.url
                                )
                            )
                        }
                        // Previews every record, starting at the one whose url equals the tapped
                        // item's coverUrl. indexOfFirst gives -1 when nothing matches, and
                        // coerceAtLeast(0) turns that into the first image.
                        ImageViewPreviewActivity.toImageViewPreviewActivity(
                            requireActivity(),
                            previewImageModels, true,
                            wallpaperRecords.indexOfFirst { it.url == videoItemBean.coverUrl }.coerceAtLeast(0),
                            2, true
                        )
                    }
                })
                // The first add passes true, while postData later refills this adapter with false.
                adAdapter?.addData(videoItemBeans, true)
                view?.findViewById<RecyclerView>(R.id.fragment_video_recycler)
                    ?.apply {
                        adapter = adAdapter
                    }

                // Items of view type 1 take two columns, which is the whole row here; all other
                // items take one cell.
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (adAdapter != null && adAdapter!!.getItemViewType(position) == 1) {
                            2
                        } else {
                            1
                        }
                    }
                }
                // Allows no recycled views of type 1 in the pool, so those views are recreated
                // rather than reused.
                view?.findViewById<RecyclerView>(R.id.fragment_video_recycler)
                    ?.recycledViewPool
                    ?.setMaxRecycledViews(1, 0)
            } else if (type == 3) {
                // Built over wallpaperRecords; postData changes that list and then calls
                // notifyDataSetChanged on this adapter.
                wallpaperAdapter = BaseWallpaperFragment.BaseWallpaperAdapter(
                    wallpaperRecords, 3, true, true, activity = requireActivity()
                )
                view?.findViewById<RecyclerView>(R.id.fragment_video_recycler)
                    ?.apply {
                        adapter = wallpaperAdapter
                    }
            }
            // Has an effect only when wallpaperAdapter exists, and in this file it is created only
            // in the type 3 branch. Taps are forwarded by position to openPreview.
            wallpaperAdapter?.setOnItemClickListener { adapter, view, position -> onWallpaperItemClick(this, adapter, view, position) }

        } else {
            // Fills the grid with pageCount (20) placeholder items whose id is -1 until the first
            // page arrives.
            val videoItemBeans: ArrayList<VideoItemBean> = ArrayList()
            for (i in 0 until pageCount) {
                videoItemBeans.add(
                    VideoItemBean(
                        "",
                        -1,
                        "",
                        "",
                        "",
                        ""
                    )
                )
            }
            view?.findViewById<RecyclerView>(R.id.fragment_video_recycler)
                ?.recycledViewPool
                ?.setMaxRecycledViews(1, 0)
            adapter = VideoAdAdapter(this)
            view?.findViewById<RecyclerView>(R.id.fragment_video_recycler)
                ?.apply {
                    adapter = this@WallpaperVideoFragment.adapter
                }
            // Adds 5 dp of spacing, converted to pixels, between grid cells.
            view?.findViewById<RecyclerView>(R.id.fragment_video_recycler)
                ?.addItemDecoration(GridSpaceItemDecoration(dp2px(5)))
            // The adapter data may hold entries that are not VideoItemBean. Only VideoItemBean
            // entries are previewed, and the tapped adapter position is mapped to its index among
            // them.
            adapter?.setOnItemClickListener(object :  OnItemClickListener{
                override fun onItemClick(view: View, videoItemBean: VideoItemBean, position: Int) {
                    val data = adapter!!.data
                    val baseModel: Any = data.get(position)
                    val videoItemBeans: MutableList<VideoItemBean> = ArrayList()
                    for (data in this@WallpaperVideoFragment.adapter!!.data) {
                        if (data is VideoItemBean) {
                            videoItemBeans.add(data)
                        }
                    }
                    // Example: data is [v0, x, v1], where x is not a VideoItemBean. Tapping
                    // position 2 gives baseModel v1 and pos 1. If the tapped entry is not a
                    // VideoItemBean, pos is -1.
                    val pos = videoItemBeans.indexOf(baseModel)
                    val previewImageModels: ArrayList<PreviewImageModel> = ArrayList()
                    for (b in videoItemBeans) {
                        previewImageModels.add(PreviewImageModel(b.id, 2, b.coverUrl))
                    }
                    ImageViewPreviewActivity.toImageViewPreviewActivity(
                        requireActivity(),
                        previewImageModels, true, pos, 2, false
                    )
                }
            })
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (adapter != null && (adapter!!.getItemViewType(position)
                                == 1)
                    ) {
                        2
                    } else {
                        1
                    }
                }
            }
            adapter?.addData(videoItemBeans, true)
        }
    }

    /**
     * position is passed unchanged as the start index, so it must be a valid index into
     * wallpaperRecords.
     */
    private fun openPreview(position: Int) {
                val previewImageModels: ArrayList<PreviewImageModel> = ArrayList()
                for (b in wallpaperRecords) {
                    var id = 0
                    // An empty or non-numeric id is logged and becomes 0 instead of stopping the
                    // preview.
                    if (!TextUtils.isEmpty(b.id)) {
                        try {
                            id = b.id.toInt()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    previewImageModels.add(PreviewImageModel(id, type, b.url))
                }
                // Type 1 passes true as the third argument and other types pass false; type 3
                // opens no preview here.
                when (type) {
                    1 -> {
                        ImageViewPreviewActivity.toImageViewPreviewActivity(
                            requireActivity(),
                            previewImageModels,
                            true,
                            position,
                            type,
                            false
                        )
                    }
                    3 -> {}
                    else -> {
                        ImageViewPreviewActivity.toImageViewPreviewActivity(
                            requireActivity(),
                            previewImageModels,
                            false,
                            position,
                            type,
                            false
                        )
                    }
                }
    }

    override fun manualClick() {}
    /**
     * autoRefresh triggers onRefresh, so the first page loads through the same path as
     * pull-to-refresh. This relies on the listener that loadView registers.
     */
    override fun lazyLoadData() {
        LogUtil.e("加载当前壁纸-----》$type")
        view?.findViewById<SmartRefreshLayout>(R.id.fragment_video_smart)?.autoRefresh()
    }

    override fun initDataObserver() {}

    /**
     * 是否展示空数据布局
     *
     * @param isSHowDataNullView
     */
    fun nullDataView(isSHowDataNullView: Boolean) {
        if (isSHowDataNullView) {
            val nullDataView = view?.findViewById<View>(R.id.fragment_video_null_data)
            // The visibility is set when the view is missing, the layout is missing, or the layout
            // is not yet visible. In the first two cases the ?. lookups below do nothing.
            if (view == null || nullDataView == null
                || nullDataView.visibility != View.VISIBLE
            ) {
                view?.findViewById<View>(R.id.fragment_video_null_data)?.visibility = View.VISIBLE
            }
            // When NetworkUtils.isConnected() returns true the generic no-data image and text are shown. Otherwise
            // the network-error image and text are shown.
            if (NetworkUtils.isConnected()) {
                view?.findViewById<View>(R.id.fragment_video_null_data)
                    ?.findViewById<ImageView>(R.id.null_data_image)?.setImageResource(R.mipmap.ic_null_data)
                view?.findViewById<View>(R.id.fragment_video_null_data)
                    ?.findViewById<TextView>(R.id.tv_null_data)?.setText(view?.findViewById<View>(R.id.fragment_video_null_data)?.context?.getText(R.string.null_data_txt))
            } else {
                view?.findViewById<View>(R.id.fragment_video_null_data)
                    ?.findViewById<TextView>(R.id.tv_null_data)?.setText(view?.findViewById<View>(R.id.fragment_video_null_data)?.context?.getText(R.string.null_data_network))
                view?.findViewById<View>(R.id.fragment_video_null_data)
                    ?.findViewById<ImageView>(R.id.null_data_image)
                    ?.setImageResource(R.mipmap.icon_error_network)
            }
        } else {
            // Returns early when the layout is already GONE. Otherwise it hides the layout, and if
            // the view or layout is missing the ?. chain simply does nothing.
            if (view != null && view?.findViewById<View>(R.id.fragment_video_null_data) != null && view?.findViewById<View>(R.id.fragment_video_null_data)?.visibility == View.GONE) {
                return
            }
            view?.findViewById<View>(R.id.fragment_video_null_data)?.visibility = View.GONE
        }
    }

    override fun appFromBackground() {}
    override fun getLayoutId(): Int {
        return R.layout.fragment_wallpaper_video
    }

    /**
     * Asks for the page after the last loaded one; pageIndex moves only once that request
     * succeeds. The load-more animation is closed after 2000 ms, however long the request takes.
     */
    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        postData(pageIndex + 1, true)
        (refreshLayout as SmartRefreshLayout).finishLoadMore(2000)
    }

    /**
     * Resets pageIndex, then requests page 1 with isMore false so the first page is replaced and
     * the empty view updated. The refresh animation ends as successful after 2000 ms, with
     * no-more-data off, whatever the response.
     */
    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        pageIndex = 1
        postData(1, false)
        (refreshLayout as SmartRefreshLayout).finishRefresh(2000, true, false)
    }

    /**
     * 请求数据
     *
     * @param pageNo  页码
     * @param isMore  是否需要刷新页码
     */
    private fun postData(pageNo: Int, isMore: Boolean) {
        // Without a category id nothing is requested. The refresh or load-more animation is still
        // closed by its caller's timer.
        if (classId == -1) {
            ToastUtils.showShort("classId 传递失败！")
            return
        }
        if (isWallpaper) {
            // request on the IO dispatcher, update the UI on the main dispatcher
            launch(Dispatchers.IO) {
                // runCatching covers only building the parameters and sending the request. The
                // handling in onSuccess runs outside it, in a child coroutine on the main
                // dispatcher.
                runCatching {
                    val paramsMap = HashMap<String, String>()
                    paramsMap["classId"] = classId.toString() + ""
                    paramsMap["pageNo"] = pageNo.toString() + ""
                    paramsMap["pageSize"] = pageCount.toString() + ""
                    if (type == 2) {
                        apiWallpaper.getWallpaperList(paramsMap)
                    } else {
                        apiWallpaper.getWallpaperList(paramsMap)
                    }
                }.onSuccess { wallpaperListResponse ->
                    launch(Dispatchers.Main) {
                        // Only code 200 is applied. Any other code shows msg, or a generic text
                        // with the code when msg is empty, and leaves the list unchanged.
                        if (wallpaperListResponse.code == 200) {
                            // Counts the page as loaded only on success, which keeps pageIndex
                            // equal to the last page received.
                            if (isMore) {
                                pageIndex++
                            }
                            when (type) {
                                2 -> {
                                    // The response body is cast to the model for the current type:
                                    // WallpaperListModel here and GroupListModel for type 3.
                                    val data = wallpaperListResponse.data as WallpaperListModel
                                    // On the first page the list is replaced only when the page
                                    // has records; otherwise the old records stay and the empty
                                    // view is shown. Later pages are appended without touching the
                                    // empty view.
                                    if (pageNo == 1) {
                                        if (!data.records.isEmpty()) {
                                            wallpaperRecords.clear()

                                            // 获取壁纸列表
                                            val wallpaperList: List<Records> = data.records
                                            for (wallpaper in wallpaperList) {
                                                wallpaperRecords.add(
                                                    BaseWallpaperModel(
                                                        wallpaper.url,
                                                        isWallpaper = true,
                                                        pictureId = wallpaper.id.toString()
                                                    )
                                                )
                                            }
                                            nullDataView(false)
                                        } else {
                                            nullDataView(true)
                                        }
                                    } else {
                                        // 获取壁纸列表
                                        val wallpaperList: List<Records> = data.records
                                        for (wallpaper in wallpaperList) {
                                            wallpaperRecords.add(
                                                BaseWallpaperModel(
                                                    url = wallpaper.url,
                                                    pictureId = wallpaper.id.toString()
                                                )
                                            )
                                        }
                                    }
                                    LogUtil.e("111111111" + wallpaperAdapter)
                                    // The ad adapter keeps its own items, so it is refilled
                                    // from wallpaperRecords.
                                    val adItems: ArrayList<VideoItemBean> = ArrayList()
                                    // Rebuilds VideoItemBeans for all records, not just the new
                                    // page, and each one carries its index in wallpaperRecords.
                                    for (b in wallpaperRecords) {
                                        adItems.add(VideoItemBean("", b.id.toInt(), "", b.url, "", "", wallpaperRecords.indexOf(b)))
                                    }
                                    adAdapter?.addData(adItems, false)
                                    // Does nothing in type 2, where wallpaperAdapter is never
                                    // created.
                                    wallpaperAdapter?.notifyDataSetChanged()
                                }

                                3 -> {
                                    val data = wallpaperListResponse.data as GroupListModel
                                    LogUtil.e("tag",data.toString())
                                    if (pageNo == 1) {
                                        if (!data.records.isEmpty()) {
                                            wallpaperRecords.clear()

                                            // 获取壁纸列表
                                            val wallpaperList: List<GRecord> = data.records
                                            // Each group keeps its picture count and name, and its
                                            // id is stored as both groupId and pictureId.
                                            for (wallpaper in wallpaperList) {
                                                wallpaperRecords.add(
                                                    BaseWallpaperModel(
                                                        wallpaper.url,
                                                        number = wallpaper.picNum.toString() ,
                                                        title = wallpaper.name,
                                                        groupId = wallpaper.id.toString(),
                                                        pictureId = wallpaper.id.toString()
                                                    )
                                                )
                                            }
                                            nullDataView(false)
                                        } else {
                                            nullDataView(true)
                                        }
                                    } else {
                                        // 获取壁纸列表
                                        val wallpaperList: List<GRecord> = data.records
                                        for (wallpaper in wallpaperList) {
                                            wallpaperRecords.add(
                                                BaseWallpaperModel(
                                                    wallpaper.url,
                                                    number = wallpaper.picNum.toString() ,
                                                    title = wallpaper.name,
                                                    groupId = wallpaper.id.toString(),
                                                    pictureId = wallpaper.id.toString()
                                                )
                                            )
                                        }
                                    }
                                    // Redraws the whole grid, because the records may have been
                                    // cleared as well as appended.
                                    wallpaperAdapter?.notifyDataSetChanged()
                                }
                            }
                        } else {
                            // 服务器异常
                            if (!TextUtils.isEmpty(wallpaperListResponse.msg)) {
                                ToastUtils.showShort(wallpaperListResponse.msg)
                            } else {
                                ToastUtils.showShort("请求服务失败！" + wallpaperListResponse.code)
                            }
                        }
                    }
                }.onFailure {
                    // Any exception from the request, such as a network failure, ends here with
                    // one toast; the list and pageIndex stay as they were.
                    launch(Dispatchers.Main) {
                        ToastUtils.showShort("网络请求失败！")
                    }
                }
            }
        } else {
            // Video mode. Types other than 2 request videos and hand the records to the adapter
            // unchanged; type 2 requests wallpapers and converts them into VideoItemBeans.
            if (type != 2) {
                launch(Dispatchers.IO) {
                    runCatching {
                        val paramsMap = HashMap<String, String>()
                        paramsMap["classId"] = classId.toString() + ""
                        paramsMap["pageNo"] = pageNo.toString() + ""
                        paramsMap["pageSize"] = pageCount.toString() + ""
                        apiWallpaper.getVideoList(paramsMap)
                    }.onSuccess { videoResponse ->
                        launch(Dispatchers.Main) {
                            if (videoResponse.code == 200) {
                                if (isMore) {
                                    pageIndex++
                                }
                                // The empty view is updated only on refresh, so an empty later
                                // page leaves it unchanged.
                                if (!isMore) {
                                    if (!videoResponse.data.records.isEmpty()) {
                                        nullDataView(false)
                                    } else {
                                        nullDataView(true)
                                    }
                                }
                                val dataResponse = videoResponse.data
                                val videos = dataResponse.records
                                // isMore is passed through as the adapter's flag, the same value
                                // used to decide whether pageIndex advances.
                                adapter?.addData(videos, isMore)
                            } else {
                                // 服务器异常
                                if (!TextUtils.isEmpty(videoResponse.msg)) {
                                    ToastUtils.showShort(videoResponse.msg)
                                } else {
                                    ToastUtils.showShort("请求服务失败！" + videoResponse.code)
                                }
                            }
                        }
                    }.onFailure {
                        launch(Dispatchers.Main) {
                            ToastUtils.showShort("网络请求失败！")
                        }
                    }
                }
            } else {
                launch(Dispatchers.IO) {
                    runCatching {
                        val paramsMap = HashMap<String, String>()
                        paramsMap["classId"] = classId.toString() + ""
                        paramsMap["pageNo"] = pageNo.toString() + ""
                        paramsMap["pageSize"] = pageCount.toString() + ""
                        apiWallpaper.getWallpaperList(paramsMap)
                    }.onSuccess { wallpaperListResponse ->
                        launch(Dispatchers.Main) {
                            if (wallpaperListResponse.code == 200) {
                                if (isMore) {
                                    pageIndex++
                                }
                                if (!isMore) {
                                    if (!wallpaperListResponse.data.records.isEmpty()) {
                                        nullDataView( false)
                                    } else {
                                        nullDataView( true)
                                    }
                                }
                                val adItemBeans: ArrayList<VideoItemBean> = ArrayList()
                                // 获取壁纸列表
                                val wallpaperList: List<Records> = wallpaperListResponse.data.records
                                // Each record becomes a VideoItemBean holding its class id as
                                // text, its id, and its url in the cover slot, which the click
                                // handler reads as coverUrl for the preview.
                                for (wallpaper in wallpaperList) {
                                    adItemBeans.add(
                                        VideoItemBean(
                                            wallpaper.wallpaperClassId.toString(),
                                            wallpaper.id,
                                            "",
                                            wallpaper.url,
                                            "",
                                            ""
                                        )
                                    )
                                }

                                adapter?.addData(adItemBeans, isMore)
                            } else {
                                // 服务器异常
                                if (!TextUtils.isEmpty(wallpaperListResponse.msg)) {
                                    ToastUtils.showShort(wallpaperListResponse.msg)
                                } else {
                                    ToastUtils.showShort("请求服务失败！" + wallpaperListResponse.code)
                                }
                            }
                        }
                    }.onFailure {
                        launch(Dispatchers.Main) {
                            ToastUtils.showShort("网络请求失败！")
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Ignores adapter and view and opens the preview at position on the given fragment.
         */
        fun onWallpaperItemClick(fragment: WallpaperVideoFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            fragment.openPreview(position)
        }

        // 分类的KEY
        private const val classId_key = "classId"

        /**
         * Only classId goes into the arguments bundle; type and isWallpaper are assigned directly
         * on the new instance. The defaults give video mode with type 1.
         */
        @JvmStatic
        fun newInstance(classId: Int, isWallpaper: Boolean = false, type:Int = 1): WallpaperVideoFragment {
            val fragment = WallpaperVideoFragment()
            fragment.type = type
            fragment.isWallpaper = isWallpaper
            val bundle = Bundle()
            bundle.putInt(classId_key, classId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
