package androidx.constraintlayout.core.state

import app.util.ObservableManager
import java.util.Calendar

/** App helpers left under this name by the build tools: cached-list counts and date cut-offs. */
object b_2 {
    /** How many entries ObservableManager holds under key (e.g. "APP_KEY"). */
    @JvmStatic
    fun a(key: String): Int = ObservableManager.instance.getCachedList(key).size

    /** Moves calendar by amount units of field and returns the resulting time in millis. */
    @JvmStatic
    fun b(calendar: Calendar, field: Int, amount: Int): Long {
        calendar.add(field, amount)
        return calendar.timeInMillis
    }
}
