/*
 * Sorts the cached SMS messages into category lists by keywords in the content and by the sender's
 * address prefix. Before sorting, it moves messages held in savedDeleteList into deletedSms and
 * drops them from cachedSms by id.
 */
package app.clear.callbacks

import android.util.Log
import com.jallenia.clear.ui.activity.MainSmsClearActivity

internal fun MainSmsClearActivity.categorizeSms() {
    if (savedDeleteList.isNotEmpty()) {
        try {
            // The saved entries go to deletedSms before cachedSms is scanned for matching ids.
            deletedSms.addAll(savedDeleteList)
            cachedSms.forEach { sms ->
                savedDeleteList.forEach { deletedSmsTemp ->
                    if (sms.id == deletedSmsTemp.id) {
                        cachedSms.remove(sms)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("TAG", "error=${e.message}")
        }
    }
    // Only the first matching branch applies, so the order sets priority. For example, a message
    // containing both the verification-code keyword and 银行 lands in smsList, not smsDrafts.
    cachedSms.forEach { sms ->
        when {
            // 验证码类
            sms.content.contains("验证码") -> smsList.add(sms)
            // 运营商
            sms.content.contains("移动") || sms.content.contains("电信") ||
                    sms.content.contains("联通") -> smsInbox.add(sms)
            // 银行
            sms.content.contains("银行") -> smsDrafts.add(sms)
            // 快递
            sms.content.contains("快递") -> smsSent.add(sms)
            // 个人短信（含国际区号）
            sms.content.contains("+86") -> smsBackup.add(sms)
            // 号码规则适配
            sms.address.startsWith("106") -> smsSpam.add(sms)
            else -> {
                // A message that matches no keyword and whose address doesn't start with 106 goes
                // to smsOutbox.
                smsOutbox.add(sms)
            }
        }
    }
}
