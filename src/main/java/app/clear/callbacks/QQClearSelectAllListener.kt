/*
 * Toggles selection of every eligible item on the QQ clear screen and updates the screen to match.
 * If all eligible items are already selected, it unselects them, zeroes the size and hides and
 * disables the start button. Otherwise it selects them, sums their sizes from sizeByKey and shows
 * that total. It also wires the start button and starts its ripple. Mode 1 instead forwards the
 * click to an ad callback.
 */
package app.clear.callbacks

import android.view.View
import android.widget.ImageView
import ad.core.AdCallback
import ad.core.CachedAd
import click.ClickUtils
import format.FileSizeFormatter
import com.jallenia.clear.ui.activity.QQClearActivity
import com.csxx.cleanmaster.R
import kotlin.jvm.internal.Ref

internal class QQClearSelectAllListener(
    private val mode: Int,
    private val owner: Any,
    private val payload: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            // Mode 0 expects the activity as owner and a Ref.BooleanRef as payload; any other
            // types throw a ClassCastException.
            0 -> {
                val activity = owner as QQClearActivity
                val isSelectAll = payload as Ref.BooleanRef
                // Clicks are ignored while the files are being cleared.
                if (activity.isClearing) return

                // Only items whose state is 0 take part in the selection.
                val allSelected = activity.clearItemMap.entries.all {
                    // Items with a non-zero selectedFlag count as satisfied. With an empty map, or
                    // with only such items, all reads true and the click takes the unselect
                    // branch.
                    if (it.value.selectedFlag != 0) true else it.value.selectState == 1
                }
                if (allSelected) {
                    activity.clearItemMap.forEach { (key, value) ->
                        if (value.selectedFlag == 0) {
                            value.selectState = 0
                            value.itemView?.findViewById<ImageView>(R.id.but_select)
                                ?.setImageResource(R.mipmap.icon_auth_unselect)
                        }
                    }
                    // The size resets to 0, and the start button is greyed, stripped of its
                    // listener and hidden, so clearing cannot start with nothing selected.
                    activity.updateSizeDisplay(0)
                    activity.getBinding().butSelectAll.setImageResource(R.mipmap.icon_auth_unselect)
                    activity.getBinding().tvStartClear.text = String.format(
                        activity.getString(R.string.qq_clear_body_4),
                        "0MB"
                    )
                    activity.getBinding().llStartBg.setBackgroundResource(R.drawable.shape_but_grey_qq)
                    activity.getBinding().ivStartAdIc.visibility = View.GONE
                    activity.getBinding().butStartClearRipple.rippling = false
                    activity.getBinding().butStartClearRipple.setOnClickListener(null)
                    activity.getBinding().tvClearSize.text = ""
                    activity.getBinding().butStartClearRipple.visibility = View.GONE
                    activity.getBinding().qqAdInfoContent.visibility = View.GONE
                } else {
                    // The total is summed over eligible items, and keys missing from sizeByKey add
                    // nothing. For example, eligible items of 3 MB and 5 MB give 8 MB.
                    var totalSelectedSize = 0L
                    activity.clearItemMap.forEach { (key, value) ->
                        if (value.selectedFlag == 0) {
                            value.selectState = 1
                            value.itemView?.findViewById<ImageView>(R.id.but_select)
                                ?.setImageResource(R.mipmap.icon_auth_select)
                            if (activity.sizeByKey.containsKey(key)) {
                                totalSelectedSize += activity.sizeByKey[key]!!
                            }
                        }
                    }
                    // Only the displayed text uses the total clamped at 0; updateSizeDisplay
                    // receives the raw sum.
                    val totalBytes = maxOf(totalSelectedSize, 0)
                    val formatted = FileSizeFormatter.format(0, totalBytes)
                    activity.updateSizeDisplay(totalSelectedSize)
                    activity.getBinding().butSelectAll.setImageResource(R.mipmap.icon_auth_select)
                    activity.getBinding().tvStartClear.text =
                        String.format(activity.getString(R.string.qq_clear_body_4), formatted)
                    activity.getBinding().ivStartAdIc.visibility = View.VISIBLE
                    // The start button's click goes through ClickUtils.throttleClick with a 500 ms
                    // value and runs a QQClearClickHandler on this activity.
                    ClickUtils.throttleClick(
                        activity.getBinding().butStartClearRipple,
                        500L,
                        QQClearClickHandler(activity)
                    )
                    activity.getBinding().tvClearSize.visibility = View.VISIBLE
                    activity.getBinding().tvClearSize.text = formatted
                    activity.getBinding().butStartClearRipple.visibility = View.VISIBLE
                    activity.getBinding().qqAdInfoContent.visibility = View.VISIBLE
                    activity.getBinding().butStartClearRipple.startRipple()
                }
            }
            else -> {
                // Any mode other than 0 passes the cached ad to the callback as a click.
                val callback = owner as AdCallback
                val adData = payload as CachedAd
                callback.onAdClicked(adData)
            }
        }
    }
}
