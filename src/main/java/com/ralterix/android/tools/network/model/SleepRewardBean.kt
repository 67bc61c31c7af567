package com.ralterix.android.tools.network.model

/** Server clock (ms) and sleep subsidy [status]: 0 not yet, 2 claimable, other claimed. */
data class SleepRewardBean(
    val systemTime: Long = 0L,
    val status: Int = 0
)
