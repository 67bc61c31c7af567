/*
 * Another stateless do-nothing () -> Unit singleton, interchangeable with any Unit-returning
 * callback.
 */
package ad.core

object NoOpCallback : Function0<Unit> {
    override fun invoke() {

    }
}
