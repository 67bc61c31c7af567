package app.adapter.listener

import android.widget.ImageView
import app.model.NotificationFirstModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R

class NotificationFirstProvider: b2.b_2() {

    override fun b(): Int {
        return 0
    }

    override fun c(): Int {
       return R.layout.item_notification_first
    }

    override fun a(helper: BaseViewHolder, item: x1.b_2) {
        // The cast throws unless the item is a NotificationFirstModel.
        val data = item as NotificationFirstModel
        helper.setImageDrawable(R.id.iv_app_icon,data.icon)
        helper.setText(R.id.tv_app_name,data.name)
        helper.setText(R.id.tv_size,data.size)
        // Status icon is selected only when there are child entries; childList must not be null
        // here.
        helper.itemView.findViewById<ImageView>(R.id.iv_status).isSelected = data.childList!!.size > 0

    }

}
