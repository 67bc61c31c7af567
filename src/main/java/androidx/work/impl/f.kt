package androidx.work.impl

import ad.core.AdLoaders
import android.app.Activity
import android.view.ViewGroup

/**
 * Posted on an ad container once it is laid out; kind 1 loads the activity's feed ad into it.
 * (App code kept under this package name by the original build.)
 */
class f(private val kind: Int, private val activity: Activity, private val container: ViewGroup) : Runnable {
    override fun run() {
        if (kind == 1) {
            AdLoaders.loadFeedAd(activity, container)
        }
    }
}
