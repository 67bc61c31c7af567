/*
 * Handles clicks by branching on the action code, and casts target and extra to the types that
 * branch needs. Code 0 hands a clean callback and a dialog to RewardDialogUtils. Code 1 checks the
 * loan amount field and then opens LoanResultLibActivity. Code 2 toggles select-all on the clear
 * items of WXClearActivity, which also rebinds or clears its start-clear button. Code 3 and any
 * other code open a file or a video. Each code must be built with the target and extra types it
 * casts to, or the click throws ClassCastException.
 */
package com.ralterix.android.tools.redenvelope

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import click.ClickUtils
import com.csxx.cleanmaster.R
import com.jallenia.clear.adapter.DepthFileAdapter
import com.jallenia.clear.adapter.VideoAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.ui.activity.NewLoanActivity
import com.jallenia.clear.ui.activity.WXClearActivity
import com.ralterix.android.tools.loan.LoanResultLibActivity
import app.util.FileUtils
import format.FileSizeFormatter
import kotlin.jvm.internal.Ref
import app.clear.callbacks.WxClearClickListener
import model.FileItem
import toast.ToastUtil

class ActionClickListener2(val action: Int, val target: Any?, val extra: Any?) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // The Dialog in extra and the no-argument function in target go unchanged to
                // RewardDialogUtils.onDialogClick, along with the clicked view.
                val dialog = extra as Dialog
                val doClean = target as () -> Unit

                RewardDialogUtils.onDialogClick(doClean, dialog, view)
            }
            1 -> {
                // The NewLoanActivity in extra supplies the launch context, the mode flag, the
                // loan term and the interest rate.
                val fragment = extra as NewLoanActivity
                val etLoanAmount = target as EditText?

                if (etLoanAmount?.text.isNullOrEmpty()) {
                    // A null EditText counts as empty too, so the toast shows and no screen opens.
                    ToastUtil.showToast("请填写贷款金额")
                    return
                }

                // The mode argument is 0 when calculateOnChange is set and 1 otherwise, and the
                // amount is the field text parsed as an Int.
                LoanResultLibActivity.startActivity(
                    fragment,
                    if (fragment.calculateOnChange) 0 else 1,
                    etLoanAmount?.text.toString().toInt(),
                    fragment.defaultLoanTerm,
                    fragment.defaultInterestRate.toDouble(),
                    R.layout.activity_loan_result
                )
            }

            2->{
                val activity = target as WXClearActivity
                extra as Ref.BooleanRef
                // While hasSelection is true, select-all clicks change nothing.
                if (activity.hasSelection) {
                    return
                }
                val map = activity.clearItems
                // 可选项（status == 0）是否已全部选中
                var allSelected = true
                // Once an unselected status 0 item is found, allSelected stays false because later
                // entries are skipped. For example, A (status 0, selected), B (status 0,
                // unselected) and C (status 1) give false, and the else branch then selects A and
                // B. An empty map, or one with no status 0 items, leaves allSelected true and
                // takes the deselect path.
                map.entries.forEach { entry ->
                    if (allSelected && entry.value.status == 0) {
                        allSelected = entry.value.selectState == 1
                    }
                }
                if (allSelected) {
                    // Only status 0 items change, and icons are updated only for entries whose
                    // itemView is set.
                    map.entries.forEach { entry ->
                        if (entry.value.status == 0) {
                            entry.value.selectState = 0
                            entry.value.itemView?.findViewById<ImageView>(R.id.but_select)?.setImageResource(R.mipmap.icon_auth_unselect)
                        }
                    }
                    // 取消全选后清除存储空间信息样式
                     activity.updateSizeStyle(0)
                     activity.requireBinding().butSelectAll.setImageResource(R.mipmap.icon_auth_unselect)
                    // 更新按钮
                     activity.requireBinding().tvStartClear.setText(String.format(
                        activity.getString(R.string.qq_clear_body_4),
                        "0MB"))
                     activity.requireBinding().llStartBg.setBackgroundResource(R.drawable.shape_but_grey_qq)
                     activity.requireBinding().qqAdInfoContent.visibility = View.GONE
                     activity.requireBinding().butStartClearRipple.rippling = false
                    // 取消全选后清空点击事件
                     activity.requireBinding().butStartClearRipple.setOnClickListener(null)
                     activity.requireBinding().tvSelectSize.text = ""
                     activity.requireBinding().butStartClearRipple.visibility = View.GONE
                     activity.requireBinding().layoutSizeView.visibility = View.GONE
                } else {
                    var size = 0L
                    map.entries.forEach { entry ->
                        if (entry.value.status == 0) {
                            entry.value.selectState = 1
                            entry.value.itemView?.findViewById<ImageView>(R.id.but_select)?.setImageResource(R.mipmap.icon_auth_select)
                            // Items missing from itemSizes add nothing. For example, A=300 with B
                            // absent gives a size of 300.
                            if (activity.itemSizes.containsKey(entry.key)) {
                                size += activity.itemSizes[entry.key]!!
                            }
                        }
                    }
                    // A negative total is shown as 0, but updateSizeStyle below receives the
                    // unclamped size.
                    val sizeTxt = FileSizeFormatter.formatSize(0, size.coerceAtLeast(0L))
                     activity.updateSizeStyle(size)
                     activity.requireBinding().butSelectAll.setImageResource(R.mipmap.icon_auth_select)
                     activity.requireBinding().tvStartClear.setText(String.format(
                        activity.getString(R.string.qq_clear_body_4),
                        sizeTxt))
                     activity.requireBinding().llStartBg.setBackgroundResource(R.drawable.shape_but_green_qq)
                     activity.requireBinding().qqAdInfoContent.visibility = View.VISIBLE
                    // 重新绑定清理事件
                    ClickUtils.setThrottledClick(activity.requireBinding().butStartClearRipple, 500, WxClearClickListener(1, activity, null))
                     activity.requireBinding().tvSelectSize.text = sizeTxt
                     activity.requireBinding().butStartClearRipple.visibility = View.VISIBLE
                     activity.requireBinding().layoutSizeView.visibility = View.VISIBLE
                     activity.requireBinding().butStartClearRipple.startRipple()
                }
            }
            3->{
                val fileItem = target as FileItem
                val adapter = extra as DepthFileAdapter
                // Opens the FileItem's file with the DepthFileAdapter's context.
                FileUtils.openFile(adapter.context, fileItem.file)
            }
            else ->{
                // This branch runs for any action code other than 0 to 3. If the adapter has no
                // listener, the click does nothing.
                val videoData = target as VideoAdapter
                val videoBean = extra as FileBean
                videoData.listener?.onItemOpen(videoBean)
            }

        }
    }



}
