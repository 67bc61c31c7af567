package app.clear.callbacks

import android.view.View
import com.jallenia.clear.ui.activity.WXClearActivity
import ad.core.AdLoaders

class WXClearClickListener(private val activity: WXClearActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        // Does nothing while a selection exists; otherwise reward ad 10 is loaded first.
        if (activity.hasSelection) return
        AdLoaders.loadRewardAd(10, activity, null, MultiActionLambda(0, activity), null)
    }
}
