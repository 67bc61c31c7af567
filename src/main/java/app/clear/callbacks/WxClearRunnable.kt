package app.clear.callbacks

import android.widget.FrameLayout
import androidx.work.impl.workers.ConstraintTrackingWorker
import ad.core.AdLoaders
import com.jallenia.clear.ui.activity.WXClearActivity

/**
 * Kind 0 loads a feed ad into the given container, and payload must be a FrameLayout.
 */
class WxClearRunnable (private val kind:Int, private val target:Any, private val payload:Any?) : Runnable{
    override fun run() {
        when (kind){
            0 -> {
                val binding = target as WXClearActivity

                AdLoaders.loadFeedAd(binding, payload as FrameLayout)
            }
        }
    }

}
