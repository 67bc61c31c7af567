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
    /**
     * Mode fixes the expected types of target and argument. A mismatch throws ClassCastException.
     */
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                MonetaryUnitFragment.onInputClick(target as EditText, argument as TextView, v)
            }
            1 -> {
                BannerAdapter.b(target as BannerAdapter<*, *>, argument as RecyclerView.ViewHolder, v)
            }
            2 -> {
                val binding = target as ActivityTrashClearBinding
                val host = argument as TrashClearActivity
                // The icon is toggled first, and its new state chooses the branch.
                binding.selectAllIcon.isSelected = !binding.selectAllIcon.isSelected
                if (binding.selectAllIcon.isSelected) {
                    // Select every file and sum up their sizes
                    host.selectedSize = 0L
                    host.selectedPositions.clear()
                    // The size and positions restart from empty, so pressing select-all again does
                    // not double count. For example, files of 1 MB and 2 MB give "清理" plus the
                    // 2-decimal format of 3 MB.
                    for (bean in host.mList) {
                        host.selectedSize += bean.size
                        bean.selected = true
                        host.selectedPositions.add(host.mList.indexOf(bean))
                    }
                    binding.sizeText.text = "清理" + FileSizeFormatter.format(2, host.selectedSize)
                    binding.actionButton.text = "清理" + FileSizeFormatter.format(2, host.selectedSize)
                } else {
                    host.selectedSize = 0L
                    // Deselecting also clears cleanedSize, not only the selection.
                    host.cleanedSize = 0L
                    binding.sizeText.text = "0.00MB"
                    for (bean in host.mList) {
                        bean.selected = false
                    }
                    host.selectedPositions.clear()
                    binding.actionButton.text = "清理0.0B"
                }
                // A full refresh is used because every item's selected flag may have changed.
                host.mAdapter.notifyDataSetChanged()
            }
            3 -> {
                val dialog = target as Dialog
                // The dialog is dismissed before the callback runs. A null callback only
                // dismisses.
                dialog.dismiss()
                @Suppress("UNCHECKED_CAST")
                (argument as (() -> Unit)?)?.invoke()
            }
            else -> {
                // Any mode outside 0–3 is treated as a document click. Nothing happens when no
                // file listener is set.
                val adapter = target as DocumentAdapter
                val item = argument as FileBean
                adapter.fileClickListener?.onFileClick(item)
            }
        }
    }
}
