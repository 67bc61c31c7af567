// Stand-in for the in-house ad module com.ralterix.android.ad (not served): the SDK configuration.
package config

import ad.config.UserRepository

class AdConfig(
    val appKey: String,
    val userRepository: UserRepository,
    val canReadAppList: Boolean = false,
    val allowInstallListen: Boolean = false,
)
