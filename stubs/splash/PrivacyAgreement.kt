// Stand-in for the in-house ad module com.ralterix.android.ad (not served): the privacy-agreement callback of the splash launcher.
// Agreeing records it and starts the splash; refusing closes the splash.
package splash

import ad.core.AdActions
import ads.SplashCallback
import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity
import com.ralterix.android.ad.repository.localcache.AdLocalCache

class PrivacyAgreement(private val activity: SplashAdLauncherActivity) : SplashCallback, AdActions {

    override fun runWhenReady(action: () -> Unit) {
        AdLocalCache.isPrivacyAgree = true
        action()
        activity.startSplash()
    }

    override fun release() {
        activity.finish()
    }
}
