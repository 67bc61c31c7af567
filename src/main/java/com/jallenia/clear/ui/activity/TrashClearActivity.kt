/*
 * Lists cached trash entries and drives the cleaning screen. initView loads the cached list on the
 * IO dispatcher and copies app icons onto matching entries. It then adds every entry to the
 * adapter one at a time, marked as selected, while summing totalSize, and finally fills the size
 * labels and wires the clear button. Clicks go to TrashClearItemClickListener, ClickHandler and
 * ClickRouter, which get this activity and the binding. A Handler on the main looper, backed by
 * TrashClearHandler, gets a delayed message during loading. showClearingState and showResultPage
 * are public so other classes can show the clearing overlay and open the result screen.
 */
package com.jallenia.clear.ui.activity

import android.annotation.SuppressLint
import android.os.Handler
import android.view.View
import ad.core.AdLoaders
import app.clear.callbacks.TrashClearHandler
import app.clear.callbacks.TrashClearItemClickListener
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.TrashDetailAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivityTrashClearBinding
import com.csxx.cleanmaster.R
import com.ralterix.android.tools.conversion.ClickHandler
import com.ralterix.android.tools.conversion.ClickRouter
import com.ralterix.android.tools.netlib.NotificationClickListener
import format.FileSizeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.AdapterEmptyViews
import app.util.ObservableManager
import app.util.ResultLauncher

class TrashClearActivity : BaseAdActivity<BaseViewModel<*>, ActivityTrashClearBinding>() {

    var started: Boolean = false
    /**
     * lateinit: reading fileList, adapter, mList or mAdapter before initView's coroutine assigns
     * them throws UninitializedPropertyAccessException.
     */
    lateinit var fileList: MutableList<FileBean>
    lateinit var adapter: TrashDetailAdapter
    val mList: MutableList<FileBean> get() = fileList
    val mAdapter: TrashDetailAdapter get() = adapter
    /**
     * Sum of fileSize over every loaded entry, in the same units FileSizeFormatter.formatSize
     * receives. Zero or less is shown as the literal "0.00MB".
     */
    var totalSize = 0L
    var pendingSize = 0L
    /**
     * Created in initView on mainLooper, so its messages are handled on the main thread by
     * TrashClearHandler.
     */
    var handler: Handler? = null
    /**
     * Gets one index per entry as it is added to fileList, so it lists every row that starts out
     * selected.
     */
    val positions = ArrayList<Int>()
    var resultCode = 0

    val msgScanTick = 1121
    val msgFinishTick = 1122
    val msgTimeout = 1123

    override fun getLayoutId(): Int {
        return R.layout.activity_trash_clear
    }


