/*
 * Binds MarqueeModel items into the rows of a marquee view. The constructor and setData both point
 * the local items list and the base class's mDatas at the same list, because onBindView indexes
 * items with an index i supplied by the base adapter. Keeping both in step makes items[i] the
 * entry the base class means. Each bind sets the text colour, chooses which of two row layouts is
 * shown, and sets the percent view's visibility.
 */
package app.adapter.listener

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.model.MarqueeModel
import com.csxx.cleanmaster.R
import com.stx.xmarqueeview.XMarqueeViewAdapter

class MarqueeAdapter(
    val context: Context,
    var items: MutableList<MarqueeModel>
) :  XMarqueeViewAdapter<MarqueeModel>() {

    init {
        mDatas = items
    }

    override fun onCreateView(): View {
        // With a null parent, layout params from the XML root are not applied at inflation.
        return LayoutInflater.from(context)
            .inflate(R.layout.item_marquee, null)
    }

    override fun onBindView(i: Int, view: View?) {

        // The comparison with true treats a null flag as false. In that case no colour is set, and
        // the text keeps whatever colour the view already has.
        if (items[i].textColorFlag == true) {
            // The colour depends on the running app's package name: the one package named here
            // gets a fixed colour, and any other package gets white.
            if (context.packageName == "com.csxm.cleanpunchy") {
                view?.findViewById<TextView>(R.id.tv_memory)
                    ?.setTextColor(Color.parseColor("#FF03AA1F"))
                view?.findViewById<TextView>(R.id.tv_name)
                    ?.setTextColor(Color.parseColor("#FF03AA1F"))
            } else {
                view?.findViewById<TextView>(R.id.tv_memory)?.setTextColor(Color.WHITE)
                view?.findViewById<TextView>(R.id.tv_name)?.setTextColor(Color.WHITE)
            }
        }

        // Rotated items show the second line with rotatedTips and hide the icon. Other items show
        // the icon from their icon resource. Both cases set the name.
        if (items[i].isRotate) {
            view?.findViewById<LinearLayout>(R.id.ll_second)?.visibility = View.VISIBLE
            view?.findViewById<ImageView>(R.id.iv_icon)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.tv_memory)?.text = items[i].rotatedTips
            view?.findViewById<TextView>(R.id.tv_name)?.text = items[i].name
        } else {
            view?.findViewById<LinearLayout>(R.id.ll_second)?.visibility = View.GONE
            view?.findViewById<ImageView>(R.id.iv_icon)?.visibility = View.VISIBLE
            view?.findViewById<ImageView>(R.id.iv_icon)?.setImageResource(items[i].icon)
            view?.findViewById<TextView>(R.id.tv_name)?.text = items[i].name
        }

        // A single-text item has no percent. For the others percentTextFlag must be non-null, or
        // !! throws NullPointerException; INVISIBLE keeps the view's space in the layout.
        if (items[i].isSingleText) {
            view?.findViewById<TextView>(R.id.tv_percent)?.visibility = View.GONE
        } else if (!items[i].percentTextFlag!!) {
            view?.findViewById<TextView>(R.id.tv_percent)?.visibility = View.INVISIBLE
        } else {
            view?.findViewById<TextView>(R.id.tv_percent)?.visibility = View.VISIBLE
        }
    }

    /** Replaces the shown items and redraws the marquee. */
    fun setData(list: MutableList<MarqueeModel>) {
        items = list
        mDatas = list
        notifyDataChanged()
    }
}
