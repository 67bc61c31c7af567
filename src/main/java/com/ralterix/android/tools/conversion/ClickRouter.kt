/*
 * Routes clicks by mode for several screens, and what target and argument must be depends on the
 * mode, so a mismatch fails at the cast. Mode 0 defers to MonetaryUnitFragment, mode 2 toggles
 * select-all in TrashClearActivity, mode 3 dismisses a dialog and then runs an optional callback,
 * and any other mode forwards a FileBean to a DocumentAdapter's listener. Mode 1 has no behaviour.
 */
package com.ralterix.android.tools.conversion

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.clear.adapter.DocumentAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivityTrashClearBinding
import com.jallenia.clear.ui.activity.TrashClearActivity
import com.youth.banner.adapter.BannerAdapter
import format.FileSizeFormatter

// Click listener whose behaviour is chosen by mode.
class ClickRouter(
    val mode: Int,
    val target: Any?,
    val argument: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                MonetaryUnitFragment.onInputClick(target as EditText, argument as TextView, v)
            }
            1 -> {
                // The banner library's holder click: private inside the served BannerAdapter, which
                // installs it on its own holders, so nothing in the app routes here.
            }
            2 -> {
                val binding = target as ActivityTrashClearBinding
                val host = argument as TrashClearActivity
                binding.ivSelect.isSelected = !binding.ivSelect.isSelected
                if (binding.ivSelect.isSelected) {
                    // Select every file and sum up their sizes
                    host.totalSize = 0L
                    host.positions.clear()
                    for (bean in host.mList) {
                        host.totalSize += bean.fileSize
                        bean.isSelect = true
                        host.positions.add(host.mList.indexOf(bean))
                    }
                    binding.tvTotalSize.text = "清理" + FileSizeFormatter.format(2, host.totalSize)
                    binding.btnClear.text = "清理" + FileSizeFormatter.format(2, host.totalSize)
                } else {
                    host.totalSize = 0L
                    // Deselecting also clears pendingSize, not only the selection.
                    host.pendingSize = 0L
                    binding.tvTotalSize.text = "0.00MB"
                    for (bean in host.mList) {
                        bean.isSelect = false
                    }
                    host.positions.clear()
                    binding.btnClear.text = "清理0.0B"
                }
                // A full refresh is needed because the isSelect flag of every row may have
                // changed.
                host.mAdapter.notifyDataSetChanged()
            }
            3 -> {
                val dialog = target as Dialog
                // The dialog is dismissed before the callback runs, and a null argument only
                // dismisses it.
                dialog.dismiss()
                @Suppress("UNCHECKED_CAST")
                (argument as (() -> Unit)?)?.invoke()
            }
            else -> {
                val adapter = target as DocumentAdapter
                val item = argument as FileBean
                // Nothing happens when the adapter has no listener set.
                adapter.listener?.onItemClick(item)
            }
        }
    }
}
