package com.ralterix.android.tools.network.model

/** Reply of a meal or sleep subsidy claim. */
data class RewardBeans(
    val receivePoint: Int = 0,
    val point: Int = 0,
    val money: Double = 0.0,
    val accessDoublePoint: Int = 0,
    val doublePointSecret: String = ""
)
