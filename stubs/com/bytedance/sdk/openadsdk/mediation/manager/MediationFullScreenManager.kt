// Stand-in for the Pangle/GroMore ad SDK com.bytedance.sdk.openadsdk (not served): the mediation state of a full-screen ad. It is ready and has no price.
package com.bytedance.sdk.openadsdk.mediation.manager

class MediationFullScreenManager {
    val isReady: Boolean get() = true
    val bestEcpm: MediationAdEcpmInfo? get() = null
    val showEcpm: MediationAdEcpmInfo? get() = null
    fun destroy() = Unit
}
