/*
 * Interval switches between STATE_ACTIVE and STATE_IDLE as it starts and closes.
 */
package app.interval

enum class IntervalState {
  STATE_ACTIVE, STATE_IDLE, STATE_PAUSE
}
