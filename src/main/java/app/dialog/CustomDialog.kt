/*
 * A Dialog with customDialogStyle that, just before showing, stretches its window to full width
 * and height. When translucentStatus is set it adds the translucent status-bar flag. It then dims
 * what lies behind by dimAmount.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import com.csxx.cleanmaster.R

class CustomDialog(context: Context): Dialog(context, R.style.customDialogStyle) {


    //true 沉浸
    val translucentStatus = true


    val dimAmount = 0.5f

    override fun show() {
        val dialogWindow = window
        // With no window the settings are skipped and the dialog is shown unchanged.
        if (dialogWindow!=null){
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT)
            if (translucentStatus){
                dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
            dialogWindow.setDimAmount(dimAmount)
        }
        super.show()
    }
}
