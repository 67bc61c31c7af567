package com.ralterix.android.tools.network.model

/** Yesterday's prize-pool winnings. */
data class YesterdayWiningData(
    val receivePoint: Int = 0,
    val point: Int = 0,
    val money: Float = 0f
)
