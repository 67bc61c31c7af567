/*
 * Shows the SMS messages of one type from a cached group and lets the user check them and delete
 * the checked ones from the inbox. initView parses the group JSON stored under "smsList" and turns
 * each message into a row. It then moves the rows whose type equals the intent's "smsType" into
 * displayedSms, which the adapter shows. The clear button runs DeleteCheckedSmsTask, which deletes
 * each checked row by _id, posts a DeleteSmsEvent for it and removes it from displayedSms.
 */
package com.jallenia.clear.ui.activity

import ad.core.AdLoaders
import android.net.Uri
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.SmsChildListAdapter
import com.jallenia.clear.databinding.ActivitySmsListBinding
import com.csxx.cleanmaster.R
import event.clear.DeleteSmsEvent
import json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.SmsChildItem
import app.model.SmsGroup
import common.DateFormatter
import org.greenrobot.eventbus.EventBus
import cache.CacheStore

class SmsListActivity : BaseAdActivity<BaseViewModel<*>, ActivitySmsListBinding>() {
    companion object {
        private const val DEFAULT_COUNT = 0
    }

    /**
     * Read from the intent's "smsType" extra; it is both the row filter and the screen title.
     */
    private var smsType: String? = null
    /**
     * Given to the adapter when it is built, passed again through setList, and shrunk by
     * DeleteCheckedSmsTask as deletes succeed.
     */
    var displayedSms = arrayListOf<SmsChildItem>()
    private var loadedSms= arrayListOf<SmsChildItem>()
    var smsCount = DEFAULT_COUNT // 清理短信总数
    val adapter = SmsChildListAdapter(R.layout.item_sms_child_list, displayedSms)
    /**
     * The intent's "position" extra, or -1 when it is absent; every DeleteSmsEvent carries it
     * unchanged.
     */
    private var position: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_sms_list
    }

    override fun initView() {
        // The icon starts selected, so its first tap sets every displayed row to unchecked.
        binding.ivSelectAll.isSelected = true
        binding.titleBar.root.findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        //将Json转换为对象
        val smsGroup = JsonUtils.getGson().fromJson(
            CacheStore.get("smsList", "") as String,
            SmsGroup::class.java
        )
        // The group holds SmsInfo; each becomes a row of this screen, typed by the group's title.
        loadedSms.addAll(smsGroup.smsList.map {
            // A date that parses as a number is formatted as milliseconds in "HH:mm"; anything
            // else, such as a non-numeric string, is shown as it is.
            val time = it.date.toLongOrNull()?.let { ms -> DateFormatter.format(ms, "HH:mm") } ?: it.date
            SmsChildItem(it.address, it.content, time).apply { id = it.id; type = smsGroup.title }
        })
        // Counted before the type filter runs, so the label includes messages that the filter
        // drops later.
        smsCount = loadedSms.size
        binding.tvStartClear.text = "清理${smsCount}条"
        // 短信类型
        smsType = intent.getStringExtra("smsType")
        binding.rcvSms.adapter = adapter
        binding.rcvSms.layoutManager = LinearLayoutManager(this)
        // The lambda's position parameter hides the activity's position field; a tap flips only
        // that row's check and redraws only that row.
        adapter.setOnItemClickListener { adapter, view, position ->
            val isDisplayed = displayedSms[position].isChecked
            displayedSms[position].isChecked = !isDisplayed
            adapter.notifyItemChanged(position)
        }
        // Removing through the iterator lets the loop change loadedSms while walking it, so
        // afterwards loadedSms keeps only the rows of other types.
        launch(Dispatchers.Main) {
            val iterator = loadedSms.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.type == smsType) {
                    displayedSms.add(item)
                    iterator.remove()
                }
            }
            adapter.setList(displayedSms)
        }
        position = intent.getIntExtra("position", -1)
        smsType?.let {
            binding.titleBar.root.findViewById<TextView>(R.id.tv_title).text = it
        }
        // The new state is the opposite of the icon's old one, and every displayed row takes that
        // state.
        binding.ivSelectAll.setOnClickListener {
            val isSelected = binding.ivSelectAll.isSelected
            binding.ivSelectAll.isSelected = !isSelected
            val iterator = displayedSms.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                item.isChecked = !isSelected
            }
            adapter.notifyDataSetChanged()
        }
        binding.btnClear.setOnClickListener {
            DeleteCheckedSmsTask(this@SmsListActivity).invoke()
        }
    }
    /**
     * 删除短信
     */
    class DeleteCheckedSmsTask(
        private val activity: SmsListActivity
    ) : Function0<Unit> { // ← 明确声明实现 Function0<Unit>
        /**
         * Deletes happen one at a time, and a row counts as deleted only when the provider reports
         * more than zero rows removed. Rows that are not checked are skipped.
         */
        override fun invoke() {
            // A single failed delete makes the final toast report failure, even if other rows were
            // deleted.
            var failed = false
            val iterator = activity.displayedSms.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.isChecked) {
                    // The row's id is bound to the ? placeholder rather than placed into the
                    // selection string.
                    val srcmsg = "_id=?" // 删除条件
                    val cursor = arrayOf(item.id) // 删除参数
                    Log.d("TAG", "clearSmsData: ")
                    // A failed delete keeps the item in the list and posts no event for it.
                    val deleted = try {
                        // 删除对应短信
                        activity.contentResolver.delete(
                            Uri.parse("content://sms/inbox"),
                            srcmsg,
                            cursor
                        ) > 0
                    } catch (e: Exception) {
                        Log.d("TAG", "clearSmsData:删除异常 ")
                        false
                    }
                    if (!deleted) {
                        failed = true
                        continue
                    }
                    // Posted before the removal, so indexOf still finds the row; the index already
                    // reflects earlier removals in this pass, so checked rows 0 and 1 post 0 and
                    // then 0.
                    EventBus.getDefault().post(
                        DeleteSmsEvent(
                            activity.position,
                            activity.displayedSms.indexOf(item)
                        )
                    )
                    iterator.remove()
                    activity.adapter.notifyDataSetChanged()
                }
            }
            // Reset to zero even when some deletes failed.
            activity.binding.tvStartClear.text = "清理0条"
            AdLoaders.loadInterstitialAd(activity)
            activity.showToast(if (failed) "删除短信失败" else "删除短信成功")
        }
    }
}
