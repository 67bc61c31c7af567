package com.ralterix.android.tools.network.model

/**
 * Shake game state: [status] 0 may shake, 1 may earn shakes by video, 2 used up; [count] shakes
 * left; [videoStatus] and [videoCount] the video allowance.
 */
data class ShakeInfo(
    val status: Int = 0,
    val videoStatus: Int = 0,
    val count: Int = 0,
    val videoCount: Int = 0
)
