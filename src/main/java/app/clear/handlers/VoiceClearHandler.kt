/*
 * Handler callback that updates the DepthVoiceFragment selection header when message 1 arrives. If
 * selectedSize is positive, it shows the content layout, puts the formatted size into the title,
 * and sets hasFilter and the check icon according to whether the whole scan is selected. Otherwise
 * it shows the unselected icon and hides the layout. Returning false lets the Handler's own
 * handleMessage run as well.
 */
package app.clear.handlers

import android.os.Handler
import android.os.Message
import android.view.View
import com.jallenia.clear.ui.fragment.DepthVoiceFragment
import com.csxx.cleanmaster.R
import format.FileSizeFormatter

class VoiceClearHandler(
    private val fragment: DepthVoiceFragment
): Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        // Messages with any other what value are ignored.
        if (msg.what == 1) {
            if (fragment.selectedSize > 0) {
                if (fragment.binding.contentLayout.visibility != View.VISIBLE)
                    fragment.binding.contentLayout.visibility = View.VISIBLE
                val fileSize = FileSizeFormatter.format(
                    0,
                    fragment.selectedSize
                )
                fragment.binding.titleText.text =
                    String.format(fragment.getString(R.string.dialog_clear_body_9), fileSize)
                // hasFilter is true only when the selection equals the scanned total; for example,
                // 40 MB of 40 MB gives true, and 30 MB of 40 MB gives false and the unselected
                // icon.
                fragment.hasFilter = fragment.totalScannedSize == fragment.selectedSize
                if (fragment.hasFilter) {
                    fragment.binding.imageView.setImageResource(R.mipmap.icon_auth_select)
                } else {
                    fragment.binding.imageView.setImageResource(R.mipmap.icon_auth_unselect)
                }
            } else {
                fragment.binding.imageView.setImageResource(R.mipmap.icon_auth_unselect)
                if (fragment.binding.contentLayout.visibility != View.GONE)
                    fragment.binding.contentLayout.visibility = View.GONE
            }
        }
        return false
    }
}
