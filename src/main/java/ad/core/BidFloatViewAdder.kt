/*
 * Puts a small label showing id in the top end corner of rootView, inflated from layout_bid, below
 * the status bar, and adds it only once per root however often it is invoked.
 */
package ad.core

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.feedback.ScreenUtil
import com.csxx.cleanmaster.R

/**
 * Adds the label with the business id at the top end of rootView, once, as BidFloatLifecycle does.
 */
internal class BidFloatViewAdder(
    private val activity: Activity,
    private val id: String,
    private val rootView: FrameLayout
) : () -> Unit {
    override fun invoke() {
        // Finding the label's TextView id already in rootView means an earlier invoke added it, so
        // a repeat call does nothing.
        if (rootView.findViewById<View>(R.id.id_bid_float_view) != null) return
        val layoutView = LayoutInflater.from(activity).inflate(R.layout.layout_bid, null)
        layoutView.findViewById<TextView>(R.id.id_bid_float_view).text = id
        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.END
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 3, 10dp gives 30px,
        // and the 30dp fallback for a missing status bar gives 90px.
        val right = (10 * ScreenUtil.density + 0.5f).toInt()
        var top = ScreenUtil.statusBarHeight(activity)
        if (top <= 0) {
            top = (30 * ScreenUtil.density + 0.5f).toInt()
        }
        lp.setMargins(lp.leftMargin, top, right, lp.bottomMargin)
        rootView.addView(layoutView, lp)
    }
}
