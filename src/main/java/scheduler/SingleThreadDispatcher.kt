/*
 * Exposes one shared INSTANCE, created by passing 1 to the a_2 base constructor.
 */
package scheduler

import d4.a_2

class SingleThreadDispatcher(threadCount: Int): a_2(threadCount) {

    companion object {
        @JvmField
        val INSTANCE = SingleThreadDispatcher(1)
    }
}
