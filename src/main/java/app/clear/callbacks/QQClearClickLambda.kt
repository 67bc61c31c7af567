package app.clear.callbacks

import android.view.View
import com.jallenia.clear.ui.activity.QQClearActivity

/**
 * The clicked view is ignored, and every click runs the clean button action.
 */
class QQClearClickLambda(private val activity: QQClearActivity) : (View) -> Unit {
    override fun invoke(p1: View) { QQClearActivity.onCleanClick(activity) }
}
