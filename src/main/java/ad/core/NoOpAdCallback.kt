package ad.core

/**
 * No-op callback for an ad.
 */
internal object NoOpAdCallback : (CachedAd) -> Unit {
    /**
     * Use where a (CachedAd) -> Unit is required but the ad needs no handling.
     */
    override fun invoke(ad: CachedAd) = Unit
}
