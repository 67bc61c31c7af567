package com.ralterix.android.tools.network.model

/** A device found on the Wi-Fi network, as listed by the scanning screen. */
data class ScanningInternetModel(
    val iconResId: Int,
    val ssid: String,
    val ip: String,
    val typeName: String,
    val itemSuffixName: String = ""
)
