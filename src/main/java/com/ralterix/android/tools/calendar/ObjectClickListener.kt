/*
 * Handles clicks for back buttons, dialogs and the two file-shredding screens, using an integer
 * type and a target typed as Any. Every branch casts the target to the class its code expects. The
 * big-file branch checks that at least one file is selected, then builds and shows a delete
 * confirmation dialog in place. The else branch does the same check on DestroyFileFragment but
 * asks DialogUtils for the dialog instead.
 */
package com.ralterix.android.tools.calendar

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.csxx.cleanmaster.R
import com.jallenia.clear.ui.activity.BigFileClearActivity
import com.jallenia.clear.ui.activity.FreeApkClearActivity
import com.jallenia.clear.ui.activity.NoticeCenterActivity
import com.jallenia.clear.ui.activity.ResultActivity
import com.jallenia.clear.ui.fragment.DestroyFileFragment
import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.tools.device.DeviceDetailsActivity
import com.ralterix.android.tools.netlib.PingLibActivity
import com.ralterix.android.tools.webutil.ViewClickHandler
import dialog.DismissClickListener
import dialog.DialogUtils
import toast.ToastUtil

class ObjectClickListener(
    val type: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> FestivalAndSolarTermActivity.onSolarTermTabClicked(target as FestivalAndSolarTermActivity, view)
            1 -> DeviceDetailsActivity.onBackClicked(target as DeviceDetailsActivity, view)
            2 -> PingLibActivity.onBackClicked(target as PingLibActivity, view)
            3 -> (target as BigFileClearActivity).let { ac ->
                // 判断是否有选中的文件
                if (!ac.bigFiles.any { it.isSelect }) {
                    // This prompt appears only when no big file is selected, and nothing is
                    // deleted.
                    ToastUtil.show("请选择需要粉碎的内容")
                } else {
                    val confirmCallback = BigFileClearActivity.DeleteSelectedAction(ac)
                    val dialogView = LayoutInflater.from(ac).inflate(R.layout.app_destroy_file_dialog, null)
                    val cancelView = dialogView.findViewById<TextView>(R.id.tv_cancel)
                    val confirmView = dialogView.findViewById<TextView>(R.id.tv_confirm)
                    dialogView.findViewById<TextView>(R.id.tv_name).setText("文件删除")
                    val content = SpannableString("文件将会彻底删除，请确认无用后再操作，避免重要数据丢失!")
                    // Highlight "彻底删除" in red
                    content.setSpan(ForegroundColorSpan(Color.RED), 4, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    dialogView.findViewById<TextView>(R.id.tvContent).setText(content)
                    val dialog = Dialog(ac)
                    dialog.setContentView(dialogView)
                    // The window background is replaced after show with a transparent drawable, so
                    // only the inflated layout is drawn and not the default dialog frame.
                    dialog.show()
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // Both buttons are wired after the dialog exists, since each listener is given
                    // the dialog. Confirm pairs it with DeleteSelectedAction bound to this
                    // activity.
                    cancelView.setOnClickListener(ViewClickHandler(dialog, 5))
                    confirmView.setOnClickListener(DismissClickListener(dialog, confirmCallback))
                }
            }
            4 -> (target as FreeApkClearActivity).finish()
            // Any DialogFragment subclass works here, because only dismiss is called.
            5 -> (target as DialogFragment).dismiss()
            6 -> (target as NoticeCenterActivity).finish()
            7 -> (target as ResultActivity).onBackPressed()
            else -> (target as DestroyFileFragment).let { fragment ->
                if (fragment.selectedFiles.size < 1) {
                    // 如果选中的文件数量小于1，显示提示信息
                    ToastUtils.showShort("请选择需要粉碎的内容")
                } else {
                    // The confirm dialog is reached only with at least one selected file. It uses
                    // the fragment's attached context and a callback instance created on this
                    // fragment.
                    DialogUtils.showDestroyFileDialog(
                        fragment.requireContext(), fragment.DestroyConfirmCallback())
                }
            }
        }
    }
}
