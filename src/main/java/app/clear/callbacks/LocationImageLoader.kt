/*
 * Rebuilds the location image list on the IO dispatcher, dropping files already queued in
 * deleteList, then publishes the list and the remaining file count on the main dispatcher. The
 * work uses a copy of dataList, and that copy is swapped in only after the IO block finishes.
 */
package app.clear.callbacks

import android.util.Log
import android.view.View
import com.jallenia.clear.model.CommonLocationItemModel
import com.jallenia.clear.ui.activity.LocationImageNewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载位置图片数据并刷新界面
 */
suspend fun LocationImageNewActivity.loadIntentData() {
    val items = dataList.toMutableList()
    withContext(Dispatchers.IO) {
        // With an empty locationList the copy keeps dataList's contents and selectedIndex is left
        // unchanged.
        if (locationList.size > 0) {
            items.clear()

            items.addAll(locationList)

            val dList = deleteList
            if (!dList.isEmpty()) {
                try {
                    pendingList.addAll(dList)
                    for (imageModel in items) {
                        val modeList = imageModel.modeList
                        val iterator = modeList.iterator()
                        while (iterator.hasNext()) {
                            val fileModel = iterator.next()
                            // Each file is compared by iconPath with every deleteList entry;
                            // removing through the iterator keeps the loop valid.
                            if (dList.any { it.iconPath == fileModel.iconPath }) {
                                iterator.remove()
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    Log.e("TAG", "error=" + e.message)
                }
            }

            // selectedIndex ends as the count of remaining files: items with 3 and 2 files, one of
            // them deleted, give 4.
            var index = 0
            for (imageModel: CommonLocationItemModel in items) {
                index += imageModel.modeList.size
            }
            selectedIndex = index
        }
    }
    withContext(Dispatchers.Main) {
        dataList.clear()
        dataList.addAll(items)
        if (locationList.size == 0) { // 展示无数据提示
            getDataBinding().llEmpty.setVisibility(View.VISIBLE)
        }
        mAdapter.notifyDataSetChanged()
        getDataBinding().btnDelete
            .setText("删除(" + selectedIndex + ")")
        getDataBinding().btnClear
            .setText("擦除位置(" + selectedIndex + ")")
    }

}
