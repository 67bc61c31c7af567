// Stand-in for the in-house ad module com.ralterix.android.ad (not served): a local insert ad as the ad server describes it.
package com.ralterix.android.ad.repository.model

import java.io.Serializable

data class InsertBean(
    val topUrl: String? = null,
    val jumpType: String? = null,
    val jumpUrl: String? = null,
    val buttonColor: String? = null,
    val buttonBorderColor: String? = null,
) : Serializable
