package app.clear.callbacks

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import app.items.CleanItem
import com.jallenia.clear.ui.activity.WXClearActivity
import com.csxx.cleanmaster.R

/**
 * Kind 0 toggles one item's selection in WXClearActivity. Any other kind dismisses a Dialog and
 * runs an optional callback.
 */
class WxClearClickListener (private val kind:Int, private val target:Any, private val payload:Any?) : View.OnClickListener{
    override fun onClick(view: View?) {
        when (kind){
            0 -> {
                val binding = target as WXClearActivity
                // While hasSelection is true, taps are ignored and selectState stays as it was.
                if (binding.hasSelection) {
                    return
                }
                val item: CleanItem = payload as CleanItem
                if (item.selectState == 1) {
                    item.selectState = 0
                    (view as ImageView).setImageResource(R.mipmap.icon_auth_unselect)
                } else {
                    item.selectState = 1
                    (view as ImageView).setImageResource(R.mipmap.icon_auth_select)
                }
                // Totals are recomputed after every toggle so the summary matches the new
                // selectState.
                binding.refreshTotal()
            }
            else -> {
                (target as Dialog).dismiss()
                (payload as (() -> Unit)?)?.invoke()
            }
        }
    }

}
