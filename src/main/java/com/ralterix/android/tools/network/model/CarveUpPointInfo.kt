package com.ralterix.android.tools.network.model

/**
 * Prize-pool state: [status] 0 not joined, 1 won, 2 not won; [burialTime] cooldown in seconds.
 * [checkSeeVideoVo] replaces the top-level values when present; [pointInfoVo] is a reward to show.
 */
data class CarveUpPointInfo(
    val status: Int = 0,
    val burialTime: Long = 0L,
    val jackpotPoint: Long = 0L,
    val residueOdds: Int = 0,
    val seeVideoNumber: Int = 0,
    val currentOdds: Long = 0L,
    val type: Int = 0,
    val checkSeeVideoVo: CheckSeeVideoVo? = null,
    val pointInfoVo: PointInfoVo? = null
)

data class CheckSeeVideoVo(
    val status: Int = 0,
    val burialTime: Long = 0L,
    val jackpotPoint: Long = 0L,
    val residueOdds: Int = 0,
    val seeVideoNumber: Int = 0,
    val currentOdds: Long = 0L
)

data class PointInfoVo(
    val receivePoint: Int = 0,
    val point: Int = 0,
    val money: Float = 0f,
    val doublePointSecret: String = ""
)
