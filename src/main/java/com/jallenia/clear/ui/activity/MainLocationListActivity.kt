/*
 * Shows the location-privacy screen for images that carry location data. initView builds the
 * coloured explanation text and wires the clean button to a ClickHandler. It then launches a
 * coroutine that first resyncs deleteList. With no cached images it jumps straight to the result
 * screen and finishes; otherwise it creates the adapter once over items and calls reloadData. The
 * items list is shared by the adapter and selectedLocationList. onResume resyncs deleteList again,
 * but only when storage permission is granted.
 */
package com.jallenia.clear.ui.activity

import ad.core.AdLoaders
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.CommonLocationAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivityMainLocationListBinding
import com.jallenia.clear.model.CommonLocationItemModel
import com.jallenia.clear.model.CommonLocationModel
import com.csxx.cleanmaster.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import cache.CacheStore
import item.DeleteItem
import kotlinx.coroutines.launch
import app.adapter.ClickHandler
import app.clear.callbacks.reloadData
import app.util.ResultLauncher
import app.util.ObservableManager
import permission.PermissionChecker
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList

class MainLocationListActivity : BaseAdActivity<BaseViewModel<*>, ActivityMainLocationListBinding>() {

    public var locationAdapter: CommonLocationAdapter? = null
    var scanCount = 0
    private var hasLoaded = false

    // 按日期统计位置隐私数据（Key: 日期，Value: 该日期下所有位置分类）
    val locationsByDate = TreeMap<String, MutableList<CommonLocationModel>>()

    // 列表展示的数据源
    val items = arrayListOf<Any>()

    val imageFiles: CopyOnWriteArrayList<FileBean> = ObservableManager.instance.getCachedList("IMAGE_KEY")

    // 与 APP_KEY 文件一一对应的待删除项
    val deleteList = arrayListOf<DeleteItem>()
    private val pendingList = arrayListOf<Any>()

    // 本地保存的已删除位置记录
    val deleteListLazy = lazy {
        val json = CacheStore.get("location_delete_list", "") as String
        if (json.length == 0) {
            arrayListOf<CommonLocationModel>()
        } else {
            val type = object : TypeToken<ArrayList<CommonLocationModel>>() {}.type
            Gson().fromJson<ArrayList<CommonLocationModel>>(json, type)!!
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_main_location_list

    override fun initView() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()

        val topNav = binding.topBar
        topNav.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        topNav.findViewById<TextView>(R.id.tv_title).text = "位置隐私风险"
        topNav.findViewById<TextView>(R.id.tv_right).setOnClickListener {
        }

        // The three spans cover characters 0–11, 12–31 and 31–45. With SPAN_INCLUSIVE_EXCLUSIVE,
        // text inserted at a span's start takes its colour and text inserted at its end does not.
        val explainStr = SpannableString("图片中含有位置信息，涉及家庭与公司地址、去过的地方以及行动轨迹等隐私信息，请注意使用安全。")
        // 中间一段用橙色高亮
        explainStr.setSpan(
            ForegroundColorSpan(Color.parseColor("#333333")),
            0,
            11,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        explainStr.setSpan(
            ForegroundColorSpan(Color.parseColor("#FC802D")),
            12,
            31,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        explainStr.setSpan(
            ForegroundColorSpan(Color.parseColor("#333333")),
            31,
            45,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tvExplain.text = explainStr

        binding.butClean.setOnClickListener(ClickHandler(4, this))

        binding.butStatement.setOnClickListener {
        }

        launch {
            refreshLocationDeleteList()
            // An empty image cache ends the screen at once: the result page opens, the activity
            // finishes and the adapter is never created.
            if (imageFiles.isEmpty()) {
                LocationScanDoneAction(this@MainLocationListActivity).invoke()
                return@launch
            }
            // The adapter is created once over the items list. Later runs only notify.
            if (locationAdapter == null) {
                // The cast is unchecked and succeeds because items is an ArrayList. items must
                // therefore hold only CommonLocationItemModel, or any later read that treats an
                // element as one, such as selectedLocationList, throws ClassCastException.
                locationAdapter = CommonLocationAdapter(R.layout.item_common_location_child, items as MutableList<CommonLocationItemModel>)
                binding.recyclerView.adapter = locationAdapter
            }
            locationAdapter?.notifyDataSetChanged()
            reloadData()
        }
    }

    /** The groups the next screen shows: every group still ticked. */
    val selectedLocationList get() = items.filter { (it as CommonLocationItemModel).isSelect }

    fun reloadAdapter() {
        locationAdapter?.notifyDataSetChanged()
    }

    // 数量与 APP_KEY 文件不一致时重建待删除列表
    fun refreshLocationDeleteList() {
        // Only the sizes are compared, so a list with the same count but different files is left
        // as it is. Example: 5 entries against 6 APP_KEY files clears deleteList and rebuilds 6
        // entries, one per file's appIcoPath in cache order.
        if (deleteList.size != ObservableManager.instance.getCachedList("APP_KEY").size) {
            deleteList.clear()
            for (bean in ObservableManager.instance.getCachedList("APP_KEY")) {
                deleteList.add(DeleteItem(bean.appIcoPath))
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (!hasLoaded) {
            hasLoaded = true
            AdLoaders.loadInterstitialAd(this)
        }
        // The observer is started and deleteList is resynced only when MANAGE_EXTERNAL_STORAGE is
        // granted. Without it, onResume does nothing beyond the one-time ad request.
        if (PermissionChecker.isGranted(this, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ObservableManager.instance.startObservable(this)
            refreshLocationDeleteList()
        }
    }

    companion object {
        const val startIndex = 0
    }

    /**
     * 检测完成：打开结果页并关闭当前页面
     */
    class LocationScanDoneAction(
        private val activity: MainLocationListActivity
    ) : () -> Unit {

        /**
         * Implements () -> Unit, so it can be called like a plain function. It starts the result
         * page with fixed titles, message and animation file, then finishes this activity so it
         * leaves the back stack.
         */
        override fun invoke() {
            ResultLauncher.startResultActivity(
                activity,
                "位置隐私完成",
                "位置隐私扫描完成",
                "暂无发现可疑文件，您的手机很健康！",
                "lottie_optimize.json",
                "位置隐私清理",
            )
            activity.finish()
        }
    }
}
