package app.clear.callbacks

import com.jallenia.clear.view.decoration.DefaultDecoration
import decoration.DecorationMode

class GridDividerConfigurer private constructor() : (DefaultDecoration) -> Unit {

    override fun invoke(decoration: DefaultDecoration) {
        // The space is 8 × density. At density 2.75 that gives 22.0, which is passed to b9.d.l.
        decoration.mSpace = b9.d.l(8f * decoration.context.resources.displayMetrics.density)
        decoration.mMode = DecorationMode.GRID
    }

    companion object {
        /**
         * One shared instance is enough because invoke keeps no state.
         */
        val instance = GridDividerConfigurer()
    }
}
