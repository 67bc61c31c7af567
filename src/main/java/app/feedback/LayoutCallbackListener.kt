/*
 * Global-layout listener that invokes its callback on every layout pass of the observed tree.
 */
package app.feedback

import android.view.ViewTreeObserver

class LayoutCallbackListener(private val  callback: CallbackFunction): ViewTreeObserver.OnGlobalLayoutListener{
    override fun onGlobalLayout() {
       callback.invoke()
    }
}
