/*
 * Dispatches clicks for several screens through one View.OnClickListener, choosing the behaviour
 * from the integer action and casting the two untyped payloads to match it. Action 0 passes the
 * click to TrafficRestrictionFragment.onResultClick, 1 toggles select-all on an MFQQClearActivity,
 * 2 opens a repayment-type dialog for a NewLoanActivity, and any other value toggles a
 * BigFileBean's selection. A caller must pair primary and secondary with the right action, or the
 * casts throw ClassCastException.
 */
package com.ralterix.android.tools.widget.traffic

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.clear.callbacks.LoanTypeTextCallback
import click.ClickUtils
import com.jallenia.clear.adapter.BigFileAdapter
import com.jallenia.clear.bean.BigFileBean
import com.jallenia.clear.ui.activity.ClearClickAction
import com.jallenia.clear.ui.activity.MFQQClearActivity
import com.jallenia.clear.ui.activity.NewLoanActivity
import com.csxx.cleanmaster.R
import com.didichuxing.doraemonkit.util.LogUtils
import com.ralterix.android.tools.network.model.TrafficRestrictionResult
import dialog.DialogUtils
import format.FileSizeFormatter
import kotlin.jvm.internal.Ref

class MultiActionClickListener(val action: Int, val primary: Any, val secondary: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                TrafficRestrictionFragment.onResultClick(primary as TrafficRestrictionResult, secondary as TrafficRestrictionFragment, view)
            }
            1 -> {
                val activity = primary as MFQQClearActivity
                val isSelectAll = secondary as Ref.BooleanRef


                    // Selection changes are ignored while a clear is in progress.
                    if (!activity.isClearing) {
                        // 是否存在未选中的可清理项
                        val hasUnselected = activity.clearItems.entries.any { it.value.status == 0 && it.value.selected != 1 }
                        if (hasUnselected) {
                            // 全选前
                            var allSize: Long = 0
                            activity.clearItems.filter { it.value.status == 0 }.forEach {
                                it.value.selected = 1 // 设置为全选
                                it.value.itemView?.findViewById<ImageView>(R.id.but_select)?.setImageResource(R.mipmap.icon_auth_select) // 更新ImageView的资源

                                // Only keys present in selectedSizes add to the total, so sizes of
                                // 100 and 250 plus one key with no entry give 350.
                                if (activity.selectedSizes.containsKey(it.key)) {
                                    allSize += activity.selectedSizes[it.key]!!
                                }
                            }
                            FileSizeFormatter.formatSize(0, allSize.coerceAtLeast(0L))
                            activity.updateSizeText(allSize)

                            // 全选
                            activity.getBinding().backImage.setImageResource(R.mipmap.icon_auth_select)
                            // The clear button gets a 500 ms throttled listener and is shown,
                            // while the deselect branch removes the listener and hides it, keeping
                            // the two states in step.
                            ClickUtils.setThrottledClickListener(activity.getBinding().butStartClearRipple, 500L, ClearClickAction(activity))
                            activity.getBinding().butStartClearRipple.visibility = View.VISIBLE

                        } else {

                            //1.清除选中的， 设置默认数据
                            activity.clearItems.filter { it.value.status == 0 }.forEach {
                                it.value.selected = 0
                                it.value.itemView?.findViewById<ImageView>(R.id.but_select)?.setImageResource(R.mipmap.icon_auth_unselect) // 更新ImageView的资源
                            }
                            // Deselecting everything resets the displayed total to zero.
                            activity.updateSizeText(0L)

                            //2.设置未选中图标， 移除清理按钮点击并隐藏
                            activity.getBinding().backImage.setImageResource(R.mipmap.icon_auth_unselect)
                            activity.getBinding().butStartClearRipple.setOnClickListener(null)
                            activity.getBinding().butStartClearRipple.visibility = View.GONE
                        }

                }
            }
            2 -> {
                val requestCode = NewLoanActivity.requestCode
                val newLoanActivity = primary as NewLoanActivity
                // The dialog gets the two option labels and a title, and its callback is built
                // from the TextView passed as secondary together with the activity.
                DialogUtils.showLoanTypeDialog(newLoanActivity, listOf("等额本息(每月等额还款)", "等额本金(每月递减还款)"), "还款方式", LoanTypeTextCallback(secondary as TextView, newLoanActivity))
            }
            else -> {
                val bigFileBean = primary as BigFileBean
                val adapter = secondary as BigFileAdapter
                // Flips the bean's flag and copies it to the clicked view's selected state before
                // telling the adapter's listener, a call that is skipped when the listener is
                // null.
                bigFileBean.isSelect = !bigFileBean.isSelect
                view.isSelected = bigFileBean.isSelect
                adapter.listener?.onOpen(bigFileBean)
                LogUtils.d("-------------")

            }
        }
    }

}
