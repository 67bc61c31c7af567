/*
 * Abstracts image handling for ads: a suspend fetch of a possibly null URL into a nullable Bitmap,
 * then display into an ImageView, optionally as a GIF.
 */
package ad.core

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

interface ImageLoader {
    /**
     * 加载图片为 [Bitmap]
     */
    suspend fun loadBitmap(context: Context, url: String?): Bitmap?

    /**
     * 展示加载的图片
     */
    fun displayBitmap(bitmap: Bitmap?, view: ImageView, isGif: Boolean)
}
