/*
 * Drives the SMS cleaning screen: groups in smsGroups are shown by smsAdapter, and two paths
 * delete messages. The ripple button asks the content resolver to delete every message of each
 * group flagged isDeleted, then opens SmsResultActivity with the number removed. A DeleteSmsEvent
 * removes a single message. Both paths append to the same in-memory deletedSms list and rewrite
 * that whole list as JSON under sms_delete_list after each flagged group or event.
 */
package com.jallenia.clear.ui.activity

import ad.core.AdLoaders
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.SmsDataAdapter
import com.jallenia.clear.databinding.ActivityMainSmsClearBinding
import com.jallenia.clear.view.weight.RippleView
import com.csxx.cleanmaster.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import cache.CacheStore
import click.throttleClick
import event.clear.DeleteSmsEvent
import app.model.SmsGroup
import kotlinx.coroutines.launch
import app.util.ObservableManager
import app.clear.callbacks.reloadData
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sms.SmsInfo
import java.util.concurrent.CopyOnWriteArrayList

class MainSmsClearActivity : BaseAdActivity<BaseViewModel<*>, ActivityMainSmsClearBinding>() {
    /**
     * Starts at the cached message count and drops by one per DeleteSmsEvent, never below zero; it
     * feeds the clear-count label.
     */
    var clearedCount = 0

    // 记录是否已展示过广告，只展示一次
    private var hasLoaded = false

    val smsList = arrayListOf<SmsInfo>()

    val smsInbox = arrayListOf<SmsInfo>()
    val smsSpam = arrayListOf<SmsInfo>()
    val smsDrafts = arrayListOf<SmsInfo>()
    val smsSent = arrayListOf<SmsInfo>()

    val smsOutbox = arrayListOf<SmsInfo>()

    val smsBackup = arrayListOf<SmsInfo>()

    val smsGroups = arrayListOf<SmsGroup>()

    val smsAdapter = SmsDataAdapter(R.layout.item_sms_clear_layout, smsGroups)

    /**
     * Read once at construction. It is an empty list when no SMS_KEY messages are cached.
     */
    val cachedSms: CopyOnWriteArrayList<SmsInfo> = ObservableManager.instance.getCachedSms("SMS_KEY")
        .mapTo(CopyOnWriteArrayList()) { SmsInfo(it.id, it.address, it.body, it.date) }

    // 本次删除的短信列表
    val deletedSms by lazy { ArrayList<SmsInfo>() }

