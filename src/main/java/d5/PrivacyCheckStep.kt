package d5

import android.app.Activity
import ad.core.AdActions
import com.ralterix.android.ad.repository.localcache.AdLocalCache

/**
 * Shows the privacy agreement until it is accepted. Agreeing stores the consent, runs the agree
 * action and goes on with the chain; refusing closes the screen.
 */
class PrivacyCheckStep(private val activity: Activity, private val host: AgreementDialogHost) : Step {
    override fun shouldRun(): Boolean = !AdLocalCache.isPrivacyAgree

    override fun run(chain: StepChain) {
        host.showAgreementDialog(object : AdActions {
            override fun runWhenReady(action: () -> Unit) {
                AdLocalCache.isPrivacyAgree = true
                action()
                chain.next()
            }

            override fun release() {
                activity.finish()
            }
        }, false)
    }
}
