/*
 * Lists cached SMS messages grouped by smsId and lets the user select and delete them. initView
 * parses the JSON stored under "smsList" and numbers each message. smsListData then builds one
 * SimilarFatherSmsModel per smsId for SimilarSmsAdapter. Taps toggle selection flags, and
 * updateSelectedCount recounts them into the clear label. The clear button opens a CommonDialog
 * whose onComplete is DeleteSmsAction, which deletes selected messages from the inbox provider,
 * posts a DeleteSmsEvent per deletion and drops emptied groups.
 */
package com.jallenia.clear.ui.activity

import ad.core.AdLoaders
import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.SimilarSmsAdapter
import com.jallenia.clear.databinding.ActivitySmsCommonListBinding
import com.jallenia.clear.dialog.CommonDialog
import com.csxx.cleanmaster.R
import json.JsonUtils
import event.clear.DeleteSmsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.SimilarFatherSmsModel
import app.model.SmsGroup
import app.model.SmsItem
import cache.CacheStore

/*
* 短信详情
* */
class CommonSmsListActivity : BaseAdActivity<BaseViewModel<*>, ActivitySmsCommonListBinding>() {

    private var smsType: String? = null
    lateinit var adapter: SimilarSmsAdapter
    private var selectedCount = 0
    /**
     * Read from the "position" extra (default -1) and sent in every DeleteSmsEvent; the click
     * listener's own position parameter shadows it.
     */
    private var position = 0
    val smsItems = ArrayList<SmsItem>()
    /**
     * Maps each smsId to its messages in first-seen order; filled by smsListData.
     */
    val groupMap = LinkedHashMap<String, List<SmsItem>>()
    val adapterItems = ArrayList<SimilarFatherSmsModel>()  // 适配器使用的分组列表


    override fun getLayoutId(): Int {
        return R.layout.activity_sms_common_list
    }

    override fun initView() {
        //返回
        binding.titleBar.root.findViewById<ImageView>(R.id.iv_back)
            .setOnClickListener { finish() }

        //获得数据
        val smsGroup = CacheStore.get("smsList", "") as String
        val smsGroupData = JsonUtils.gson().fromJson(smsGroup, SmsGroup::class.java)
        // The index i becomes each message's last constructor argument, recording its place in the
        // cached list.
        smsItems.addAll(smsGroupData.smsList.mapIndexed { i, it -> SmsItem(it.id, it.date, it.content, it.address, i) })
        // Starts as the total message count; the label changes only when updateSelectedCount runs.
        selectedCount = smsItems.size
        smsType = intent.getStringExtra("smsType")
        //初始化适配器
        adapter = SimilarSmsAdapter(adapterItems, this)
        binding.rcvSms.adapter = adapter
        val loadmanager = LinearLayoutManager(this)
        binding.rcvSms.layoutManager = loadmanager
        adapter.addChildClickViewIds(R.id.iv_switch, R.id.ll_select)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            setSelectedItemsUI(view.getId(), position)
        }
        //加载数据
        smsListData()
        position = intent.getIntExtra("position",-1)

        if (smsType != null) {
            binding.titleBar.root.findViewById<TextView>(R.id.tv_title).setText(smsType)
        }
        binding.btnClear.setOnClickListener {
            CommonDialog(
                context = this,
                content = "删除后无法恢复，是否确认删除短信？",
                onComplete = DeleteSmsAction(this)
            ).show()
        }

