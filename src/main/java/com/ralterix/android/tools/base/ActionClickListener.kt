/*
 * One click listener that picks its action by kind, and casts primary and secondary to whatever
 * that branch needs. Kind 0 passes a callback and a Dialog to CommonUtil.f. Kind 1 dismisses a
 * CustomDialog and then runs an optional callback. Kind 2 forwards a row click to the adapter's
 * item listener, and any other kind opens a FileBean's file.
 */
package com.ralterix.android.tools.base

import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dialog.CustomDialog
import app.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.adapter.AllImageFileAdapter
import com.jallenia.clear.bean.FileBean
import java.io.File

class ActionClickListener(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?
) : View.OnClickListener {

    /**
     * Makes a kind-1 listener, with the callback in primary and the dialog in secondary, the slots
     * that onClick reads.
     */
    constructor(dialog: CustomDialog, callback: (() -> Unit)?) : this(1, callback, dialog)

    override fun onClick(view: View) {
        val primary = primary
        val secondary = secondary
        when (kind) {
            0 -> CommonUtil.f(primary as (() -> Unit)?, secondary as Dialog, view)
            1 -> {
                val dialog = secondary as CustomDialog
                // The dialog is dismissed before the callback runs, and a null callback is
                // skipped.
                dialog.dismiss()
                val action = primary as (() -> Unit)?
                action?.invoke()
            }
            2 -> {
                // Item click of a BRVAH row: the holder's position, less the header rows.
                val holder = primary as BaseViewHolder
                val adapter = secondary as BaseQuickAdapter<*, *>
                val position = holder.bindingAdapterPosition
                // NO_POSITION means the holder is not bound to an item, and the click is then
                // dropped.
                if (position != RecyclerView.NO_POSITION) {
                    // With one header, holder position 3 reaches the listener as data index 2.
                    adapter.getOnItemClickListener()?.onItemClick(adapter, view, position - adapter.headerLayoutCount)
                }
            }
            else -> {
                // The adapter supplies the Context, and the bean supplies the path.
                val item = secondary as FileBean
                FileUtils.openFile(
                    (primary as AllImageFileAdapter).context,
                    File(item.filePath)
                )
            }
        }
    }
}
