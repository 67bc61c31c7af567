package com.ralterix.android.tools.common.ext

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** "#RRGGBB" or "#AARRGGBB" to a colour int. */
fun String.toColor(): Int = Color.parseColor(this)

/** dp to px, as a Float. */
val Float.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

/** dp to px. */
fun Int.getDp(): Int = dp2px(this)

/** sp to px. */
fun Int.getSp(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, toFloat(), Resources.getSystem().displayMetrics)

fun dp2px(dp: Float): Int = (dp.dp + 0.5f).toInt()

fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

fun Fragment.getResColor(colorRes: Int): Int = ContextCompat.getColor(requireContext(), colorRes)

@JvmName("getDpOf")
fun getDp(dp: Int): Int = dp2px(dp)
