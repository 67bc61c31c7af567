/*
 * Loads the insert ad's top image on the IO dispatcher and waits for it in the caller's coroutine.
 * It then displays the image in the activity's top image view, flagging it as a GIF when the URL
 * ends in ".gif".
 */
package app.ads

import com.ralterix.android.ad.activity.LocalInsertAdActivity
import com.ralterix.android.ad.core.AdSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class LoadImagesJob(private val activity: LocalInsertAdActivity) {

    suspend fun loadImages(coroutineScope: CoroutineScope) {
        val topImageJob = coroutineScope.async(Dispatchers.IO) {
            AdSdk.imageLoader().loadBitmap(activity, activity.insertBean.topUrl)
        }
        try {
            val results = awaitAll(topImageJob)
            // This is null when the loader returned no bitmap, and then nothing is displayed.
            val topImage = results.getOrNull(0)

            topImage?.let { bitmap ->
                AdSdk.imageLoader().displayBitmap(
                    bitmap = bitmap,
                    view = activity.topImageView,
                    isGif = activity.insertBean.topUrl?.endsWith(".gif") ?: false
                )
            }
        } catch (e: Exception) {
            // Load and display failures are only printed and are not rethrown.
            e.printStackTrace()
        }
    }
}
