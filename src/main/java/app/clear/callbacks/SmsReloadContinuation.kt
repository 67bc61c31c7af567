/*
 * Reloads the SMS screen. After a short pause it categorizes messages on an IO dispatcher, then
 * runs a five-tick counter animation that updates the count and background. Each non-empty
 * category list is then wrapped in an SmsGroup. Finally the adapter is refreshed on the main
 * thread, falling back to the default empty view when no group was added.
 */
package app.clear.callbacks

import android.view.View
import androidx.core.content.ContextCompat
import app.model.SmsGroup
import app.util.AdapterEmptyViews
import com.jallenia.clear.ui.activity.MainSmsClearActivity
import com.csxx.cleanmaster.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun MainSmsClearActivity.reloadData() {
    delay(500)
    // Only categorizing switches to IO; the ticks and grouping below run on the caller's
    // dispatcher.
    withContext(Dispatchers.IO) {
        categorizeSms()
    }
    // There are five ticks of 500 ms each, about 2.5 s in all. The background is the default on
    // ticks 0, 1 and 3 and yellow on tick 2. On the last tick it turns green, and the animation is
    // hidden and cancelled.
    repeat(5) { i ->
        delay(500)
        // The count is re-read from cachedSms on every tick and shown both through showClearCount
        // and in tvCount.
        this.clearedCount = this.cachedSms.size
        showClearCount(clearedCount)
        binding.tvCount.text = clearedCount.toString()
        when (i) {
            2 -> {
                binding.sizeViewLayout.background =
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.bg_yellow
                    )
            }

            4 -> {
                binding.animationView.visibility = View.INVISIBLE
                binding.animationView.cancelAnimation()
                binding.sizeViewLayout.background =
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_green
                    )
            }

            else -> {
                binding.sizeViewLayout.background =
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.bg_main_clear_master
                    )
            }
        }
    }
    // Groups are appended in a fixed display order that differs from the order categorizeSms
    // tests. Merchant messages, matched by the 106 prefix, come third here. An empty list adds no
    // group.
    if (smsList.size > 0) {
        SmsGroup(
            R.mipmap.ic_sms_code,
            "验证码",
            smsList
        ).let { smsGroups.add(it) }
    }
    if (smsInbox.size > 0) {
        SmsGroup(
            R.mipmap.ic_sms_yunying,
            "运营商",
            smsInbox
        ).let { smsGroups.add(it) }
    }
    if (smsSpam.size > 0) {
        SmsGroup(
            R.mipmap.ic_sms_shop,
            "商家",
            smsSpam
        ).let { smsGroups.add(it) }
    }
    if (smsDrafts.size > 0) {
        SmsGroup(
            R.mipmap.ic_sms_bank,
            "银行金融",
            smsDrafts
        ).let { smsGroups.add(it) }
    }
    if (smsSent.size > 0) {
        SmsGroup(
            R.mipmap.ic_sms_order,
            "订单快递",
            smsSent
        ).let { smsGroups.add(it) }
    }
    if (smsOutbox.size > 0) {
        SmsGroup(
            R.mipmap.ic_sms_other,
            "其它通知",
            smsOutbox
        ).let { smsGroups.add(it) }
    }
    if (smsBackup.size > 0) {
        SmsGroup(
            R.mipmap.ic_sms_mine,
            "个人短信",
            smsBackup
        ).let { smsGroups.add(it) }
    }
    //这一步同样需要切到主线程更新 UI
    withContext(Dispatchers.Main) {
        refreshSmsAdapter()
    }
}

private fun MainSmsClearActivity.refreshSmsAdapter() {
    // The empty view is set only when no group exists; the adapter is notified either way.
    if (smsGroups.isEmpty()) {
        AdapterEmptyViews.setDefaultEmptyView(
            this,
            smsAdapter
        )
    }
    // Notify the adapter that the data set has changed
    smsAdapter.notifyDataSetChanged()
}
