/*
 * Opens the full-screen image preview for a clicked item, passing every WallpaperItem in the video
 * adapter as a preview model along with the clicked item's position among them.
 */
package app.clear.handlers

import android.content.Intent
import android.view.View
import app.model.WallpaperItem
import com.jallenia.clear.model.PreviewImageModel
import com.jallenia.clear.ui.activity.ImageViewPreviewActivity
import com.jallenia.clear.ui.fragment.WallpaperVideoFragment

class WallpaperVideoClickListener(private val fragment: WallpaperVideoFragment) {
    fun onImageClick(view: View, wallpaperItem: WallpaperItem, position: Int) {
        val adapter = fragment.videoAdapter!!
        val currentItem = adapter.items[position]
        val wallpapers = adapter.items
            .filterIsInstance<WallpaperItem>()
        // The index is recomputed within the filtered list because non-wallpaper entries shift
        // positions, e.g. adapter position 3 after one other entry becomes index 2; it is -1 if
        // the item is not a WallpaperItem.
        val wallpaperIndex = wallpapers.indexOf(currentItem)
        val previewImageModels = wallpapers
            .map {
                PreviewImageModel(it.id, 2, it.url)
            }
        val intent = Intent(fragment.requireActivity(), ImageViewPreviewActivity::class.java)
            .apply {
                putExtra("isFull", true)
                putExtra("type", 2)
                putExtra("position", wallpaperIndex)
                putParcelableArrayListExtra("list", previewImageModels.toCollection(ArrayList()))
                putExtra("isAd", false)
            }
        fragment.requireActivity().startActivity(intent)
    }
}
