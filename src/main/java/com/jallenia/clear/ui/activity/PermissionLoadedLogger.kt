/*
 * An ad-load callback that ignores the ad and logs at error level.
 */
package com.jallenia.clear.ui.activity

import ad.core.CachedAd

object PermissionLoadedLogger:(CachedAd)->Unit{
    override fun invoke(ad: CachedAd) {
        android.util.Log.e("permisson", "onLoaded   second")
    }
}
