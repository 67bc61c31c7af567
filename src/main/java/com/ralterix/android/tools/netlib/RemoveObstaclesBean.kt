package com.ralterix.android.tools.netlib

import java.io.Serializable

/** A troubleshooting entry of the grid: icon, label, the function it opens, and whether it is highlighted. */
data class RemoveObstaclesBean(
    val iconResId: Int,
    val desc: String,
    val function: RemoveObstaclesFunction,
    val isHot: Boolean = false
) : Serializable
