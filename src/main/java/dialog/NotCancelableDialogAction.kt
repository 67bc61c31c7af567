/*
 * Function object that makes a dialog fragment non-cancelable, then auto-dismisses it after two
 * seconds.
 */
package dialog

import android.view.View
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotCancelableDialogAction : (View, DialogFragment) -> Unit {
    override fun invoke(view: View, dialog: DialogFragment) {
        dialog.isCancelable = false
        // The Main dispatcher makes dismiss() run on the UI thread after the delay.
        CoroutineScope(Dispatchers.Main).launch {
            DismissDialogCoroutine(dialog)
        }
    }
}
