/*
 * Action that does nothing when invoked; AgreementDialog's primary layout passes it to
 * buildAgreementText.
 */
package com.jallenia.clear.dialog

object FullVersionLinkAction : () -> Unit {
    override fun invoke() {}
}
