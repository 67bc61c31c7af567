/*
 * Click handler that closes the result activity, ignoring which view was clicked.
 */
package app.clear.callbacks

import android.view.View
import com.jallenia.clear.ui.activity.ResultActivity

class ResultFinishLambda(private val activity: ResultActivity) : (View) -> Unit {
    override fun invoke(p1: View) { activity.finish() }
}
