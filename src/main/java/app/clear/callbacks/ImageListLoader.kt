/*
 * Copies allImages into the activity's images list one entry at a time, or shows the empty layout
 * when there are none.
 */
package app.clear.callbacks

import android.view.View
import com.jallenia.clear.model.ImageListModel
import com.jallenia.clear.ui.activity.ImageListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageListLoader(private val activity: ImageListActivity) {

    suspend fun load() {

        // Returns right after showing the empty layout, so images and the adapter stay untouched.
        if (activity.allImages.size <= 0) {
            withContext(Dispatchers.Main) {
                activity.getBinding().emptyLayout.visibility = View.VISIBLE
            }
            return
        }

        for (bean in activity.allImages) {
            activity.images.add(ImageListModel(bean.filePath, bean.filePath, false))
            // Each add is announced at the new last position: the third image gives
            // notifyItemInserted(2).
            withContext(Dispatchers.Main) {
                activity.mAdapter.notifyItemInserted(activity.images.size - 1)
            }
        }
    }
}
