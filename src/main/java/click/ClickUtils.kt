package click

import android.view.View

/**
 * Click listeners that drop the clicks coming within [interval] ms of the last accepted one.
 */
object ClickUtils {

    fun throttleClick(view: View, interval: Long, action: (View) -> Unit) {
        var lastClick = 0L
        view.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClick >= interval) {
                lastClick = now
                action(it)
            }
        }
    }

    fun setThrottledClick(view: View, interval: Long, listener: View.OnClickListener) =
        throttleClick(view, interval) { listener.onClick(it) }

    fun click(view: View, interval: Long, action: (View) -> Unit) = throttleClick(view, interval, action)

    fun clickWithDelay(view: View, interval: Long, action: (View) -> Unit) = throttleClick(view, interval, action)

    fun onClick(view: View, interval: Long, action: (View) -> Unit) = throttleClick(view, interval, action)

    fun onDebouncedClick(view: View, interval: Long, action: (View) -> Unit) = throttleClick(view, interval, action)

    fun setThrottledClickListener(view: View, interval: Long, action: (View) -> Unit) =
        throttleClick(view, interval, action)

    fun setSingleClick(view: View, interval: Long, clickAction: (View) -> Unit) =
        throttleClick(view, interval, clickAction)

    fun throttle(view: View, interval: Long, action: (View) -> Unit) = throttleClick(view, interval, action)
}
