package com.ralterix.android.tools.network.model

/**
 * Lucky traits of a Chinese zodiac sign: direction ([fw]), numbers ([sz]), flower ([xyh]),
 * colours ([sc]) and the texts [ys], [sy], [aq].
 */
data class ZodiacQuery(
    val name: String = "",
    val fw: String = "",
    val sz: String = "",
    val xyh: String = "",
    val sc: String = "",
    val ys: String = "",
    val sy: String = "",
    val aq: String = ""
)
