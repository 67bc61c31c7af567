/*
 * A click handler in which only the no-selection case acts. When hasSelection is true the click
 * does nothing here, and the clicked view is never used.
 */
package app.clear.callbacks

import ad.core.AdLoaders
import android.view.View
import com.jallenia.clear.ui.activity.WXClearActivity

/**
 * 微信清理按钮点击回调。
 *
 * hasSelection 为 false 时请求广告，并把 MultiActionLambda(0) 作为后续回调传入。
 */
class WXClearClickLambda(
    private val activity: WXClearActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!activity.hasSelection) {
            AdLoaders.loadRewardAd(activity, onReward = MultiActionLambda(0, activity))
        }
    }
}
