/*
 * Holds one period's fortune in two parts: up carries the numeric ratings and short fields, and
 * down carries the longer texts, whose fields may be null. Both parts default to empty instances
 * when built without arguments.
 */
package com.ralterix.android.tools.network.model

/** A constellation's fortune for one period: ratings ([up]) and descriptions ([down]). */
data class StarFate(
    val up: StarFateUp = StarFateUp(),
    val down: StarFateDown = StarFateDown()
)

data class StarFateUp(
    val synthesis: Float = 0f,
    val love: Float = 0f,
    val work: Float = 0f,
    val treasure: Float = 0f,
    val health: String = "",
    val mate: String = "",
    val color: String = "",
    val number: String = "",
    val summary: String = ""
)

data class StarFateDown(
    val synthesis: String? = null,
    val work: String? = null,
    val treasure: String? = null
)
