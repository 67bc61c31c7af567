/*
 * Counts ticks on the main thread. start launches a coroutine ticker and hands each tick to the
 * tick listeners; once a count other than -1 is reached, it stops and calls the finish listeners.
 * Ticks begin at initialDelay and step by one toward count. close, which bindToLifecycle also runs
 * on ON_DESTROY, cancels the scope so that start works again.
 */
package app.interval

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.interval.IntervalState.STATE_ACTIVE
import app.interval.IntervalState.STATE_IDLE
import androidx.lifecycle.LifecycleEventObserver
import java.io.Closeable
import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.TickerMode
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

class Interval(
  private val count: Long,
  private val unit: TimeUnit,
  private val initialDelay: Long,
) : Serializable, Closeable {
  /**
   * This is the tick period in units of unit: with SECONDS it is 1000 ms, while with MICROSECONDS
   * it converts to 0 ms.
   */
  private val interval: Long = 1L
  /**
   * This converts to 0 ms, so the first tick fires at once.
   */
  private val delay: Long = 0
  private var tick: Long = initialDelay
  var job: CoroutineScope? = null
  private var state: IntervalState = STATE_IDLE
  val tickListeners = ArrayList<(Interval, Long) -> Unit>()
  val finishListeners = ArrayList<(Interval, Long) -> Unit>()

  /** Adds a listener called with the tick on every tick. */
  fun subscribe(block: (Long) -> Unit): Interval {
    tickListeners.add { _, tick -> block(tick) }
    return this
  }

  /** Adds a listener called with the last tick when the count is reached. */
  fun finish(block: (Long) -> Unit): Interval {
    finishListeners.add { _, tick -> block(tick) }
    return this
  }

  fun bindToLifecycle(lifecycleOwner: LifecycleOwner) {
    val lifeEvent = Lifecycle.Event.ON_DESTROY
    val observe = {
      lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == lifeEvent) close() })
    }
    // lifecycle observers have to be added on the main thread
    if (Looper.myLooper() == Looper.getMainLooper()) {
      observe()
    } else {
      Handler(Looper.getMainLooper()).post { observe() }
    }
  }

  fun start() {
    if (state == STATE_ACTIVE) {
      return
    }
    state = STATE_ACTIVE
    // The tick is reset on every start, so a restarted interval counts from initialDelay again.
    tick = initialDelay
    val initialDelayMs = unit.toMillis(delay)
    val job = CoroutineScope(Dispatchers.Main).also { this.job = it }
    job.launch {
      val intervalMs = unit.toMillis(interval)
      require(intervalMs >= 0) { "Expected non-negative delay, but has $intervalMs ms" }
      require(initialDelayMs >= 0) {
        "Expected non-negative initial delay, but has $initialDelayMs ms"
      }
      // FIXED_DELAY times each period from when the last tick was taken, so slow listeners push
      // later ticks back.
      val ticker = ticker(intervalMs, initialDelayMs, mode = TickerMode.FIXED_DELAY)
      try {
      for (time in ticker) {
        tickListeners.forEach {
          it(this@Interval, tick)
        }
        if (count != -1L && tick == count) {
          this@Interval.job?.cancel()
          state = STATE_IDLE
          finishListeners.forEach {
            it(this@Interval, tick)
          }
        }
        // counts down when the start value lies above the end count
        tick = if (count != -1L && initialDelay > count) {
          tick - 1
        } else {
          tick + 1
        }
        SystemClock.elapsedRealtime()
      }
      } finally {
        ticker.cancel()
      }
    }
  }

  override fun close() {
    // Calling close on an idle interval does nothing.
    if (state != STATE_IDLE) {
      job?.cancel()
      state = STATE_IDLE
    }
  }
}
