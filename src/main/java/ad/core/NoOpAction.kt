/*
 * Shared stateless singleton callback that does nothing, usable wherever a () -> Unit is expected.
 */
package ad.core

object NoOpAction : Function0<Unit> {
    override fun invoke() {

    }
}
