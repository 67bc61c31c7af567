package androidx.activity

import com.jallenia.clear.ui.fragment.SlimmingDownFragment

/**
 * App runnable left under this name by the build tools: after the slimming page's "go clean"
 * interstitial, runs the notification junk scan of that page.
 */
class h(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        (target as SlimmingDownFragment).showScanDialog()
    }
}
