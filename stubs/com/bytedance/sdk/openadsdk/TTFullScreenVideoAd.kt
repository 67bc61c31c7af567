// Stand-in for the Pangle/GroMore ad SDK com.bytedance.sdk.openadsdk (not served): a full-screen video ad. Showing it reports the show and then the close at once.
package com.bytedance.sdk.openadsdk

import android.app.Activity
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager

class TTFullScreenVideoAd {

    interface FullScreenVideoAdInteractionListener {
        fun onAdShow()
        fun onAdVideoBarClick()
        fun onAdClose()
        fun onVideoComplete()
        fun onSkippedVideo()
    }

    private var listener: FullScreenVideoAdInteractionListener? = null

    val mediationManager: MediationFullScreenManager = MediationFullScreenManager()

    fun setFullScreenVideoAdInteractionListener(listener: FullScreenVideoAdInteractionListener?) {
        this.listener = listener
    }

    fun showFullScreenVideoAd(activity: Activity) {
        listener?.onAdShow()
        listener?.onAdClose()
    }
}
