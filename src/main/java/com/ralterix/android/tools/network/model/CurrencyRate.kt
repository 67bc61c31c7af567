package com.ralterix.android.tools.network.model

/** Exchange rate: one unit of the "from" currency in the "to" currency. */
data class CurrencyRate(
    val rate: Double = 0.0,
    val updateTime: String = ""
)
