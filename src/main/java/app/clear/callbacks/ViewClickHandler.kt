/*
 * Dispatches a view click by `kind`. Kind 0 opens a repayment-years picker on the loan activity.
 * Any other kind forwards the bound big-file item to the adapter's listener.
 */
package app.clear.callbacks

import android.view.View
import android.widget.TextView
import com.jallenia.clear.adapter.BigFileAdapter
import com.jallenia.clear.bean.BigFileBean
import com.jallenia.clear.ui.activity.NewLoanActivity
import dialog.DialogUtils
import listener.LoanTypeSelectListener

class ViewClickHandler(
    val kind: Int,
    val target: Any,
    val extra: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as NewLoanActivity
                // The options run from 5 to 30 years in 5-year steps, and each label gives
                // years×12 months, for example 20年 is 240个月.
                val list = listOf(
                    "5年(60个月)",
                    "10年(120个月)",
                    "15年(180个月)",
                    "20年(240个月)",
                    "25年(300个月)",
                    "30年(360个月)"
                )
                // For this kind, `extra` must be a TextView. It is handed to the listener together
                // with the activity.
                DialogUtils.showLoanTypeDialog(
                    activity,
                    list,
                    "还款年数",
                    LoanTypeSelectListener(1, extra as TextView, activity)
                )
            }
            else -> {
                val adapter = target as BigFileAdapter
                // `extra` must be the BigFileBean bound to the clicked row. If the adapter's
                // listener is null, the click does nothing.
                val item = extra as BigFileBean
                adapter.listener?.onSelect(item)
            }
        }
    }
}
