package click

import android.view.View

// View forms of ClickUtils.throttleClick: the listener drops clicks within the interval (ms) of
// the last accepted one.

fun View.clicks(interval: Long, action: (View) -> Unit) = ClickUtils.throttleClick(this, interval, action)

fun View.click(interval: Long, action: (View) -> Unit) = ClickUtils.throttleClick(this, interval, action)

fun View.clickWithTrigger(interval: Long, action: (View) -> Unit) = ClickUtils.throttleClick(this, interval, action)

fun View.clickNoRepeat(interval: Long, action: (View) -> Unit) = ClickUtils.throttleClick(this, interval, action)

fun View.onClick(debounceTime: Long, action: (View) -> Unit) = ClickUtils.throttleClick(this, debounceTime, action)

fun View.throttleClick(interval: Long, action: (View) -> Unit) = ClickUtils.throttleClick(this, interval, action)

fun View.setSafeClick(interval: Long, action: (View) -> Unit) = ClickUtils.throttleClick(this, interval, action)

fun View.setDebounceClick(interval: Long, action: (View) -> Unit) = ClickUtils.throttleClick(this, interval, action)

fun View.setOnSingleClick(interval: Long, action: (View) -> Unit) = ClickUtils.throttleClick(this, interval, action)
