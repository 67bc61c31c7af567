package app.clear.callbacks

import android.view.View
import android.widget.TextView
import com.jallenia.clear.adapter.VideoAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.ui.activity.NewLoanActivity
import dialog.DialogUtils

/**
 * 贷款利率选择（tag 为 0），或视频条目的选中切换
 */
internal class ClickHandler(
    val tag: Int,
    val owner: Any,
    val target: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (tag) {
            0 -> {
                owner as NewLoanActivity
                DialogUtils.showListDialog(
                    activity = owner,
                    lcItems = arrayOf("基准利率(3.25%)", "1.1倍(3.575%)", "1.2倍(3.9%)")
                        .toMutableList(), spItemStr = "贷款利率",
                    lcItemListener = { which, item ->
                        if (item == "基准利率(3.25%)") {
                            // rate is a multiplier of the base rate, e.g. 3.25% × 1.1 = 3.575%.
                            owner.rate = 1f
                        } else if (item == "1.1倍(3.575%)") {
                            owner.rate = 1.1f
                        } else if (item == "1.2倍(3.9%)") {
                            owner.rate = 1.2f
                        }
                        (target as TextView).text = item
                    }
                )
            }
            else -> {
                // Any tag but 0 requires owner to be a FileBean and target a VideoAdapter.
                owner as FileBean
                target as VideoAdapter
                owner.isSelect = !owner.isSelect
                // The view mirrors the new state before the listener sees it; a null listener gets
                // nothing.
                v.isSelected = owner.isSelect
                target.listener?.onItemChecked(owner)
            }
        }
    }
}
