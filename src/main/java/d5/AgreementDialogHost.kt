package d5

import ad.core.AdActions

/**
 * A screen that can show the privacy agreement dialog for PrivacyCheckStep.
 */
interface AgreementDialogHost {
    fun showAgreementDialog(privacyAgreeAction: AdActions, shouldShowWxLogin: Boolean)
}
