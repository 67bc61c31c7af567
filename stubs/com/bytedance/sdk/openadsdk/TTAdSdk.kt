// Stand-in for the Pangle/GroMore ad SDK com.bytedance.sdk.openadsdk (not served): the SDK entry.
package com.bytedance.sdk.openadsdk

object TTAdSdk {
    private val manager = TTAdManager()

    @JvmStatic
    fun getAdManager(): TTAdManager = manager
}
