/*
 * On click, opens the uninstall dialog for one video page with a PageLauncher built from the same
 * index, view, container and adapter, but only when that page has selected files.
 */
package app.adapter.listener

import android.view.View
import android.view.ViewGroup
import dialog.DialogUtils
import com.jallenia.clear.adapter.VideoPageAdapter

class VideoGroupClickListener(
    private val position: Int,
    private val view: View,
    private val container: ViewGroup,
    private val adapter: VideoPageAdapter
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (adapter.pageSelections[position].size > 0) {
            DialogUtils.showUninstallDialog(
                container.context,
                VideoPageAdapter.PageLauncher(position, view, container, adapter)
            )
        }
    }
}
