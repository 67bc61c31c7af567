/*
 * Contract for a cached ad: a key that identifies it, and a method that releases its resources.
 */
package ad.core

interface CachedAd {
    val cacheKey: String

    /**
     * 调用此方法释放当前广告持有资源
     */
    fun destroy()
}
