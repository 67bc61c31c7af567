/*
 * Supplies the four load-more state views by looking up fixed view ids in the holder, so
 * LoadMoreViewHelper.updateStatus can toggle them. The holder's layout is expected to contain all
 * four ids.
 */
package ui.loadmore

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R

class DefaultLoadMoreView:LoadMoreViewHelper() {
    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadCompleteView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }
}
