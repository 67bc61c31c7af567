/*
 * Routes list clicks to one of three cleaning screens, chosen by the `kind` constructor value, and
 * casts the untyped `target` to that screen's activity. Child clicks toggle a big-file row's
 * selection. Item clicks with kind 2 toggle a folder path in the adapter's selected set and keep
 * the clean button in step with it. Any other kind opens the tapped duplicate-file entry in an
 * external viewer. `target` must be the activity that the taken branch expects, or the cast throws
 * ClassCastException.
 */
package com.ralterix.android.tools.calendar

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider


import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.clear.ui.activity.BigFileClearActivity
import com.jallenia.clear.ui.activity.KeyEmptyFolderScanActivity
import com.jallenia.clear.ui.activity.RepeatFileClearActivity
import com.csxx.cleanmaster.R
import com.permissionx.guolindev.request.InvisibleFragment

import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener


import toast.ToastUtil

import java.io.File

class FileListClickHandler(val kind: Int, val target: Any) : OnItemChildClickListener, OnItemClickListener {
    /**
     * Casts to BigFileClearActivity whatever `kind` is. The adapter position `i` must equal the
     * index in `bigFiles`, because the flag is flipped on that list's item. Only that one row is
     * redrawn.
     */
    override fun onItemChildClick(p: BaseQuickAdapter<*, *>, obj: View, i: Int) {
        val activity = target as BigFileClearActivity
        val item = activity.bigFiles[i]
        item.isSelect = !item.isSelect
        activity.fileAdapter.notifyItemChanged(i)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        when (kind) {
            2 -> {
                val activity = target as KeyEmptyFolderScanActivity
                // Contains-then-remove-or-add makes each tap a toggle. The add casts to String, so
                // the adapter data in this branch must be path strings.
                if (activity.getAdapter().selected.contains(adapter.data[i])) {
                    activity.getAdapter().selected.remove(adapter.data[i])
                } else {
                    activity.getAdapter().selected.add(adapter.data[i] as String)
                }
                adapter.notifyItemChanged(i)
                // The button state follows the set after the toggle. Selecting one path makes it
                // clickable in the delete colour, and deselecting that path greys it out again.
                // `into` reapplies the shape so the new colour shows; if `shapeBuilder` is null,
                // only clickability changes.
                if (activity.getAdapter().selected.isEmpty()) {
                    val binding = activity.binding
                    binding.stvClean.isClickable = false
                    binding.stvClean.shapeBuilder?.solidColor = Color.parseColor("#CCCCCC")
                    binding.stvClean.shapeBuilder?.into(binding.stvClean)
                } else {
                    val binding = activity.binding
                    binding.stvClean.isClickable = true
                    binding.stvClean.shapeBuilder?.solidColor = ContextCompat.getColor(activity, R.color.delete_button_color)
                    binding.stvClean.shapeBuilder?.into(binding.stvClean)
                }
            }
            else -> {
                val activity = target as RepeatFileClearActivity
                val fileInformation = activity.mFileInformationList[i]
                // Any failure, such as a path outside the provider's roots or no app able to view
                // the file, is caught and reported with a toast instead of crashing.
                try {
                    var filetype = "*/*"
                    val fname = fileInformation.fileName
                    if (fname.endsWith("png", true) || fname.endsWith("jpg", true) || fname.endsWith("gif", true)) {
                        filetype = "image/*"
                    } else if (fname.endsWith("mp4", true)) {
                        filetype = "video/*"
                    }
                    val intent = Intent(Intent.ACTION_VIEW)
                    val file = File(fileInformation.fileFrom)
                    // The authority string must match the FileProvider declared for this package.
                    // The URI is built from `fileFrom`, not from the display name.
                    val uri: Uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileProvider", file)
                    intent.setDataAndType(uri, filetype)
                    // The read grant lets the viewing app open the content URI.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    ToastUtil.show("打开文件失败!")
                }
            }
        }
    }
}
