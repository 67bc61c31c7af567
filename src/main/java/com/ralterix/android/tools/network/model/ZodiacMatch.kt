package com.ralterix.android.tools.network.model

/** Match text of two Chinese zodiac signs. */
data class ZodiacMatch(
    val data: String = ""
)
