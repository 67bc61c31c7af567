/*
 * Applies a value to a screen chosen by type. Type 0 closes the loading dialog of
 * ImageViewPreviewActivity and shows the wallpaper result dialog, type 1 writes a delay in ms to
 * NetWorkLibActivity, and any other type calls cancel on the target.
 */
package app.clear.callbacks

import android.widget.TextView
import com.csxx.cleanmaster.R
import com.jallenia.clear.ui.activity.ImageViewPreviewActivity
import com.ralterix.android.tools.netlib.NetWorkLibActivity
import dialog.DialogUtils

class ViewUpdateLambda(private val type: Int, private val target: Any) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val result = value as String
                val activity = target as ImageViewPreviewActivity
                val dialog = activity.loadingDialog
                dialog?.dismiss()
                // An empty string passes true to the result dialog; any other string passes false.
                if (result.isEmpty()) {
                    DialogUtils.showSetWallpaperResultDialog(activity, true)
                } else {
                    DialogUtils.showSetWallpaperResultDialog(activity, false)
                }
            }
            1 -> {
                // Any Number is accepted, and toLong truncates it, so 42.7 is shown as 42ms.
                val longValue = (value as Number).toLong()
                val netWorkActivity = target as NetWorkLibActivity
                val tvDelayInfo = netWorkActivity.findViewById<TextView>(R.id.must_content3_tv)
                tvDelayInfo.text = ("网络延迟" + longValue + "ms")
            }
            else -> {
                (target as tb.b_2).cancel()
            }
        }
    }
}
