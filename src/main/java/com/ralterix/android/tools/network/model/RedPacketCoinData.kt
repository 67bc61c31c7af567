package com.ralterix.android.tools.network.model

/**
 * Coin reward reply: [receivePoint] coins just received, [point] the new balance, [money] its
 * cash value in yuan; [accessDoublePoint] 1 when the reward may be doubled with [doublePointSecret].
 */
data class RedPacketCoinData(
    val receivePoint: Int = 0,
    val point: Int = 0,
    val money: Double = 0.0,
    val accessDoublePoint: Int = 0,
    val doublePointSecret: String = ""
)
