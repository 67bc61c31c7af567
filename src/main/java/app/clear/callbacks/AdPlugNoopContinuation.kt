package app.clear.callbacks

// Called when the ad-plug clean flow hands over its throwable; nothing is done with it.
class AdPlugNoopContinuation {
    /**
     * The body is empty, so a throwable handed here is neither logged nor rethrown.
     */
    fun execute() {
    }
}
