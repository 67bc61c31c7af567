/*
 * Acts as both a View.OnClickListener and a (View) -> Unit, with invoke forwarding to onClick so
 * both paths behave the same. Target and payload are cast according to kind.
 */
package app.clear.callbacks

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import ad.core.AdLoaders
import model.CleanItem
import com.jallenia.clear.ui.activity.WXClearActivity
import com.csxx.cleanmaster.R

/**
 * Kind 0 toggles one item's selection in WXClearActivity. Kind 1 starts the clean of WXClearActivity.
 * Any other kind dismisses a Dialog and runs an optional callback.
 */
class WxClearClickListener (private val kind:Int, private val target:Any, private val payload:Any?) : View.OnClickListener, (View) -> Unit {
    override fun invoke(v: View) = onClick(v)

    override fun onClick(view: View?) {
        when (kind){
            1 -> {
                val activity = target as WXClearActivity
                // While hasSelection is true, this kind returns without loading the reward ad.
                if (activity.hasSelection) return
                AdLoaders.loadRewardAd(activity, onReward = MultiActionLambda(0, activity))
            }
            0 -> {
                val binding = target as WXClearActivity
                if (binding.hasSelection) {
                    return
                }
                val item: CleanItem = payload as CleanItem
                // Only state 1 counts as selected, and any other value becomes 1. The icon swap
                // follows the new state, and the view must be an ImageView.
                if (item.selectState == 1) {
                    item.selectState = 0
                    (view as ImageView).setImageResource(R.mipmap.icon_auth_unselect)
                } else {
                    item.selectState = 1
                    (view as ImageView).setImageResource(R.mipmap.icon_auth_select)
                }
                // The total is refreshed after the state change, so it includes this item.
                binding.refreshTotal()
            }
            else -> {
                (target as Dialog).dismiss()
                (payload as (() -> Unit)?)?.invoke()
            }
        }
    }

}
