/*
 * Holds a BaseQuickAdapter's load-more state, which starts as Complete and which ClickHandler sets
 * to Loading on a retry click. checkLoadMore schedules a check 50 ms later on the adapter's
 * RecyclerView. It uses ForwardingRunnable for linear layouts and PostRunnable for staggered
 * grids, and each runnable is given this helper.
 */
package app.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import ui.loadmore.DefaultLoadMoreView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus

class LoadMoreHelper(val adapter: BaseQuickAdapter<*, *>) {

    var loadState: LoadMoreStatus = LoadMoreStatus.Complete

    val loadMoreView: DefaultLoadMoreView = LoadMoreDefaults.DEFAULT_LOADER
    val fullPageCheckEnabled = true

    // 延迟 50ms 检查最后可见项的位置
    fun checkLoadMore() {
        if (!fullPageCheckEnabled) return
        // If no RecyclerView is attached or it has no layout manager, the check ends without
        // scheduling anything.
        val recyclerView = adapter.recyclerViewOrNull ?: return
        val layoutManager = recyclerView.layoutManager ?: return

        // GridLayoutManager extends LinearLayoutManager, so grids take this branch, while other
        // layout managers get no check.
        if (layoutManager is LinearLayoutManager) {
            recyclerView.postDelayed(
                ForwardingRunnable(0, this, layoutManager),
                50
            )
        } else if (layoutManager is StaggeredGridLayoutManager) {
            recyclerView.postDelayed(
                PostRunnable(0, layoutManager, this),
                50
            )
        }
    }
}
