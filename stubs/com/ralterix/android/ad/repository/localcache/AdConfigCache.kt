// Stand-in for the in-house ad module com.ralterix.android.ad (not served): the ad config cache.
// The ad server that would mark a device as black-listed or give it a business id is not served:
// the device is not black-listed and the business id stays empty.
package com.ralterix.android.ad.repository.localcache

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object AdConfigCache {

    private val businessIdState = MutableStateFlow("")

    val businessIdFlow: StateFlow<String> get() = businessIdState

    @get:JvmName("businessIdValue")
    val businessId: String get() = businessIdState.value

    @JvmStatic
    fun getBusinessId(): String = businessIdState.value

    @JvmStatic
    fun isBlack(): Boolean = false
}
