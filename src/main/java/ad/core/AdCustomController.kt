/*
 * Supplies the ad SDK's privacy switches from AdConfig: phone state is always refused, app-list
 * reading follows canReadAppList, and install/uninstall listening is switched off unless
 * allowInstallListen is set.
 */
package ad.core

import com.bytedance.sdk.openadsdk.TTCustomController
import config.AdConfig

/**
 * 隐私配置控制
 */
internal class AdCustomController(private val config: AdConfig) : TTCustomController() {
    override fun isCanUsePhoneState(): Boolean {
        return false
    }

    override fun alist(): Boolean {
        return config.canReadAppList
    }

    override fun userPrivacyConfig(): Map<String, Any>? {
        return if (config.allowInstallListen) null
        else mapOf(
            "installUninstallListen" to "0"
        )
    }

}
