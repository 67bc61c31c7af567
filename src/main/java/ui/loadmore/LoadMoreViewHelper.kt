/*
 * Maps a load-more status onto four state views supplied by subclasses. updateStatus makes the
 * view for the given status visible and sets the other three to GONE. Subclasses only provide the
 * view lookups, and all visibility logic lives here.
 */
package ui.loadmore

import android.view.View
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class LoadMoreViewHelper {
    abstract fun getLoadingView(holder: BaseViewHolder): View
    abstract fun getLoadCompleteView(holder: BaseViewHolder): View
    abstract fun getLoadEndView(holder: BaseViewHolder): View
    abstract fun getLoadFailView(holder: BaseViewHolder): View

    /**
     * Each branch writes all four views, so the result never depends on their earlier visibility.
     * For example, Fail shows only the fail view and hides loading, complete and end. Any status
     * outside the four handled values leaves every view unchanged.
     */
    fun updateStatus(holder: BaseViewHolder, loadMoreStatus: LoadMoreStatus) {
        when (loadMoreStatus) {
            LoadMoreStatus.Loading -> {
                getLoadingView(holder).visibility = View.VISIBLE
                getLoadCompleteView(holder).visibility = View.GONE
                getLoadFailView(holder).visibility = View.GONE
                getLoadEndView(holder).visibility = View.GONE
            }

            LoadMoreStatus.Complete -> {
                getLoadingView(holder).visibility = View.GONE
                getLoadCompleteView(holder).visibility = View.VISIBLE
                getLoadFailView(holder).visibility = View.GONE
                getLoadEndView(holder).visibility = View.GONE
            }

            LoadMoreStatus.End -> {
                getLoadingView(holder).visibility = View.GONE
                getLoadCompleteView(holder).visibility = View.GONE
                getLoadFailView(holder).visibility = View.GONE
                getLoadEndView(holder).visibility = View.VISIBLE
            }

            LoadMoreStatus.Fail -> {
                getLoadingView(holder).visibility = View.GONE
                getLoadCompleteView(holder).visibility = View.GONE
                getLoadFailView(holder).visibility = View.VISIBLE
                getLoadEndView(holder).visibility = View.GONE
            }

            else -> {}
        }
    }

}
