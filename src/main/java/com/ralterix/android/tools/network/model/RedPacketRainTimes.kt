package com.ralterix.android.tools.network.model

/** Plays of the red-packet rain left today, and how many more a video may add. */
data class RedPacketRainTimes(
    val leftCount: Int = 0,
    val videoAddLeftCountNum: Int = 0
)
