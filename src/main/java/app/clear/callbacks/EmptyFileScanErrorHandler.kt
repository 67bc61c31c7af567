package app.clear.callbacks

/**
 * Holds no state, and calling run() has no effect.
 */
internal class EmptyFileScanErrorHandler {
    // Nothing is left to do at this point of the scan.
    fun run() {
    }
}