    @SuppressLint("SetTextI18n")
    override fun initView() {
        handler = Handler(mainLooper, TrashClearHandler(this))

        val bind = binding
        bind.ivBack.setOnClickListener(NotificationClickListener(this@TrashClearActivity, 4))
        // The outer block waits for the IO load and then sets up the adapter and clicks. The inner
        // launch fills rows afterwards, so the label code below runs before any size is summed.
        launch {
            // Load cached trash entries and attach app icons by matching package names
            val deferred = async(Dispatchers.IO) {
                val list = ObservableManager.instance.getCachedList("CLEAR_KEY")
                // Nested scan over apps × entries: an entry whose path contains a package name,
                // e.g. "/Android/data/com.example.app/cache" containing "com.example.app", takes
                // that app's icon. A later matching app overwrites an earlier one.
                for (apkBean in ObservableManager.instance.getCachedList("APP_KEY")) {
                    for (element in list) {
                        if (element.filePath.contains(apkBean.apkPackageName)) {
                            element.appIcoPath = apkBean.appIcoPath
                        }
                    }
                }
                list
            }
            // Posted before awaiting the load, so the 350 ms delay runs while the IO work is still
            // in progress.
            handler?.let { it.sendMessageDelayed(it.obtainMessage(msgScanTick), 350) }
            val arrayList = deferred.await()
            fileList = ArrayList()
            // The adapter wraps fileList itself, so each later add to the list only needs a
            // notifyItemInserted to show.
            adapter = TrashDetailAdapter(fileList)
            bind.rcvTrash.setAdapter(adapter)
            launch {
                for (fileBean in arrayList) {
                    fileBean.isSelect = true
                    totalSize += fileBean.fileSize
                    fileList.add(fileBean)
                    // Read before the add, indexOf would be -1. After the add it is size-1, unless
                    // an equal entry was already in the list.
                    positions.add(fileList.indexOf(fileBean))
                    withContext(Dispatchers.Main) {
                        adapter.notifyItemInserted(fileList.size - 1)
                    }
                }
                // Runs after every row is in. This is where the labels get the real total and the
                // clear button gets its listener, so the button does nothing until loading ends.
                withContext(Dispatchers.Main) {
                    bind.btnClear.text = "清理${
                        if (totalSize <= 0) {
                            "0.00MB"
                        } else {
                            FileSizeFormatter.formatSize(2, totalSize)
                        }
                    }"
                    bind.tvTotalSize.text = "清理${
                        if (totalSize > 0) {
                            FileSizeFormatter.formatSize(2, totalSize)
                        } else {
                            "0.00MB"
                        }
                    }"
                    bind.btnClear.setOnClickListener(ClickHandler(1, bind, this@TrashClearActivity))
                    // With no cached entries, totalSize stays 0, both labels read "0.00MB" and a
                    // default empty view is shown.
                    if (adapter.data.size == 0) {
                        AdapterEmptyViews.setDefaultEmptyView(this@TrashClearActivity, adapter)
                    }
                }
            }
            adapter.addChildClickViewIds(R.id.iv_select)
            val itemClickListener = TrashClearItemClickListener(this@TrashClearActivity, bind)
            adapter.setOnItemChildClickListener { a, v, p -> itemClickListener.onItemClick(a, v, p) }
            bind.ivSelect.setOnClickListener(ClickRouter(2, bind, this@TrashClearActivity))
            // Shown as selected from the start, matching the isSelect = true given to every entry.
            bind.ivSelect.isSelected = true
            // The loop above starts only after this block, so totalSize is still 0 here. Both texts
            // are set again once it ends.
            bind.tvTotalSize.text =
                if (totalSize <= 0) "0.00MB" else FileSizeFormatter.formatSize(2, totalSize)
            bind.btnClear.text = "清理${
                if (totalSize > 0) {
                    FileSizeFormatter.formatSize(2, totalSize)
                } else {
                    "0.00MB"
                }
            }"
            bind.rv.startRipple()
        }
    }

    /**
     * Turns rlLoading into a full clearing overlay: background, the current totalSize, hint text
     * and a Lottie animation, then makes it visible.
     */
    fun showClearingState() {
        val bind = binding
        bind.rlLoading.setBackgroundResource(R.drawable.shape_trash_clear)
        bind.tvScanSize.text = FileSizeFormatter.formatSize(2, totalSize)
        bind.tvScanHint.text = "正在垃圾清理中…"
        bind.lottieView.setAnimation("lottie_trash_clear.json")
        bind.lottieView.playAnimation()
        bind.rlLoading.visibility = View.VISIBLE
    }

    /**
     * Drops pending tick messages so TrashClearHandler does not get them after the activity is
     * gone.
     */
    override fun onDestroy() {
        handler?.removeMessages(msgScanTick)
        handler?.removeMessages(msgFinishTick)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // started is an instance field, so the interstitial loads once per activity instance, not
        // on every resume.
        if (!started) {
            started = true
            AdLoaders.loadInterstitialAd(this)
        }
    }

    fun showResultPage(tempSize: String, resultSizeText: String) {
        // isFromStartFlow is passed on from the intent that opened this screen and is false when
        // that extra is missing.
        ResultLauncher.startResultActivity(
            this,
            "清理完成",
            tempSize,
            resultSizeText,
            "lottie_good.json",
            "垃圾清理",
            isRewardVideo = true,
            needReward = "needReward",
            isFromStartFlow = intent.getBooleanExtra("isFromStartFlow", false)
        )
        // Finishing here means Back from the result screen does not come back to this list.
        finish()
    }
}
