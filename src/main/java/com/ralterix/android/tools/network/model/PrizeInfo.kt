package com.ralterix.android.tools.network.model

/** Card flips left today ([defaultCount]) and the video allowance used of the total. */
data class PrizeInfo(
    val defaultCount: Int = 0,
    val videoTotalCount: Int = 0,
    val videoCount: Int = 0
)
