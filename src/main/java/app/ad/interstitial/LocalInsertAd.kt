/*
 * Wraps an InsertBean as a cacheable ad for the local insert path. It holds no SDK resources, so
 * destroy does nothing.
 */
package app.ad.interstitial

import androidx.annotation.RestrictTo
import com.ralterix.android.ad.repository.model.InsertBean
import ad.core.CachedAd

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class LocalInsertAd(
    val insertBean: InsertBean
) : CachedAd {
    override val cacheKey: String get() = ""
    override fun destroy() = Unit
}
