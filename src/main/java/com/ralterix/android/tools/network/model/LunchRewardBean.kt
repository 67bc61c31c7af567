package com.ralterix.android.tools.network.model

/** Server clock (ms) for the meal subsidy countdowns. */
data class LunchRewardBean(
    val systemTime: Long = 0L
)
