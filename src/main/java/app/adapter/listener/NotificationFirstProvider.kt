/*
 * Binds a NotificationFirstModel into the item_notification_first layout as view type 0 of a
 * node-based adapter, filling the app icon, name and size text.
 */
package app.adapter.listener

import android.widget.ImageView
import app.model.NotificationFirstModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R

class NotificationFirstProvider: com.chad.library.adapter.base.provider.BaseNodeProvider() {

    override val itemViewType: Int get() {
        return 0
    }

    override val layoutId: Int get() {
       return R.layout.item_notification_first
    }

    override fun convert(helper: BaseViewHolder, item: com.chad.library.adapter.base.entity.node.BaseNode) {
        val data = item as NotificationFirstModel
        helper.setImageDrawable(R.id.iv_app_icon,data.icon)
        helper.setText(R.id.tv_app_name,data.name)
        helper.setText(R.id.tv_size,data.size)
        // The status icon is selected whenever the model has at least one child; childList must
        // not be null here or the !! throws.
        helper.itemView.findViewById<ImageView>(R.id.iv_status).isSelected = data.childList!!.size > 0

    }

}
