package ad.core

/**
 * Default error-code handler that ignores the code it receives.
 */
internal object NoOpIntConsumer: (Int) -> Unit {
    override fun invoke(errorCode: Int) {
        // nothing to do
    }

}
