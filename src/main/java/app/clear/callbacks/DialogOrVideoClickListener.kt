/*
 * Handles clicks for two unrelated views, and mode decides how item and owner are cast. Mode 0
 * closes a dialog and then its activity; any other mode opens a file item's file using an
 * adapter's context.
 */
package app.clear.callbacks

import android.view.View
import com.jallenia.clear.adapter.DepthVideoAdapter
import com.jallenia.clear.dialog.QQClearDialog
import com.jallenia.clear.ui.activity.QQClearActivity
import model.FileItem
import app.util.FileUtils

internal class DialogOrVideoClickListener(
    private val mode: Int,
    private val item: Any,
    private val owner: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val dialog = item as QQClearDialog
                val activity = owner as QQClearActivity
                dialog.dismiss()
                activity.finish()
            }
            else -> {
                // Any mode other than 0 ends up here, so a wrong pairing of mode and arguments
                // fails with a ClassCastException on these casts.
                val fileItem = item as FileItem
                val adapter = owner as DepthVideoAdapter
                FileUtils.openFile(adapter.context, fileItem.file)
            }
        }
    }
}
