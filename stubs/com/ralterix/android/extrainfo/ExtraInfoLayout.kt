// Stand-in for the in-house "extra info" module (not served; its server is not either): the
// layout that would list the extra entries of the about screen. Nothing is loaded, so it stays empty.
package com.ralterix.android.extrainfo

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ExtraInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** One entry: its title and the page it opens. */
    data class ExtraInfo(val title: String?, val link: String?)

    init {
        orientation = VERTICAL
    }
}
