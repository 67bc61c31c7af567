/*
 * Runs a deferred UI action chosen by type. Type 2 switches BroadbandSpeedActivity's result icon
 * and animation view to their finished images. Any type other than 0 or 2 invokes target as a
 * no-argument function.
 */
package app.adapter

import android.widget.ImageView
import com.jallenia.clear.ui.activity.BroadbandSpeedActivity
import com.csxx.cleanmaster.R
import com.google.android.exoplayer2.offline.DownloadHelper

class DispatchRunnable(val type: Int, val target: Any) : Runnable {
    override fun run() {
        when (type) {
            // 仅校验目标类型，无其他操作
            0 -> target as LoadMoreHelper
            2 -> (target as BroadbandSpeedActivity).run {
                val imageView: ImageView? = requireBinding().mustItem3ResultIv
                // The result icon may be null, and then both calls on it are skipped.
                imageView?.clearAnimation()
                imageView?.setImageResource(R.mipmap.ic_loading_finish)
                requireBinding().lottieView.setImageResource(R.mipmap.icon_succeed2)
            }
            else -> (target as () -> Unit).invoke()
        }
    }
}
