/*
 * Wraps Glide behind ImageLoader. loadBitmap turns Glide's callback-based bitmap request into a
 * suspend call, and displayBitmap puts an in-memory bitmap into an ImageView. BitmapTarget is the
 * bridge between the two styles, resuming the waiting coroutine exactly once with the decoded
 * bitmap or null.
 */
package ad.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GlideImageLoader : ImageLoader {

    override suspend fun loadBitmap(context: Context, url: String?): Bitmap? {
        // A null or empty URL returns null at once, without starting a Glide request.
        return if (url.isNullOrEmpty()) null
        else suspendCoroutine { cont ->
            Glide.with(context).asBitmap().load(url).into(BitmapTarget(cont))
        }
    }

    override fun displayBitmap(bitmap: Bitmap?, imageView: ImageView, isGif: Boolean) {
        if (bitmap == null) return
        val glide = Glide.with(imageView)
        if (isGif) {
            // The GIF arrives as an already decoded Bitmap, which Glide can't decode as a GIF.
            glide.asBitmap()
                .load(bitmap)
                .into(imageView)
        } else {
            glide.load(bitmap)
                .into(imageView)
        }
    }

    class BitmapTarget(val continuation: Continuation<Bitmap?>) : CustomTarget<Bitmap>() {

        /**
         * A continuation from suspendCoroutine throws IllegalStateException if it is resumed
         * twice. For example, a failure followed by a clear would otherwise resume it twice.
         */
        private var resumed = false

        private fun resumeOnce(value: Bitmap?) {
            if (resumed) return
            resumed = true
            continuation.resume(value)
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            resumeOnce(resource)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            resumeOnce(null)
        }

        /**
         * If the target is cleared before any result arrives, the wait still ends and yields null.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            resumeOnce(null)
        }
    }
}
