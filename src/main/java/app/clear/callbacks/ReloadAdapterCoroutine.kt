/*
 * Rebuilds the location list on the main thread. It shows scanCount in the header, wraps items in
 * a new CommonLocationAdapter with a vertical LinearLayoutManager, and installs the default empty
 * view when the list has no rows.
 */
package app.clear.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import app.util.AdapterEmptyViews
import com.jallenia.clear.adapter.CommonLocationAdapter
import com.jallenia.clear.model.CommonLocationItemModel
import com.jallenia.clear.ui.activity.MainLocationListActivity
import com.csxx.cleanmaster.R

// 在主线程刷新位置列表
suspend fun MainLocationListActivity.reloadAdapter() {
    binding.startClearText.text = "${scanCount}条位置风险"
    // Each call makes a fresh adapter and replaces the one attached before.
    locationAdapter = CommonLocationAdapter(R.layout.item_common_location_child, items as MutableList<CommonLocationItemModel>)
    binding.recyclerView.layoutManager =
        LinearLayoutManager(this@reloadAdapter)
    binding.recyclerView.adapter = locationAdapter!!
    locationAdapter!!.notifyDataSetChanged()
    // 设置适配器的空数据视图
    if (locationAdapter!!.data.size == 0) {
        AdapterEmptyViews.setDefaultEmptyView(this@reloadAdapter, locationAdapter!!)
    }
}
