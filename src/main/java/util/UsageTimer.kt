package util

/**
 * Start of the current foreground session in ms (0 while none is timed); UsageTimeObserver adds
 * each session to the stored total use time.
 */
object UsageTimer {
    @Volatile
    var startTime: Long = 0L
}
