// Stand-in for the in-house ad module (not served): the splash view provider that the app hands to it.
package splash

import android.content.Context
import android.view.View
import android.widget.FrameLayout

interface AdRepository {
    fun createView(context: Context): View
    fun getSplashAdContainer(): FrameLayout
    fun startProgressAnimation()
    fun cancelAnimation()
}
