/*
 * Shows an empty-state view on the fragment's adapter when there are no albums; otherwise it
 * refreshes the list and posts a RealDataEvent with the album count on the default EventBus.
 */
package app.clear.handlers

import android.view.Gravity
import app.util.AdapterEmptyViews
import com.csxx.cleanmaster.R
import com.jallenia.clear.ui.fragment.RecommendedCleaningAlbumFragment
import event.clear.RealDataEvent

/**
 * 继续动作：相册数据就绪后更新列表与汇总事件。
 */
class AlbumReadyContinuation(
    private val fragment: RecommendedCleaningAlbumFragment
) {
    suspend fun invokeSuspend() {
        // With zero albums no event is posted, so subscribers only ever receive counts of one or
        // more.
        if (fragment.albums.size == 0) {
            AdapterEmptyViews.setEmptyView(
                fragment.requireContext(),
                fragment.mAdapter,
                Gravity.CENTER,
                R.mipmap.img_empty,
                "没有发现相关内容哦~"
            )
            return
        }
        fragment.mAdapter.notifyDataSetChanged()
        org.greenrobot.eventbus.EventBus.getDefault().post(
            RealDataEvent().apply {
                functionName = "相册"
                size = fragment.albums.size
            }
        )
    }
}
