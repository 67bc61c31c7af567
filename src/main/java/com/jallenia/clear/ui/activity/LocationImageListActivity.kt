/*
 * Lists single images that carry location data and lets the user check rows, or all rows, into
 * pendingList. Delete removes the checked images from every group's modeList in the cached
 * locationList, appends them to the cached deleteList, and drops them from the on-screen dataList.
 * It then shows a success dialog whose callback finishes the screen. Both cached lists are stored
 * as JSON strings in CacheStore under "locationList" and "location_delete_list", the same keys
 * LocationImageNewActivity reads and writes.
 */
package com.jallenia.clear.ui.activity

import ad.showAdaptiveBanner
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.ImageLocationListAdapter
import com.jallenia.clear.databinding.ActivityLocationImageListBinding
import com.jallenia.clear.model.CommonLocationModel as LocationImageBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch
import cache.CacheStore
import app.clear.callbacks.loadLocations
import com.jallenia.clear.model.CommonLocationItemModel

class LocationImageListActivity : BaseAdActivity<BaseViewModel<*>, ActivityLocationImageListBinding>() {

    companion object {
        /**
         * Starting value of selectedIndex.
         */
        private const val INITIAL_PAGE = 0
    }
    
    lateinit var mAdapter: ImageLocationListAdapter
    /**
     * Backing list handed to the adapter, so mutating it and calling notify updates the rows.
     */
    val dataList = ArrayList<LocationImageBean>()
    /**
     * Images currently checked, in the order they were checked. The delete, cancel and select-all
     * handlers read or reset it.
     */
    val pendingList by lazy { ArrayList<LocationImageBean>() }
    /**
     * Position of the last image tapped. It is set to -1 after a delete because positions shift.
     */
    var selectedIndex = INITIAL_PAGE


    /**
     * Parsed from CacheStore on first use. An empty cached string gives an empty list, and the !!
     * throws if Gson yields null for the stored text.
     */
    val locationList by lazy {
        val locationListJson = CacheStore.get("locationList", "") as String
        if (locationListJson.isEmpty()) {
            ArrayList<CommonLocationItemModel>()
        } else {
            Gson().fromJson<ArrayList<CommonLocationItemModel>>(
                locationListJson, object : TypeToken<ArrayList<CommonLocationItemModel>>() {}.type
            )!!
        }
    }

    /**
     * Loaded from the cache and then appended to, so deleted images accumulate across visits
     * rather than replacing earlier ones.
     */
    val deleteList by lazy {
        val deleteListJson = CacheStore.get("location_delete_list", "") as String
        if (deleteListJson.isEmpty()) {
            ArrayList<LocationImageBean>()
        } else {
            Gson().fromJson<ArrayList<LocationImageBean>>(
                deleteListJson, object : TypeToken<ArrayList<LocationImageBean>>() {}.type
            )!!
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_location_image_list
    }


    override fun initView() {
        /**
         * 设置状态栏
         */
        ImmersionBar.with(this)
            .statusBarDarkFont(false) // 状态栏字体颜色
            .init()

        binding.btnDelete.isSelected = true
        showAdaptiveBanner()
        
        // 初始化Adapter
        mAdapter = ImageLocationListAdapter(dataList)
        binding.mRecyclerView.adapter = mAdapter
        binding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        
        // 设置点击事件
        mAdapter.addChildClickViewIds(R.id.iv_select, R.id.iv_image)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as LocationImageBean
            // Tapping the check mark toggles isSelected and keeps pendingList in step with it.
            // Tapping the image only records its position.
            if (view.id == R.id.iv_select) {
                data.isSelected = !data.isSelected
                if (data.isSelected) {
                    pendingList.add(data)
                } else {
                    pendingList.remove(data)
                }
                // Redraws just the toggled row rather than the whole list.
                adapter.notifyItemChanged(position)
            } else {
                selectedIndex = position
            }
        }
        
        // 删除按钮点击事件
        binding.btnDelete.setOnClickListener {
            // 1. 从locationList中删除pendingList中的项目
            locationList.forEach { it.modeList.removeAll(pendingList) }
            
            // 2. 将pendingList的项目添加到deleteList中
            deleteList.addAll(pendingList)
            
            // 3. 从dataList中删除pendingList的项目
            if (dataList.isNotEmpty()) {
                // dataList holds the same objects as locationList's groups (loadLocations copies them),
                // so removeAll matches the checked rows in both lists.
                dataList.removeAll(pendingList)
            }
            
            // 4. 更新adapter
            mAdapter.notifyDataSetChanged()
            // No row is selected after deletion.
            selectedIndex = -1
            
            // 5. 显示成功弹窗
            clearPrivacyLocationSuccess {
                // 退出当前页
                finish()
            }
            
            // 6. 保存locationList
            CacheStore.put("locationList", Gson().toJson(locationList))
            
            // 7. 保存deleteList
            CacheStore.put("location_delete_list", Gson().toJson(deleteList))
        }

        // 取消选择
        binding.btnCancel.setOnClickListener {
            // Unchecks everything and empties pendingList so a later delete removes nothing.
            pendingList.clear()
            dataList.forEach { it.isSelected = false }
            mAdapter.notifyDataSetChanged()
        }

        // 全选
        binding.btnAll.setOnClickListener {
            // Cleared first so pressing select-all twice does not add each image twice.
            pendingList.clear()
            dataList.forEach { it.isSelected = true }
            pendingList.addAll(dataList)
            mAdapter.notifyDataSetChanged()
        }
        
        // 初始化数据加载
        launch {
            // Emptied before loadLocations runs, and the adapter is refreshed once afterwards.
            dataList.clear()
            loadLocations(this@LocationImageListActivity)
            mAdapter.notifyDataSetChanged()
        }

        binding.headTitle.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            // 返回键：退出当前页
            finish()
        }
        val headerView = binding.headTitle
        val titleView = headerView.findViewById<TextView>(R.id.tv_title)
        titleView.text = "泄露位置的图片"

        // Opens LocationPrivacyActivity without a "status" extra, so that screen falls back to
        // FLAG_INDEX and shows its success dialog after its delay.
        binding.ivMore.setOnClickListener {
            startActivity(Intent(this, LocationPrivacyActivity::class.java))
        }
    }
}
