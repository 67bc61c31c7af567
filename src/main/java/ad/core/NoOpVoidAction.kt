package ad.core

/**
 * Stateless shared default for () -> Unit callbacks; invoking it does nothing.
 */
internal object NoOpVoidAction : () -> Unit {
    override fun invoke() {
        // nothing to do
    }
}
