package com.ralterix.android.tools.network.model

import java.io.Serializable

/** Driving restriction of a city on a day: the restricted plate tail numbers and the rules. */
data class TrafficRestrictionResult(
    val city: String = "",
    val date: String = "",
    val numbers: String = "",
    val rules: String = ""
) : Serializable
