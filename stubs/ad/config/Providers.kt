// Stand-in for the in-house ad module (not served): the provider interfaces that the app implements for it
// (ad slot ids, SDK keys and app name, the reward-video tip view).
package ad.config

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

interface UserRepository {
    fun getStringOne(): String
    fun getStringTwo(): String
    fun getStringThree(): String
    fun getStringFour(): String
    fun getStringFive(): String
    fun getStringSix(): String
}

interface ConfigService {
    fun getPrimaryKey(): String
    fun getSecondaryKey(): String
    fun getAppName(): String
}

interface CacheRepository {
    fun createView(inflater: LayoutInflater): FrameLayout
    fun setTipText(view: View)
}
