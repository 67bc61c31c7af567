package dimension

import android.content.Context
import display.DensityUtils

/**
 * dp to pixel conversion (same as [DensityUtils.dpToPx]).
 */
object SizeUtils {
    fun dpToPx(dp: Number, context: Context?): Int = DensityUtils.dpToPx(dp, context)
}
