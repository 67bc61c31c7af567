/*
 * Global-layout listener that runs the given callback each time the view tree lays out.
 */
package app.feedback

import android.view.ViewTreeObserver

class LayoutCallbackRunner(private val callback: CallbackFunction) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        callback.invoke()
    }

}
