// Stand-in for the in-house ad module com.ralterix.android.ad (not served): the splash launcher activity.
// It asks for the privacy agreement through the subclass, then runs the splash ad through
// AdLoaders.startSplashAd and goes on to the subclass's main intent when the ad closes or the
// splash timeout passes. Its view is a plain container built in code.
package com.ralterix.android.ad.core.splash

import ad.core.AdLoaders
import ads.SplashCallback
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import splash.PrivacyAgreement

abstract class SplashAdLauncherActivity : AppCompatActivity() {

    private lateinit var adContainer: FrameLayout
    private val handler = Handler(Looper.getMainLooper())
    private var leaving = false

    abstract fun getMainIntent(): Intent

    /** Seconds the splash waits for its ad before going on. */
    abstract fun getSplashTimeout(): Int

    abstract fun showAgreementDialog(callback: SplashCallback, ifAgreePrivacy: Boolean)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdLocalCache.attach(this)
        adContainer = FrameLayout(this)
        setContentView(adContainer)
        if (AdLocalCache.isPrivacyAgree) {
            startSplash()
        } else {
            showAgreementDialog(PrivacyAgreement(this), AdLocalCache.isPrivacyAgree)
        }
    }

    /** Called once the user has agreed (or had agreed before). */
    fun startSplash() {
        handler.postDelayed({ goMain() }, getSplashTimeout() * 1000L)
        AdLoaders.startSplashAd(this, adContainer, onAdLoaded = {}, onAdClose = { goMain() })
    }

    private fun goMain() {
        if (leaving || isFinishing) return
        leaving = true
        handler.removeCallbacksAndMessages(null)
        startActivity(getMainIntent())
        finish()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
