/*
 * Toggles whether the tapped row's item is in selectedItems and redraws only that row. It then
 * recolours tvDelImage: grey when nothing is selected, and a second colour otherwise. Because
 * shapeBuilder is read with a safe call, nothing is recoloured when it is null.
 */
package com.jallenia.clear.ui.activity

import android.graphics.Color
import com.jallenia.clear.ui.adapter.KeyImageCleanAdapter

class KeyImageItemClickListener(private val targetActivity: KeyAlbumCleanActivity) :
    KeyImageCleanAdapter.OnItemCheckListener {
    override fun onItemCheckChanged(position: Int) {
        if (targetActivity.adapter.selectedItems.contains(targetActivity.adapter.data[position])) {
            targetActivity.adapter.selectedItems.remove(targetActivity.adapter.data[position])
        } else {
            targetActivity.adapter.selectedItems.add(targetActivity.adapter.data[position])
        }
        targetActivity.adapter.notifyItemChanged(position)
        // The clean button is greyed out while nothing is selected
        if (targetActivity.adapter.selectedItems.isEmpty()) {
            targetActivity.binding.tvDelImage.shapeBuilder?.solidColor =
                Color.parseColor("#CCCCCC")
            targetActivity.binding.tvDelImage.shapeBuilder?.into(targetActivity.binding.tvDelImage)
        } else {
            targetActivity.binding.tvDelImage.shapeBuilder?.solidColor =
                Color.parseColor("#3910FF")
            targetActivity.binding.tvDelImage.shapeBuilder?.into(targetActivity.binding.tvDelImage)
        }
    }
}
