package com.ralterix.android.tools.network.model

/** A constellation knowledge tip. */
data class StarTips(
    val text: String = ""
)
