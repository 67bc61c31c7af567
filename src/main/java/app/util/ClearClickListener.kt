/*
 * Click handler whose action depends on type: 0 runs a no-argument callback and then dismisses a
 * dialog, and any other value passes an item to an adapter's selection listener.
 */
package app.util

import android.view.View
import com.jallenia.clear.adapter.MusicAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.dialog.QQClearDialog

class ClearClickListener(
    private val type: Int,
    private val first: Any,
    private val second: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            // The dialog is dismissed only after the callback returns; if first or second is not
            // of the cast type, the click throws ClassCastException.
            0 -> (first as Function0<Unit>).invoke().also { (second as QQClearDialog).dismissAllowingStateLoss() }
            else -> (first as MusicAdapter).listener?.onItemSelect(second as FileBean)
        }
    }
}
