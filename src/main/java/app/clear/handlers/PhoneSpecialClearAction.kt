/*
 * Opens the tool for the specialList entry at position by passing its name to onToolClicked. Only
 * for the one title compared below, it first shows a non-cancelable loading dialog in the parent
 * fragment manager and suspends for two seconds.
 */
package app.clear.handlers

import android.os.Bundle
import com.jallenia.clear.dialog.QQClearDialog
import com.jallenia.clear.ui.fragment.PhoneSpecialFragment
import com.csxx.cleanmaster.R
import dialog.NotCancelableDialogAction
import kotlinx.coroutines.delay

class PhoneSpecialClearAction(
    private val fragment: PhoneSpecialFragment,
    private val position: Int,
) {
    suspend operator fun invoke() {
        val title = fragment.specialList[position].name
        if (title == "位置隐私清理") {
            val fm = fragment.parentFragmentManager
            val dialog = QQClearDialog(
                R.layout.dialog_loading,
                NotCancelableDialogAction(),
            )
            dialog.setArguments(Bundle().apply { putInt("ID_LAYOUT_SAVE_KEY", R.layout.dialog_loading) })
            dialog.isCancelable = false
            dialog.show(fm, "tag_main")

            // The dialog stays on screen during the delay; nothing in this method dismisses it.
            delay(2000)
        }
        fragment.onToolClicked(title)
    }
}
