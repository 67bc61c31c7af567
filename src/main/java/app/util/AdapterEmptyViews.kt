/*
 * Builds an empty-state view in code, with an image stacked above a text label in a vertical
 * LinearLayout inside a RelativeLayout, and hands it to the adapter. setDefaultEmptyView calls
 * setEmptyView with a fixed gravity, the app's empty image and a fixed message.
 */
package app.util

import android.content.Context
import android.util.TypedValue
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.csxx.cleanmaster.R

/** Puts an empty-list view (icon and text) into a BRVAH adapter. */
object AdapterEmptyViews {
/**
 * gravity and icon are forced with !!, so passing null for either throws NullPointerException,
 * while a null text just leaves the label blank.
 */
fun setEmptyView(context: Context, adapter: BaseQuickAdapter<*, *>, gravity: Int?, @DrawableRes icon: Int?, text: String?) {
    val container = RelativeLayout(context).apply {
        this.gravity = gravity!!
    }
    val image = ImageView(context).apply {
        setImageResource(icon!!)
    }
    val title = TextView(context).apply {
        this.text = text
        this.gravity = 0x00000011
        // This is 20sp converted to pixels for the current display, so the gap above the label
        // follows the user's font size setting.
        val dimen = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            20f,
            context.resources.displayMetrics
        ).toInt()
        layoutParams = RelativeLayout.LayoutParams(-1, -1).apply { topMargin = dimen }
    }
    val group = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(image)
        addView(title)
    }
    container.addView(group)
    adapter.setEmptyView(container)
}

fun setDefaultEmptyView(context: Context, adapter: BaseQuickAdapter<*, *>) {
    setEmptyView(context, adapter, 0x00000011, R.mipmap.img_empty, "\u6ca1\u6709\u53d1\u73b0\u76f8\u5173\u5185\u5bb9\u54e6~")
}
}
