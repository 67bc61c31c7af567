/*
 * Lists groups of location-bearing images, one row per CommonLocationItemModel. Checking a row
 * adds every image in its modeList to pendingList. Delete strips those images from each group in
 * the cached locationList, appends them to the cached deleteList, and removes from dataList any
 * group whose modeList is now empty. It then shows the success dialog and persists both lists as
 * JSON in CacheStore, under the same keys LocationImageListActivity uses.
 */
package com.jallenia.clear.ui.activity

import ad.showAdaptiveBanner
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.ImageLocationNewAdapter
import com.jallenia.clear.databinding.ActivityLocationImageNewBinding
import com.jallenia.clear.model.CommonLocationItemModel as LocationImageBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch
import cache.CacheStore
import app.clear.callbacks.LocationImageSelectionListener
import app.clear.callbacks.loadIntentData
import com.jallenia.clear.model.CommonLocationModel
import com.ralterix.android.tools.loan.ActivityClickListener

class LocationImageNewActivity : BaseAdActivity<BaseViewModel<*>, ActivityLocationImageNewBinding>() {
    companion object {
        const val INITIAL_PAGE = 0
    }

    /**
     * Groups shown by the adapter. The adapter is given this list, so in-place changes plus notify
     * refresh the rows.
     */
    val dataList = ArrayList<LocationImageBean>()

    /**
     * Individual images flattened from every checked group. It is what delete removes and
     * archives.
     */
    val pendingList by lazy { ArrayList<CommonLocationModel>() }

    lateinit var mAdapter: ImageLocationNewAdapter

    var selectedIndex = INITIAL_PAGE

    override fun getLayoutId(): Int {
        return R.layout.activity_location_image_new
    }

    /**
     * 位置信息列表
     */
    val locationList by lazy {
        // Same "locationList" key as LocationImageListActivity, so deletions on either screen are
        // seen by the other.
        val locationListJson = CacheStore.get("locationList", "") as String
        if (locationListJson.isEmpty()) {
            ArrayList<LocationImageBean>()
        } else {
            Gson().fromJson<ArrayList<LocationImageBean>>(
                locationListJson, object : TypeToken<ArrayList<LocationImageBean>>() {}.type
            )!!
        }
    }

    /**
     * 删除信息列表
     */
    val deleteList by lazy {
        // An empty cached string gives an empty list. Deleted images are appended to whatever was
        // stored before.
        val deleteListJson = CacheStore.get("location_delete_list", "") as String
        if (deleteListJson.isEmpty()) {
            ArrayList<CommonLocationModel>()
        } else {
            Gson().fromJson<ArrayList<CommonLocationModel>>(
                deleteListJson, object : TypeToken<ArrayList<CommonLocationModel>>() {}.type
            )!!
        }
    }

    override fun initView() {
        // 设置状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(false) // 状态栏字体颜色
            .init()

        binding.btnDelete.isSelected = true
        showAdaptiveBanner()

        // 初始化Adapter
        mAdapter = ImageLocationNewAdapter(R.layout.item_location_image_new, dataList)
        binding.mRecyclerView.setAdapter(mAdapter)
        binding.mRecyclerView.setLayoutManager(LinearLayoutManager(this))

        mAdapter.listener = LocationImageSelectionListener(this)
        // 设置选择回调
        mAdapter.onSelectListener = { position ->
            selectedIndex = position
            val item = dataList[position]
            item.isSelected = !item.isSelected
            if (item.isSelected) {
                // Checking a group adds its whole modeList. Unchecking removes every matching
                // element again through removeAll.
                pendingList.addAll(item.modeList)
            } else {
                pendingList.removeAll(item.modeList)
            }
            mAdapter.notifyItemChanged(position)
        }

        // 删除按钮点击事件
        binding.btnDelete.setOnClickListener {
            locationList.forEach { it.modeList.removeAll(pendingList) }
            deleteList.addAll(pendingList)
            // Only groups left with no images are dropped. A group that keeps some images stays
            // listed.
            dataList.removeAll { it.modeList.isEmpty() }
            mAdapter.notifyDataSetChanged()
            // Positions are stale after rows are removed, so no row counts as selected.
            selectedIndex = -1
            clearPrivacyLocationSuccess {
                finish()
            }
            // Saved after the dialog call, under the same keys the lazy loaders read.
            CacheStore.put("locationList", Gson().toJson(locationList))
            CacheStore.put("location_delete_list", Gson().toJson(deleteList))
        }

        // 取消选择
        binding.btnCancel.setOnClickListener {
            pendingList.clear()
            dataList.forEach { it.isSelected = false }
            mAdapter.notifyDataSetChanged()
        }

        // 全选
        binding.btnAll.setOnClickListener {
            // Cleared first, then refilled from every group, so repeated select-all adds no
            // duplicates.
            pendingList.clear()
            dataList.forEach { it.isSelected = true }
            dataList.forEach { pendingList.addAll(it.modeList) }
            mAdapter.notifyDataSetChanged()
        }

        // 初始化数据加载
        launch {
            // Emptied before loadIntentData runs, with a single adapter refresh afterwards.
            dataList.clear()
            loadIntentData()
            mAdapter.notifyDataSetChanged()
        }

        binding.headTitle.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        val headerView = binding.headTitle
        val titleView = headerView.findViewById<TextView>(R.id.tv_title)
        titleView.text = "泄露位置的图片"

        binding.btnClear.setOnClickListener(ActivityClickListener(4, this))

        binding.ivMore.setOnClickListener {
            startActivity(Intent(this, LocationPrivacyActivity::class.java))
        }
    }
}
