package com.ralterix.android.tools.network.model

/** The day's meal subsidies. */
class LunchBeans : ArrayList<LunchBean>()

/**
 * One meal subsidy: [type] 1 breakfast, 2 lunch, 3 dinner, 4 late-night snack; [filed] its key
 * (morning, noon, night, other); [status] 0 missed, 1 claimed, 2 claimable, 3 upcoming.
 */
data class LunchBean(
    val type: Int = 0,
    val filed: String = "",
    val status: Int = 0,
    val startTime: String = "",
    val endTime: String = "",
    val point: Int = 0
)
