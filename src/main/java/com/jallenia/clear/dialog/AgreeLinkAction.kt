/*
 * Action that does nothing when invoked; passed to buildAgreementText.
 */
package com.jallenia.clear.dialog

object AgreeLinkAction : () -> Unit {
    override fun invoke() {}
}
