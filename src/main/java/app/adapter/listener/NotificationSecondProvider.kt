package app.adapter.listener

import app.model.NotificationSecondModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.cleanmaster.R

class NotificationSecondProvider: b2.b_2() {
    override fun b(): Int {
       // Returns 1, unlike the 0 returned by NotificationFirstProvider.
       return 1
    }

    override fun c(): Int {
      return R.layout.item_notification_second
    }

    override fun a(helper: BaseViewHolder, item: x1.b_2) {
        // The cast throws unless the item is a NotificationSecondModel.
        val data = item as NotificationSecondModel
        helper.setText(R.id.tv_title,data.title)
        helper.setText(R.id.tv_tips,data.tips)
        helper.setText(R.id.tv_time,data.time)

    }
}
