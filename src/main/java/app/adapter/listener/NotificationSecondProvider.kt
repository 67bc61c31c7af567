/*
 * Binds a NotificationSecondModel into the item_notification_second layout as view type 1, the
 * counterpart of NotificationFirstProvider's type 0.
 */
package app.adapter.listener

import app.model.NotificationSecondModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R

class NotificationSecondProvider: com.chad.library.adapter.base.provider.BaseNodeProvider() {
    override val itemViewType: Int get() {
       return 1
    }

    override val layoutId: Int get() {
      return R.layout.item_notification_second
    }

    override fun convert(helper: BaseViewHolder, item: com.chad.library.adapter.base.entity.node.BaseNode) {
        // The cast throws ClassCastException if a node of any other class is registered under this
        // view type.
        val data = item as NotificationSecondModel
        helper.setText(R.id.tv_title,data.title)
        helper.setText(R.id.tv_tips,data.tips)
        helper.setText(R.id.tv_time,data.time)

    }
}
