/*
 * Wraps a no-argument lambda in a function object that runs it on each invoke.
 */
package app.feedback

class CallbackFunction(private val callback: () -> Unit) : () -> Unit {
                        override fun invoke() {
                            callback()
                        }
                    }
