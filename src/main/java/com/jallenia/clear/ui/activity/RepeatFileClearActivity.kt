/*
 * Shows a list of large files taken from a shared cached list and lets the user delete the
 * selected ones. initView sorts the cached entries by size, sums their sizes and wires the adapter
 * and click handlers. Two fake progress displays run at the same time: progressRunnable updates a
 * percentage text through mHandler, and a coroutine advances the progress bar and then reveals the
 * list and the clear button. DeleteSelectedAction removes selected files from disk and from
 * mFileInformationList, then refreshes the adapter.
 */
package com.jallenia.clear.ui.activity

import android.view.View
import android.widget.ImageView
import ad.core.AdLoaders
import app.clear.callbacks.ClickHandler2
import app.clear.callbacks.RepeatFileSelectionListener
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.FileInformationAdapter
import com.jallenia.clear.databinding.ActivityRepeatFileClearBinding
import com.csxx.cleanmaster.R
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.calendar.AppCompatClickListener
import com.ralterix.android.tools.calendar.ContextClickListener
import com.ralterix.android.tools.calendar.FileListClickHandler
import format.FileSizeFormatter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model.FileInformationModel
import app.util.AdapterEmptyViews
import app.util.ObservableManager
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

class RepeatFileClearActivity : BaseAdActivity<BaseViewModel<*>, ActivityRepeatFileClearBinding>()  {
    /**
     * Makes onResume request the interstitial ad only on this instance's first resume, not each
     * time the user returns to the screen.
     */
    private  var hasLoaded = false
    /**
     * Built in initView in descending size order; DeleteSelectedAction removes entries from it in
     * place before the adapter is refreshed.
     */
    lateinit var mFileInformationList: ArrayList<FileInformationModel>

    lateinit var mFileInformationAdapter: FileInformationAdapter
    /**
     * Raw byte total of every listed file, summed in initView for the clear button label;
     * deletions do not subtract from it.
     */
    var totalSize: Long = 0

    //首先初始化进度为0
    private var progress: Int = INIT_VALUE

    private val cacheList = CopyOnWriteArrayList<FileInformationModel>()

    //在handler.post中处理进度条逻辑：假进度
    private val progressRunnable = object : Runnable {
        // The current value is shown before the increment, so the text reaches 100%; the next post
        // then sees 101 and stops, so 101 steps at 30 ms take about 3 s.
        override fun run() {
            //若进度不超过100，进行循环
            if (progress <= 100) {
                //设置进度值
                binding.tvProgress.text = progress.toString() + "%"
                //处理完后再次发送，即run函数中调用自身，形成了循环
                mHandler.postDelayed(this, 30)
                // 每次增加1%的进度
                progress++
            }
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_repeat_file_clear
    }


    override fun initView() {
        //通过handler方式处理假进度条
        //control textView progress
        mHandler.postDelayed(progressRunnable, 0)
        launch {
            delay(3000)
            //隐藏加载布局
            binding.rlLoading.visibility = View.GONE
        }
        com.didichuxing.doraemonkit.util.LogUtils.d("开始加载")
        // The dark status bar font is applied only when the package name equals this one value.
        if (packageName == "com.csxm.cleanpunchy") {
            ImmersionBar.with(this).apply {
                statusBarDarkFont(true)
                init()
            }
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // Largest files come first; sizes 5, 20 and 12 become 20, 12 and 5.
        val sortedFiles =
            ObservableManager.instance.getCachedList("BIG_KEY").sortedByDescending { it.fileSize }
        mFileInformationList = ArrayList()
        for (bean in sortedFiles) {
            totalSize += bean.fileSize
            // Inserting at the current size appends, which keeps the sorted order.
            mFileInformationList.add(
                mFileInformationList.size,
                FileInformationModel(
                    bean.fileName,
                    bean.filePath,
                    FileSizeFormatter.formatSize(3, bean.fileSize),
                    bean.fileSize,
                ),
            )
        }
        // Takes 101 steps 10 ms apart, about 1 s, separate from the runnable's text; only the
        // final step swaps the bar for the list, and the button stays hidden when the adapter has
        // no items.
        launch {
            for (progress in 0..100) {
                delay(10)
                //动态设置进度
                binding.progressBar.progress = progress
                binding.tvInspect.text = "大文件检测中($progress%)…"
                if (progress == 100) {
                    binding.tvInspect.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    binding.rcvFile.visibility = View.VISIBLE
                    binding.btnClear.text = "删除" + FileSizeFormatter.formatSize(3, totalSize)
                    if (mFileInformationAdapter.data.size > 0) {
                        binding.btnClear.visibility = View.VISIBLE
                    }
                }
            }
        }

        mFileInformationAdapter = FileInformationAdapter(mFileInformationList)
        mFileInformationAdapter.addChildClickViewIds(R.id.iv_selector)
        mFileInformationAdapter.setOnItemChildClickListener(RepeatFileSelectionListener(1, this))
        mFileInformationAdapter.setOnItemClickListener(FileListClickHandler(3, this))
        binding.rcvFile.adapter = mFileInformationAdapter

        // With nothing cached, the empty placeholder replaces the list.
        if (mFileInformationList.size == 0) {
            AdapterEmptyViews.setEmptyView(
                this,
                mFileInformationAdapter, 17, R.mipmap.ic_img_empty_simming, "没有发现相关内容哦~",
            )
        }
        binding.ivBack.setOnClickListener(
            ClickHandler2(
                1,
                this,
            ),
        )
        binding.tvCancel.setOnClickListener(
            ContextClickListener(
                this,
                9,
            ),
        )
        binding.btnClear.setOnClickListener(
            AppCompatClickListener(
                this,
                6,
            ),
        )
    }




    override fun onResume(){
        super.onResume()
        if(!hasLoaded){
            hasLoaded = true
            //加载插屏广告
            AdLoaders.loadInterstitialAd(this)
        }
    }

    class DeleteSelectedAction(private val activity: RepeatFileClearActivity) : () -> Unit {
        override fun invoke() {
            //删除选定文件
            val iterator = activity.mFileInformationList.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.isSelect) {
                    val file = File(item.fileFrom)
                    // An entry leaves the list when the delete succeeds or the file is already
                    // gone; a file that still exists after a failed delete stays listed and
                    // selected.
                    if (file.delete() || !file.exists()) {
                        iterator.remove()
                    }
                }
                // Checked after every item, so once the last entry is removed the placeholder
                // appears and the button turns INVISIBLE, keeping its layout space.
                if (activity.mFileInformationList.size == 0) {
                    AdapterEmptyViews.setEmptyView(
                        activity,
                        activity.mFileInformationAdapter,
                        17,
                        R.mipmap.ic_img_empty_simming,
                        "没有发现相关内容哦~",
                    )
                    activity.binding.btnClear.visibility = View.INVISIBLE
                }
            }
            // A single full refresh covers all removals made in the loop.
            activity.mFileInformationAdapter.notifyDataSetChanged()
        }
    }



    companion object {
        //集中定义函数的初始值
        const val INIT_VALUE = 0
    }

}
