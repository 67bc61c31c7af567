/*
 * Another mode-switched click listener. Mode 0 defers to NumberTransitionFragment, mode 1
 * dismisses a dialog and then runs an optional callback, and mode 2 forwards a holder click to the
 * BaseBinderAdapter binder for its item. Mode 3 opens a location model's icon file. Any other mode
 * drives the two-step AgreementDialog decline, taking the dialog as target and the notice TextView
 * as argument.
 */
package com.ralterix.android.tools.conversion

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R
import com.jallenia.clear.adapter.ImageLocationChildAdapter
import com.jallenia.clear.dialog.AgreementDialog
import com.jallenia.clear.model.CommonLocationModel
import app.util.FileUtils
import java.io.File

// Click listener whose behaviour is chosen by mode.
class ItemClickHandler(
    val mode: Int,
    val target: Any?,
    val argument: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                NumberTransitionFragment.onInputClick(target as EditText, argument as TextView, v)
            }
            1 -> {
                val dialog = target as Dialog
                dialog.dismiss()
                @Suppress("UNCHECKED_CAST")
                (argument as (() -> Unit)?)?.invoke()
            }
            2 -> {
                val holder = target as BaseViewHolder
                val adapter = argument as BaseBinderAdapter
                val bindingAdapterPosition = holder.bindingAdapterPosition
                // A position of -1 means the holder is no longer bound to an adapter position, so
                // the click is dropped.
                if (bindingAdapterPosition != -1) {
                    // Header rows come before the data, so with one header a holder at position 3
                    // maps to data index 2.
                    val index = bindingAdapterPosition - adapter.headerLayoutCount
                    val binder = adapter.getItemBinder(holder.itemViewType)
                    // getOrNull skips header or footer positions that fall outside data, and null
                    // entries too, so the binder is only called for a real item.
                    if (adapter.data.getOrNull(index) != null) {
                        binder.onClick(holder, v, adapter.data[index], index)
                    }
                }
            }
            3 -> {
                val adapter = target as ImageLocationChildAdapter
                val item = argument as CommonLocationModel
                FileUtils.openFile(adapter.context, File(item.iconPath))
            }
            else -> {
                val dialog = target as AgreementDialog
                // The first click shows a further notice, the second one confirms
                if (dialog.noticeShown) {
                    dialog.cancelCallback?.invoke()
                    // Clearing cancelCallback keeps the decline callback to a single invocation.
                    dialog.cancelCallback = null
                    dialog.dismiss()
                } else {
                    dialog.noticeShown = true
                    (argument as TextView).text = dialog.mContext?.getString(R.string.agreement_dialog_context8)
                }
            }
        }
    }
}
