package display

import android.content.Context
import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * dp to pixel conversion with the display density of the given context.
 */
object DensityUtils {
    fun dpToPx(dp: Number, context: Context?): Int =
        (dp.toFloat() * (context?.resources ?: Resources.getSystem()).displayMetrics.density).roundToInt()

    fun dp2px(dp: Number, context: Context?): Int = dpToPx(dp, context)

    fun dip2px(dp: Number, context: Context?): Int = dpToPx(dp, context)

    fun dp(dp: Number, context: Context?): Int = dpToPx(dp, context)
}
