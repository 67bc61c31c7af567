/*
 * On click, dismisses the dialog and runs the close action, then asks the view's tree observer to
 * remove a global-layout listener built around that same action. The action always runs before the
 * removal is requested.
 */
package app.feedback

import android.app.Dialog
import android.view.View

class DismissListener: View.OnClickListener{
    override fun onClick(v: View) {
        dialog.dismiss()
        closeAction.invoke()
        view.viewTreeObserver.removeOnGlobalLayoutListener(
            LayoutCallbackRunner(
                closeAction
            )
        )
    }

    private val dialog: Dialog
    private val closeAction: CallbackFunction
    private val view: View


    constructor(dialog: Dialog, closeAction: CallbackFunction, view: View) : super() {
        this.dialog = dialog
        this.closeAction = closeAction
        this.view = view
    }

}
