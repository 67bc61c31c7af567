/*
 * Marks the tab at index as current by colouring its text and showing its underline, greys the
 * text of every other tab and hides their lines, then switches the activity's content type.
 */
package app.clear.callbacks

import android.graphics.Color
import android.view.View
import com.jallenia.clear.ui.activity.DocumentActivity

class TabClickListener(
    val activity: DocumentActivity,
    val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        for ((i, textView) in activity.tabTexts.withIndex()) {
            if (i == index) {
                // The colour of the selected text depends on the running package name, and every
                // other package uses the same dark colour.
                if (activity.packageName == "com.csxm.cleanpunchy") {
                    textView.setTextColor(Color.parseColor("#FF24C750"))
                } else {
                    textView.setTextColor(Color.parseColor("#FF333333"))
                }
            } else {
                textView.setTextColor(Color.parseColor("#FF999999"))
            }
        }
        for ((i, lineView) in activity.tabLines.withIndex()) {
            if (i == index) {
                lineView.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps each unselected line's space in the layout instead of removing
                // it.
                lineView.visibility = View.INVISIBLE
            }
        }
        // setupAdapter runs only after currentType is updated, so it sees the newly chosen type.
        activity.currentType = activity.typeNames.get(index).toString()
        activity.setupAdapter()
    }
}
