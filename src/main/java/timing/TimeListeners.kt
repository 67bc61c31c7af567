package timing

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The listeners that app.clock.TimeTickReceiver calls on each minute tick and date change.
 */
object TimeListeners {
    interface Listener {
        fun onTimeTick()
        fun onDateChanged()
    }

    val listeners = CopyOnWriteArrayList<Listener>()
}
