/*
 * Dispatches a click by kind, using three untyped arguments. Kind 0 dismisses a dialog and removes
 * a global-layout listener wrapping a callback from a root view; any other kind reads a view
 * holder's position in a binder adapter.
 */
package app.feedback

import android.app.Dialog
import android.view.View
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ClickDispatcher : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                (first as Dialog).dismiss()
                val rootView = second as View
                (third as CallbackFunction).let {
                    val listener = LayoutCallbackListener(it)
                    val viewTreeObserver = rootView.viewTreeObserver
                    viewTreeObserver.removeOnGlobalLayoutListener(listener)
                }
            }

            else -> {
                (second as BaseBinderAdapter).apply {
                    val currentPosition = (first as BaseViewHolder).bindingAdapterPosition
                    // A position of -1 means the holder has no adapter position. Subtracting
                    // headerLayoutCount turns the position into a data index, and getOrNull yields
                    // null when that index is out of range.
                    if (currentPosition != -1 && data.getOrNull(currentPosition - headerLayoutCount) != null) {
                    }
                }
            }
        }

    }

    private val kind: Int
    private val first: Any?
    private val second: Any?
    private val third: Any?

    constructor(kind: Int, first: Any?, second: Any?, third: Any?) : super() {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }
}
