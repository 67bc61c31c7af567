package viewext

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Common list setup: fixed size, and no flash on a row that only changes its selection state.
 */
fun RecyclerView.setupDefaults() {
    setHasFixedSize(true)
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}
