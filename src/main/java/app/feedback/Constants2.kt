/*
 * Holds a zero constant and a lazily created yyyy-MM-dd date formatter.
 */
package app.feedback

import java.text.SimpleDateFormat
import java.util.Locale

object Constants2 {

    const val ZERO = 0
    private val dateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.CHINA) }
}
