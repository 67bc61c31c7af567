package style

import android.graphics.Typeface
import android.widget.TextView

/** The channel-specific look of a call-to-action text: bold. */
object TextViewStyler {
    fun applyStyle(textView: TextView) {
        textView.setTypeface(textView.typeface, Typeface.BOLD)
    }
}
