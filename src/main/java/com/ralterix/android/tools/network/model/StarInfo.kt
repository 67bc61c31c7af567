package com.ralterix.android.tools.network.model

/** A constellation: name, date range, ruling planet and element. */
data class StarInfo(
    val name: String = "",
    val date: String = "",
    val manage: String = "",
    val attr: String = ""
)
