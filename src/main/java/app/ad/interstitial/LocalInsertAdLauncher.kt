/*
 * Shows a local insert ad by starting LocalInsertAdActivity with the ad's InsertBean as the
 * "insertBean" extra.
 */
package app.ad.interstitial

import android.app.Activity
import android.content.Intent
import androidx.annotation.RestrictTo
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import ad.core.AdCallback
import ad.core.AdRenderer
import ad.core.CachedAd

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class LocalInsertAdLauncher(
    private val activity: Activity
) : AdRenderer<CachedAd, AdCallback> {
    override fun render(cachedAd: CachedAd, callback: AdCallback) {
        val localAd: LocalInsertAd = cachedAd as LocalInsertAd
        // The ad and callback are handed over through static fields on the activity. They must be
        // set before startActivity, and a later render overwrites any pending pair.
        LocalInsertAdActivity.pendingAd = localAd
        LocalInsertAdActivity.pendingCallback = callback
        val context = activity
        val insertBean = localAd.insertBean
        val intent = Intent(context, LocalInsertAdActivity::class.java)
        intent.putExtra("insertBean", insertBean)
        context.startActivity(intent)
        // onAdShow fires as soon as the activity start is requested, before the new activity is on
        // screen.
        callback.onAdShow(localAd, 0, 0)
    }
}
