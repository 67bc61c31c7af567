/*
 * Click listener that passes every click to QQClearActivity.onCleanClick for its activity.
 */
package app.clear.callbacks

import android.view.View
import com.jallenia.clear.ui.activity.QQClearActivity

class QQClearClickHandler(private val activity: QQClearActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        QQClearActivity.onCleanClick(activity)
    }
}
