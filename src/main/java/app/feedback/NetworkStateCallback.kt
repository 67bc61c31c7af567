/*
 * Mirrors network availability into a state flow that collectors can observe. It sets the flow
 * true on onAvailable and false on onLost, and logs each change.
 */
package app.feedback

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 网络状态监听
 */
internal object NetworkStateCallback : ConnectivityManager.NetworkCallback() {
    /**
     * Reads false until the first onAvailable arrives.
     */
    val networkState = MutableStateFlow(false)

    override fun onAvailable(network: Network) {
        networkState.value = true
        AppLog.logDebug("CJAdSdk.AdHttp", "network onAvailable")
    }

    override fun onLost(network: Network) {
        networkState.value = false
        AppLog.logDebug("CJAdSdk.AdHttp", "network onLost")
    }
}
