/*
 * Forwards the system's minute-tick and date-change broadcasts to every listener in TimeListeners;
 * other actions and a null intent are ignored.
 */
package app.clock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import timing.TimeListeners

class TimeTickReceiver : BroadcastReceiver() {

  override fun onReceive(context: Context?, intent: Intent?) {
    when (intent?.action) {
      Intent.ACTION_TIME_TICK -> TimeListeners.listeners.forEach { it.onTimeTick() }
      Intent.ACTION_DATE_CHANGED -> TimeListeners.listeners.forEach { it.onDateChanged() }
    }
  }
}
