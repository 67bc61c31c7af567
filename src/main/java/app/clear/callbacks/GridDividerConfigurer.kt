/*
 * Sets a DefaultDecoration to grid mode with a density-scaled space. The constructor is private,
 * so the shared instance is the only object.
 */
package app.clear.callbacks

import com.jallenia.clear.view.decoration.DefaultDecoration
import decoration.DecorationMode
import kotlin.math.roundToInt

class GridDividerConfigurer private constructor() : (DefaultDecoration) -> Unit {

    override fun invoke(decoration: DefaultDecoration) {
        // The space is 8 × density, rounded. At density 2.75 that gives 22.0, rounded to 22.
        decoration.mSpace = (8f * decoration.context.resources.displayMetrics.density).roundToInt()
        decoration.mMode = DecorationMode.GRID
    }

    companion object {
        val instance = GridDividerConfigurer()
    }
}
