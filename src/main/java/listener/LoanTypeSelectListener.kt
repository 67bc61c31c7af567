package listener

import android.widget.TextView
import com.jallenia.clear.ui.activity.NewLoanActivity

/**
 * Writes the choice made in the loan dialog into [textView]; kind 1 is the loan term, so "20年(240个月)"
 * also sets the activity's term to 20 years.
 */
class LoanTypeSelectListener(
    private val kind: Int,
    private val textView: TextView,
    private val activity: NewLoanActivity,
) : (String) -> Unit {
    override fun invoke(text: String) {
        textView.text = text
        when (kind) {
            1 -> activity.defaultLoanTerm = text.substringBefore("年").toInt()
        }
    }
}
