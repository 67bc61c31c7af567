/*
 * Holds one marquee row's icon, name, flags and texts; only rotatedTips can change after creation.
 */
package app.model

data class MarqueeModel(val icon: Int, val name: String, val isRotate: Boolean, val isSingleText: Boolean, var rotatedTips: String, val textColorFlag: Boolean? = false, val percentTextFlag: Boolean? = true, val percentText: String? = "")
