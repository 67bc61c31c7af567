package com.ralterix.android.tools.network.model

/** Status of the nine lottery packets: 0 unopened, 1 opened. */
data class LotteryPacketStatus(
    val statusList: List<Int> = emptyList()
)
