/*
 * Toggles selection of one picture in a location group and mirrors it onto the clicked view. It
 * then passes the adapter's position value and the holder's current layout position to the
 * adapter's listener, if one is set.
 */
package app.adapter.listener

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.clear.adapter.ImageLocationChildAdapter
import com.jallenia.clear.model.CommonLocationModel

class ImageLocationClickListener(
    val locationItem: CommonLocationModel,
    val adapter: ImageLocationChildAdapter,
    val holder: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        locationItem.isSelect = !locationItem.isSelect
        v.isSelected = locationItem.isSelect
        adapter.listener?.onPictureSelected(adapter.position, holder.layoutPosition)
    }
}
