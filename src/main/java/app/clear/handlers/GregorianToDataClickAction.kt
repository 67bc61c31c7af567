/*
 * Click handler that ignores the clicked view and opens GregorianToDataActivity from the
 * fragment's context, passing null.
 */
package app.clear.handlers

import android.view.View
import com.jallenia.clear.ui.fragment.MainFragment
import com.ralterix.android.tools.calendar.GregorianToDataActivity

class GregorianToDataClickAction(private val fragment: MainFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        GregorianToDataActivity.startActivity(fragment.requireContext(), null)
    }
}
