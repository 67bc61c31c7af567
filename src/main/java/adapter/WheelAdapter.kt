/*
 * Supplies the pick wheels' rows as TextViews that show each string item.
 */
package adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.wx.wheelview.adapter.BaseWheelAdapter

/**
 * Text items of the pick dialogs' wheels, centred.
 */
class WheelAdapter(private val context: Context) : BaseWheelAdapter<String>() {
    override fun bindView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled TextView is reused as it is, and only a newly made one is given centred
        // gravity.
        val textView = convertView as? TextView ?: TextView(context).apply { gravity = Gravity.CENTER }
        textView.text = getItem(position)
        return textView
    }
}
