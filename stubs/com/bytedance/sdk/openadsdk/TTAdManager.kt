// Stand-in for the Pangle/GroMore ad SDK com.bytedance.sdk.openadsdk (not served): the ad manager.
package com.bytedance.sdk.openadsdk

import android.content.Context

class TTAdManager {
    fun createAdNative(context: Context): TTAdNative = TTAdNative()
}
