// Stand-in for the Pangle/GroMore ad SDK com.bytedance.sdk.openadsdk (not served): the privacy controller that the app may override.
package com.bytedance.sdk.openadsdk

abstract class TTCustomController {
    open fun isCanUsePhoneState(): Boolean = true
    open fun alist(): Boolean = true
    open fun userPrivacyConfig(): Map<String, Any>? = null
}
