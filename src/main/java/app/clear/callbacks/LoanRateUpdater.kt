/*
 * Shows the chosen rate text and parses the number inside its parentheses into the activity's
 * default interest rate.
 */
package app.clear.callbacks

import android.widget.TextView
import com.jallenia.clear.ui.activity.NewLoanActivity

class LoanRateUpdater(
    private val rateView: TextView,
    private val activity: NewLoanActivity,
) : (String) -> Unit {
    override fun invoke(text: String) {
        rateView.text = text
        val start = text.indexOf("(")
        val end = text.lastIndexOf(")")
        // The character just before ")" is dropped, so "Rate (4.9%)" gives 4.9. A missing ")" or a
        // non-numeric remainder throws.
        val rate = text.substring(start + 1, end - 1).toFloat()
        activity.defaultInterestRate = rate
    }
}
