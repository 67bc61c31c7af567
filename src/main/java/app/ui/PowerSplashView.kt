/*
 * Provides the splash screen layout through data binding. createView inflates it, and only then
 * can the ad container and the progress animation be used. Those methods read the lateinit binding
 * and throw UninitializedPropertyAccessException if createView has not run. cancelAnimation alone
 * checks first, because it may be called before any animation has started.
 */
package app.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.jallenia.clear.databinding.ActivityPowerSplashBinding
import com.csxx.cleanmaster.R
import splash.AdRepository

class PowerSplashView : AdRepository {

    private lateinit var mDataBinding: ActivityPowerSplashBinding
    private lateinit var mObjectAnimator: ObjectAnimator

    override fun createView(context: Context): View {
        mDataBinding = DataBindingUtil.inflate<ActivityPowerSplashBinding>(
            LayoutInflater.from(context),
            R.layout.activity_power_splash,
            null,
            false,
            DataBindingUtil.getDefaultComponent()
        )!!
        return mDataBinding.root
    }

    override fun getSplashAdContainer(): FrameLayout {
        return mDataBinding.splashAdContainer
    }

    override fun startProgressAnimation() {
        // The progress bar fills from 0 to 100 over 5 seconds and restarts endlessly until
        // cancelAnimation is called. A second call replaces the field without cancelling the
        // earlier animator.
        mObjectAnimator = ObjectAnimator.ofInt(mDataBinding.progressBar, "progress", 0, 100).apply {
            duration = 5000
            repeatCount = ObjectAnimator.INFINITE
            start()
        }

        mDataBinding.progressBar.post {
        }
    }

    override fun cancelAnimation() {
        // This guard makes cancelling before startProgressAnimation a no-op instead of a crash.
        if (::mObjectAnimator.isInitialized) {
            mObjectAnimator.cancel()
        }
    }
}
