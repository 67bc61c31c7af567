package com.ralterix.android.tools.netlib

import java.io.Serializable

/** A site timed by the troubleshooting speed test: icon, name and host. */
data class RemoveObstaclesTestSpeedBean(
    val iconResId: Int,
    val name: String,
    val host: String
) : Serializable
