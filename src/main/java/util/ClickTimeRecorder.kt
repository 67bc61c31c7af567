package util

/**
 * Time of the last tap on a result-page function, for ignoring taps less than a second apart.
 */
object ClickTimeRecorder {
    var lastClickTime: Long = 0L
}
