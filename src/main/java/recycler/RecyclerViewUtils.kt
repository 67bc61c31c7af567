package recycler

import androidx.recyclerview.widget.RecyclerView
import viewext.setupDefaults

object RecyclerViewUtils {
    /** Applies the common list setup of viewext.setupDefaults. */
    fun setup(recyclerView: RecyclerView) {
        recyclerView.setupDefaults()
    }
}
