package com.ralterix.android.tools.common

import android.view.View

/**
 * Sets a click listener that ignores a further click within [delay] ms of the last one it took.
 */
fun <T : View> T.clickDelay(delay: Long = 500L, block: (T) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClick >= delay) {
            lastClick = now
            @Suppress("UNCHECKED_CAST")
            block(it as T)
        }
    }
}

/** Same as [View.clickDelay], with the view passed as an argument. */
@JvmName("clickDelayOf")
fun <T : View> clickDelay(view: T, delay: Long = 500L, block: (T) -> Unit) = view.clickDelay(delay, block)
