// Stand-in for the in-house ad module com.ralterix.android.ad (not served): the local-ad rotation config.
// No rotation config comes from the (unserved) ad server, so no local insert ad is due.
package com.ralterix.android.ad.repository.localcache

object AdLoopPlayCache {
    @JvmStatic
    fun canLoadLocalInsert(): Boolean = false
}
