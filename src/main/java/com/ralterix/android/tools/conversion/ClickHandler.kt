package com.ralterix.android.tools.conversion

import android.view.View
import android.widget.TextView
import com.csxx.cleanmaster.R
import com.jallenia.clear.databinding.ActivityTrashClearBinding
import com.jallenia.clear.dialog.AgreementDialog
import com.jallenia.clear.ui.activity.TrashClearActivity

// Click listener whose behaviour is chosen by mode.
class ClickHandler(
    val mode: Int,
    val target: Any?,
    val argument: Any?
) : View.OnClickListener {

    /**
     * This constructor fixes mode 2, the agreement branch, with the TextView as target and the
     * dialog as argument.
     */
    constructor(dialog: AgreementDialog, textView: TextView) : this(2, textView, dialog)

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                MonetaryUnitFragment.onUnitClick(target as TextView, argument as MonetaryUnitFragment, v)
            }
            1 -> {
                val binding = target as ActivityTrashClearBinding
                val host = argument as TrashClearActivity
                // While the button shows the stop label, a click closes the screen instead of
                // cleaning.
                if (binding.btnClear.text == "停止扫描") {
                    host.finish()
                } else {
                    // Cleaning starts only if at least one item is selected.
                    var hasSelected = false
                    for (bean in host.mList) {
                        if (bean.isSelect) {
                            hasSelected = true
                        }
                    }
                    if (hasSelected) {
                        host.showClearingState()
                        host.handler?.let {
                            // The clean message is delivered 3000 ms later. It is skipped when
                            // handler is null.
                            it.sendMessageDelayed(it.obtainMessage(host.msgTimeout), 3000L)
                        }
                    } else {
                        host.showToast("请至少选中一项再进行垃圾清理")
                    }
                }
            }
            else -> {
                val dialog = argument as AgreementDialog
                // The first click shows a further notice, the second one confirms
                if (dialog.noticeShown) {
                    // cancelCallback is cleared after it runs, so a repeat click before dismissal
                    // cannot invoke it twice.
                    dialog.cancelCallback?.invoke()
                    dialog.cancelCallback = null
                    dialog.dismiss()
                } else {
                    dialog.noticeShown = true
                    (target as TextView).text = dialog.mContext?.getString(R.string.agreement_dialog_context8)
                }
            }
        }
    }
}