        binding.ivSelectAll.setOnClickListener {
         ic_option()
        }
    }


    //支持更新--支持多个view
    private fun setSelectedItemsUI(id: Int, position: Int) {
        when (id) {
            R.id.iv_switch -> {
               ic_option()
            }

            // Only the tapped row's messages flip.
            R.id.ll_select->{
                // Each message in the tapped row is inverted rather than set, so a row with some
                // messages selected stays mixed.
                adapter.data[position].sliceList?.forEach { it.isSelected = !it.isSelected }
                updateSelectedCount()
                adapter.notifyDataSetChanged()
            }
        }
    }

    //更新选择数量
    fun updateSelectedCount() {
        // Counts selected messages over the mList of every group in adapterItems; groups with 2
        // and 3 selected give "清理5条".
        selectedCount = 0
        for (item in adapterItems) {
            for (sms in item.mList) {
                if (sms.isSelected) {
                    selectedCount++
                }
            }
        }
        binding.tvStartClear.text = "清理${selectedCount}条"
    }

    // 删除选中的短信
    class DeleteSmsAction(private val activity: CommonSmsListActivity) : () -> Unit {
        /**
         * Each selected message is deleted in turn. One that throws is kept and marks failed, and
         * the loop moves on, so the success toast appears only when every deletion succeeded.
         */
        override fun invoke() {

                val groups = activity.adapterItems
                val iterator = groups.iterator()
                var failed = false
                while (iterator.hasNext()) {
                    val group = iterator.next()
                    group.isSelectedNum = "0条"
                    val splitList = group.mList
                    val splitIterator = splitList.iterator()
                    while (splitIterator.hasNext()) {
                        val split = splitIterator.next()
                        if (split.isSelected) {
                            try {
                                clearSmsData(activity, split.smsId)
                            } catch (e: Exception) {
                                failed = true
                                continue
                            }
                            //代表是这个删除的数据
                            org.greenrobot.eventbus.EventBus.getDefault().post(DeleteSmsEvent(activity.position, splitList.indexOf(split)))
                            splitIterator.remove() // 从二维子数组里删除数据
                        }
                        // 如果子列表为空，从一级列表中删除该分组
                        if (splitList.size == 0) {
                            iterator.remove()
                        }
                    }
                }

            activity.adapter.notifyDataSetChanged()
            activity.binding.tvStartClear.text = "清理0条"
            AdLoaders.loadInterstitialAd(activity)
            if (!failed) {
                activity.showToast("删除短信成功")
            }
        }

        private fun clearSmsData(context: Context, smsId: String) {
            Log.d("TAG", "clearSmsData: ")
            try {
                // Deletes one inbox row by _id. A failure is logged and rethrown; the caller
                // keeps that item and still processes the remaining items.
                context.contentResolver.delete(
                    Uri.parse("content://sms/inbox"),
                    "_id=?",
                    arrayOf<String>(smsId)
                )
            } catch (e: Exception) {
                Log.d("TAG", "clearSmsData:删除异常 ")
                throw e
            }
        }
    }
    /**
     * Inverts every message in every group, so 2 selected of 5 becomes 3 of 5; the count is
     * recalculated after the refresh.
     */
    private fun ic_option(){
        // 更新所有子item
        adapter.data.forEach { it ->
            it.sliceList?.forEach { it1 ->
                it1.isSelected = !it1.isSelected
            }

        }
        adapter.notifyDataSetChanged()
        updateSelectedCount()
    }

    private fun smsListData() {
        launch {
            // 创建一个副本用于遍历
            val smsItemsCopy = ArrayList(smsItems)
            for (i in smsItemsCopy) {
                i.smsId?.let {
                    // Only the first message with a given smsId creates an entry, holding copies
                    // of all messages with that id; ids a, b, a give {a: [first, third], b:
                    // [second]}.
                    if (!groupMap.containsKey(it)) {
                        val itemsWithSameId = smsItemsCopy.filter { it1 -> it1?.smsId == i.smsId }
                        groupMap[it] = itemsWithSameId?.map { it.copy() }!!
                    }
                }
            }
            val test = ArrayList<SimilarFatherSmsModel>()
            // 将分组中的短信放到对应的分类中
            for ((groupId, imageList) in groupMap) {
                val id = groupId
                val sliceList = ArrayList<SmsItem>()
                for (image in imageList) {
                    // 添加重复短信
                    sliceList.add(image)
                    if (!adapterItems.contains<Any>(image)) {
                        image.isSelected = false
                    }
                }
                // 添加短信分组
                test.add(SimilarFatherSmsModel(id, isSelectedNum = "清理0条", mList = sliceList))
                // The adapter gets the growing list on the main thread after each group, so the
                // last call holds every group.
                withContext(Dispatchers.Main) {
                    adapter.setList(test)
                }
            }
        }
    }


}
