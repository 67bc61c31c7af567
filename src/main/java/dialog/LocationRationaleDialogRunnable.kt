/*
 * Builds and shows a location-permission rationale dialog around the supplied view. It wires the
 * exit button to QQClickListener and the agree button to LocationPermissionClickListener, which
 * receives the shared Ref and onGranted.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Ref
import app.clear.callbacks.QQClickListener
import screen.ScreenUtils

class LocationRationaleDialogRunnable(
    private val context: Context,
    private val view: View,
    private val showPermissionTipsDialog: Ref.ObjectRef<Dialog?>,
    private val onGranted: () -> Unit
) : Runnable {

    var callback: (() -> Unit)? = null

    override fun run() {
        val dialog = Dialog(context)
        dialog.setContentView(view)
        // window!! assumes the Dialog built from a context has a window; otherwise this throws.
        val lp = dialog.window!!.attributes
        // The width is 80 percent of the screen, so a 1080 px wide screen gives 864 px.
        lp.width = (ScreenUtils.screenWidth() * 0.8f).toInt()
        // The modified attributes only take effect once assigned back to the window.
        dialog.window!!.attributes = lp
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        dialog.show()
        // The texts are set after show() on the supplied view, so the IDs must exist in that
        // layout or findViewById returns null and this throws.
        view.findViewById<TextView>(com.csxx.cleanmaster.R.id.tvTitle).text = "获取设备位置权限"
        view.findViewById<TextView>(com.csxx.cleanmaster.R.id.tvContent).text = "设备位置权限被拒绝，由于此权限为网络诊断功能必要权限，拒绝后会导致部分功能不能正常使用，要想开启此功能请点击前往开启按钮手动赋予权限"
        view.findViewById<View>(com.csxx.cleanmaster.R.id.buExit).setOnClickListener(
            QQClickListener(dialog)
        )
        view.findViewById<View>(com.csxx.cleanmaster.R.id.buAgree).setOnClickListener(
            LocationPermissionClickListener(
                dialog,
                context,
                showPermissionTipsDialog,
                onGranted
            )
        )
    }
}
