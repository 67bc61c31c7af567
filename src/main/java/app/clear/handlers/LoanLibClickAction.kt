/*
 * Click handler that ignores the clicked view and opens LoanLibActivity from the fragment's
 * context, passing null.
 */
package app.clear.handlers

import android.view.View
import com.jallenia.clear.ui.fragment.MainFragment
import com.ralterix.android.tools.loan.LoanLibActivity

class LoanLibClickAction(private val fragment: MainFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        LoanLibActivity.startActivity(fragment.requireContext(), null)
    }
}
