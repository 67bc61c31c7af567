/*
 * Handles clicks with three behaviours picked by the action code. Code 0 forwards a clean callback
 * and a dialog to RewardDialogUtils.onDialogActionClick. Code 1 launches WXClearDepthActivity from
 * WXClearActivity and then dismisses the QQClearDialog. Any other code opens a FileItem's file
 * with the DepthImageAdapter's context.
 */
package com.ralterix.android.tools.redenvelope

import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.view.View
import com.jallenia.clear.adapter.DepthImageAdapter
import com.jallenia.clear.dialog.QQClearDialog
import com.jallenia.clear.ui.activity.WXClearActivity
import com.jallenia.clear.ui.activity.WXClearDepthActivity
import app.util.FileUtils
import model.FileItem

class DepthClickListener(val action: Int, val target: Any?, val extra: Any?) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val dialog = extra as Dialog
                val doClean = target as () -> Unit

                RewardDialogUtils.onDialogActionClick(doClean, dialog, view)
            }
            1 ->{
                val activity = target as WXClearActivity
                val dialog = extra as QQClearDialog
                val intent = Intent(activity, WXClearDepthActivity::class.java)
                // The adType extra is the literal string "null", not a null value.
                intent.putExtra("adType", "null")
                activity.startActivity(intent)
                dialog.dismiss()
            }
            else -> {
                val fileItem = target as FileItem
                // The adapter is used only for its context, and the path is logged before the file
                // is opened.
                val adapter = extra as DepthImageAdapter
                val path = fileItem.file
                Log.d("TAG", "convert: $path")
                FileUtils.openFile(adapter.context, fileItem.file)
            }
        }
    }
}
