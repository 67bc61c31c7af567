/*
 * Singleton () -> Unit whose invoke does nothing, usable wherever a no-argument callback is
 * required.
 */
package ad.core

internal object NoOpVoidFunction: () -> Unit {
    override fun invoke() {
        // no op
    }

}
