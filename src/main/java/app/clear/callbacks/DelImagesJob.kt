package app.clear.callbacks

import ad.core.AdLoaders
import android.graphics.Color
import app.model.KeyCleanImage
import com.jallenia.clear.ui.activity.KeyAlbumCleanActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.ToastUtil
import java.io.File

class DelImagesJob(private val activity: KeyAlbumCleanActivity) {
    /**
     * Deletion runs in the caller's context; the lists that the RecyclerView reads are trimmed on
     * Dispatchers.Main, with the view updates.
     */
    suspend fun execute() {
        val kept = ArrayList<KeyCleanImage>()
        for (item in activity.adapter.getSelectedItems()) {
            // A file that is still there after delete() leaves the selection but stays in both
            // lists.
            val file = File(item.path)
            if (!file.delete() && file.exists()) kept.add(item)
        }
        withContext(Dispatchers.Main) {
            activity.adapter.getSelectedItems().removeAll(kept)
            // Both lists are trimmed before the selection is cleared, because clearing first would
            // leave nothing to remove.
            activity.adapter.data.removeAll(activity.adapter.getSelectedItems())
            activity.imageItems.removeAll(activity.adapter.getSelectedItems())
            activity.adapter.getSelectedItems().clear()
            if (kept.isEmpty()) ToastUtil.showToast("删除成功")
            val binding = activity.binding
            val count = activity.imageItems.size
            binding.tvImgCount.text = "找到${count}张历史照片"
            activity.adapter.notifyDataSetChanged()
            activity.binding.tvDelImage.shapeBuilder?.solidColor = Color.parseColor("#CCCCCC")
            activity.binding.tvDelImage.shapeBuilder?.into(activity.binding.tvDelImage)
            AdLoaders.loadInterstitialAd(activity)
        }
    }
}
