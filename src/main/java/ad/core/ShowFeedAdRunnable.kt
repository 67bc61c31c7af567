/*
 * Bundles a feed-ad show function with its Activity and container so it can be posted as a
 * Runnable. When run, it calls the function with both.
 */
package ad.core

import android.app.Activity
import android.view.ViewGroup

class ShowFeedAdRunnable(
    private val showFeedAd: (
        Activity,
        ViewGroup,
    ) -> Unit,
    private val activity: Activity,
    private val adContainer: ViewGroup
) : Runnable {
    override fun run() {
        showFeedAd.invoke(activity, adContainer)
    }
}
