/*
 * Singleton callback whose invoke does nothing; pass it where a Function0 is required but no
 * action should follow.
 */
package com.jallenia.clear.ui.fragment

object NoOpAction2 : Function0<Unit> {
    override fun invoke() {

    }
}