    // 本地保存的已删除短信列表
    val savedDeleteList by lazy {
        // Parsed on first access only. An empty stored string gives an empty list, and a parse
        // yielding null makes the !! throw.
        val json = CacheStore.get("sms_delete_list", "") as String
        if (json.length == 0) {
            arrayListOf<SmsInfo>()
        } else {
            val type = object : TypeToken<ArrayList<SmsInfo>>() {}.type
            Gson().fromJson<ArrayList<SmsInfo>>(json, type)!!
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main_sms_clear
    }

    override fun initView() {
        binding.tvTitle.text = "短信清理"
        binding.ivBack.setOnClickListener {
            finish()
        }
        val startClearRipple: RippleView = binding.butStartClearRipple
        startClearRipple.throttleClick(500L) {
            if (smsGroups.size > 0) {
                var hasCleared = false
                // Snapshot of the size before this tap, so the count sent to the result page
                // covers only this tap's deletions, even if events added records earlier.
                val deletedBefore = getDeletedSms().size
                for (smsGroup in smsGroups) {
                    if (smsGroup.isDeleted) {
                        // 删除分组内所有短信并记录
                        val iterator = smsGroup.smsList.iterator()
                        while (iterator.hasNext()) {
                            val smsItem = iterator.next()
                            // The record is added before the delete and holds only the id. If the
                            // delete throws, the catch removes this last record again, so a failed
                            // message is neither counted nor stored.
                            getDeletedSms().add(
                                SmsInfo(
                                    smsItem.id,
                                    "",
                                    "",
                                    "",
                                )
                            )
                            Log.d("TAG", "clearSmsData: ")
                            try {
                                contentResolver.delete(
                                    Uri.parse("content://sms/inbox"),
                                    "_id=?",
                                    arrayOf(smsItem.id)
                                )
                            } catch (e: Exception) {
                                Log.d("TAG", "clearSmsData:删除异常 ")
                                getDeletedSms().removeAt(getDeletedSms().size - 1)
                                // continue skips iterator.remove, so a message whose delete threw
                                // stays in its group and on screen.
                                continue
                            }
                            iterator.remove()
                            smsAdapter.notifyDataSetChanged()
                            hasCleared = true
                        }
                        Log.e("cqw", "clearList=" + getDeletedSms().size)
                        // The whole list, including records from earlier groups and events, is
                        // rewritten after each flagged group.
                        val json = Gson().toJson(getDeletedSms())
                        CacheStore.put("sms_delete_list", json)
                    }
                }

                // hasCleared stays false both when no group is flagged and when every delete
                // threw, and both cases show the same toast.
                if (!hasCleared) {
                    showToast("请勾选至少一个文件")
                } else {
                    // Example: with deletedBefore at 2, three successful deletes grow the list to
                    // 5 and send a clean_count of 3.
                    val intent = Intent(this, SmsResultActivity::class.java)
                    // clean_count is the number of messages this loop deleted.
                    intent.putExtra("clean_count", getDeletedSms().size - deletedBefore)
                    intent.putExtra("title", "短信清理")
                    startActivity(intent)
                    finish()
                }
            } else {
                showToast("无数据清理")
            }
        }
        binding.recyclerView.adapter = smsAdapter

        smsAdapter.addChildClickViewIds(
            R.id.item_iv_sms,
            R.id.ll_content,
            R.id.but_select
        )
        smsAdapter.setOnItemChildClickListener(com.google.android.exoplayer2.offline.g_2(3, this))

        launch {
            reloadData()
            // Runs after reloadData returns in the coroutine. clearedCount and both labels start
            // from the size of cachedSms, not from the groups' contents.
            clearedCount = cachedSms.size
            showClearCount(clearedCount)
            binding.tvCount.text = cachedSms.size.toString()
        }
    }

    public
    fun showClearCount(clearCount: Int) {
        binding.tvClear.text = "清理" + clearCount + "条"
    }

    override fun onResume() {
        super.onResume()
        if (!hasLoaded) {
            hasLoaded = true
            AdLoaders.loadInterstitialAd(this)
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    // 获取已删除的短信列表
    @JvmName("deletedSmsList")
    fun getDeletedSms(): ArrayList<SmsInfo> {
        // The deletedSms property already compiles to a JVM getter named getDeletedSms, so the
        // JvmName rename avoids a signature clash; Kotlin callers still write getDeletedSms().
        return deletedSms
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: DeleteSmsEvent) {
        // position selects the group and deletePosition the message within it; both must be in
        // range or the lookups throw.
        val pos = event.position
        Log.e("cqw", "position=" + pos)

        val deletePos = event.deletePosition
        Log.e("cqw", "id=" + smsGroups[pos].smsList[deletePos].id)

        val deleteItem = smsGroups[pos].smsList[deletePos]

        // Unlike the bulk path, this record keeps address, content and date, so the stored list
        // can mix id-only and full records.
        getDeletedSms().add(
            SmsInfo(
                deleteItem.id,
                deleteItem.address,
                deleteItem.content,
                deleteItem.date,
            )
        )
        val json = Gson().toJson(getDeletedSms())
        CacheStore.put("sms_delete_list", json)

        smsGroups[pos].smsList.removeAt(deletePos)
        smsAdapter.notifyItemChanged(pos)

        // Recounts every group instead of decrementing. Example: groups of 3, 0 and 5 messages
        // show 8.
        binding.tvCount.text = if (smsGroups.size > 0) {
            var size = 0
            smsGroups.forEach {
                size += it.smsList.size
            }
            size.toString()
        } else {
            "0"
        }
        // The guard keeps clearedCount from going below zero when more single deletions arrive
        // than were counted at load.
        if (clearedCount > 0) {
            clearedCount -= 1
            showClearCount(clearedCount)
        }
    }

    companion object {
        private const val startIndex = 0
    }
}
