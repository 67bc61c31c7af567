package app.clear.callbacks

import android.widget.TextView
import com.jallenia.clear.ui.activity.NewLoanActivity

/**
 * Writes the chosen loan type into the `TextView` and sets the activity's
 * `calculateOnChange` flag when the choice is "等额本息(每月等额还款)".
 */
internal class LoanTypeTextCallback(
    private val textView: TextView,
    private val activity: NewLoanActivity,
) : (String) -> Unit {
    override fun invoke(text: String) {
        textView.text = text
        // Exact string match: any other choice, including other wording, sets the flag to false.
        activity.calculateOnChange = text == "等额本息(每月等额还款)"
    }
}
