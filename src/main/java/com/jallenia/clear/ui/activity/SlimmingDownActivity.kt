/*
 * Shows how full the device storage is, a three-column grid of cleanup categories with item
 * counts, and the six largest cached files, which the user can select and delete. loadData builds
 * the category list from ObservableManager cached lists and fills the file list from the "BIG_KEY"
 * list, sorted largest first. EventBus events, delayed handler messages from onResume and the
 * similar-picture result then update counts in place. DeleteSelectedFiles and the activity share
 * mFileInformationList and mFileInformationAdapter, so deletion edits the same list the file view
 * shows.
 */
package com.jallenia.clear.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import ad.core.AdLoaders
import app.clear.callbacks.SlimmingDownItemClickListener
import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.FileInformationAdapter
import com.jallenia.clear.adapter.SlimmingDownAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivitySlimmingDownBinding
import com.jallenia.clear.dialog.AnimationViewDialog
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.conversion.CallbackDispatcher
import event.clear.ClearDepthSizeEvent
import event.clear.ClearSizeEvent
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model.FileInformationModel
import app.model.SlimmingDownModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import format.FileSizeFormatter
import storage.StorageSpace
import app.util.AdapterEmptyViews
import app.util.ObservableManager

class SlimmingDownActivity :
    BaseAdActivity<BaseViewModel<*>, ActivitySlimmingDownBinding>() {

    /**
     * Assigned only after the progress coroutine is launched; the coroutine reads it only at step
     * 100, after repeated 10 ms delays.
     */
    lateinit var mFileInformationAdapter: FileInformationAdapter
    /**
     * Holds at most six entries. DeleteSelectedFiles removes entries from this list directly, then
     * notifies the adapter.
     */
    lateinit var mFileInformationList: ArrayList<FileInformationModel>
    /**
     * Sum of the sizes of the files loaded into mFileInformationList. It is shown on the clear
     * button once the scan animation ends.
     */
    var totalFileSize: Long = 0
    private lateinit var mSlimmingDownAdapter: SlimmingDownAdapter
    lateinit var mSlimmingDownList: ArrayList<SlimmingDownModel>
    /**
     * Keeps the WeChat and QQ models by name so loadsRealData can reach them; the same instances
     * are placed in mSlimmingDownList.
     */
    private val itemsByName = HashMap<String, SlimmingDownModel>()
    /**
     * Ensures the interstitial is requested only on the first onResume of this activity instance.
     */
    private var adShown = false

    override fun getLayoutId(): Int {
        return R.layout.activity_slimming_down
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Used share = 1 − available/total, rounded to two decimals before scaling. Example: 30 GB
        // free of 100 GB gives 0.30, so 1 − 0.30 = 0.70, which is 70. A ratio of 0.305 rounds up
        // to 0.31, giving 69. BigDecimal.divide throws ArithmeticException if totalBytes is zero.
        val progress =
            BigDecimal(1).minus(
                BigDecimal(StorageSpace.availableBytes())
                    .divide(BigDecimal(StorageSpace.totalBytes()), 2, BigDecimal.ROUND_HALF_UP)
            )
                .multiply(BigDecimal(100)).toInt()
        requireBinding().cvPercent.updateProgress(progress)
        requireBinding().tvPercent.text = "${progress}%"
        // At 85% or more the status text switches to the low-space message; below that the
        // layout's own text stays.
        if (progress >= 85){
            requireBinding().tvSdcardStatus.text = "手机空间不足"
        }
        requireBinding().tvTotalAndLeftSpace.text = "${FileSizeFormatter.format(2, StorageSpace.totalBytes())}空间剩${
            FileSizeFormatter.format(2, StorageSpace.availableBytes())
        }"

        requireBinding().ivBack.setOnClickListener {
            finish()
        }
    }

    override fun loadData() {
        // WeChat and QQ keep size 0; their amounts arrive later as text through
        // ClearDepthSizeEvent.
        itemsByName["微信"] = SlimmingDownModel(
            R.mipmap.ic_slimming_wechat,
            "微信", 0
        )
        itemsByName["QQ"] = SlimmingDownModel(
            R.mipmap.ic_slimming_qq,
            "QQ", 0
        )
        // Order is significant: loadRealData writes the document count to index 4, which is "文档"
        // here. Video, APK and audio counts start from whatever the caches hold now.
        mSlimmingDownList = arrayListOf(
            SlimmingDownModel(
                R.mipmap.ic_slimming_image,
                "相似图片", 0
            ),
            SlimmingDownModel(
                R.mipmap.ic_slimming_video,
                "视频", ObservableManager.instance.getCachedList("MP4_KEY").size
            ),
            SlimmingDownModel(
                R.mipmap.ic_slimming_img,
                "相册", 0
            ),
            SlimmingDownModel(
                R.mipmap.ic_slimming_apk,
                "安装包", ObservableManager.instance.getCachedList("APK_KEY").size
            ),
            SlimmingDownModel(
                R.mipmap.ic_slimming_document,
                "文档", 0
            ),
            itemsByName["微信"]!!,
            itemsByName["QQ"]!!,
            SlimmingDownModel(
                R.mipmap.ic_slimming_music,
                "音频", ObservableManager.instance.getCachedList("MP3_KEY").size
            ),
        )

        mSlimmingDownAdapter = SlimmingDownAdapter(mSlimmingDownList)
        requireBinding().rcvFunction.adapter = mSlimmingDownAdapter
        requireBinding().rcvFunction.layoutManager = GridLayoutManager(this, 3)

        //点击跳转
        mSlimmingDownAdapter.setOnItemClickListener { adapter, view, position ->
            val functionName = mSlimmingDownList[position].functionName
            //微信清理
            if ("微信" == functionName) {
                startActivity(Intent(this, WXClearDepthActivity::class.java))
            }else if ("QQ" == functionName) {
                startActivity(Intent(this, QQClearDepthActivity::class.java))
            }
            //相似图片
            else if ("相似图片" == functionName) {
                // Request code 10001 is the one onActivityResult checks to update the
                // similar-picture count.
                startActivityForResult(Intent(this, PictureSimilarActivity::class.java), 10001)
            }
            //安装包
            else if ("安装包" == functionName) {
                startActivity(Intent(this, ApkCleanerActivity::class.java))
            }else if ("视频" == functionName
                ||"音频" == functionName
                ||"相册" == functionName
                ||"文档" == functionName){
                // The enclosing condition admits only four names, so the else branch can only be
                // "文档".
                val target = when (functionName) {
                    "视频" -> VideoActivity::class.java
                    "音频" -> MusicActivity::class.java
                    "相册" -> PhotoAlbumActivity::class.java
                    else -> DocumentActivity::class.java
                }
                startActivity(Intent(this, target).putExtra("type", functionName))
            }


        }
        // 遍历列表元素
        val list = ObservableManager.instance.getCachedList("BIG_KEY").sortedWith(FileSizeComparator())
        mFileInformationList = arrayListOf()
        if (list.size>0){
            for (fileBean in list) {
                // Only the first six positions are kept; every later element is skipped.
                if (list.indexOf(fileBean)<6){
                    totalFileSize += fileBean.fileSize
                    // Inserting at index size appends, so the descending order is preserved.
                    mFileInformationList.add(
                        mFileInformationList.size, FileInformationModel(
                            fileBean.fileName, fileBean.filePath, FileSizeFormatter.format(3, fileBean.fileSize), fileBean.fileSize
                        )
                    )
                }
            }
        }
        // Runs a fixed animation of 101 steps at 10 ms each, about one second, no matter how long
        // loading takes. At step 100 it hides the progress views and shows the file list. The
        // clear button appears only if the adapter has data.
        launch {
            repeat(101) {
                delay(10)
                requireBinding().pb.progress = it
                requireBinding().tvInspect.text = "大文件检测中(${it}%)…"
                if (it==100){
                    requireBinding().tvInspect.visibility=View.GONE
                    requireBinding().pb.visibility=View.GONE
                    requireBinding().rcvFile.visibility=View.VISIBLE
                    requireBinding().btnClear.text = "删除${FileSizeFormatter.format(3,totalFileSize)}"

                    if (mFileInformationAdapter.data.size>0){
                        requireBinding().btnClear.visibility = View.VISIBLE
                    }

                }
            }
        }
        mFileInformationAdapter = FileInformationAdapter(mFileInformationList)
        // Only taps on R.id.iv_selector inside an item are sent to the child click listener.
        mFileInformationAdapter.addChildClickViewIds(R.id.iv_selector)
        mFileInformationAdapter.setOnItemChildClickListener(SlimmingDownItemClickListener(this))
        mFileInformationAdapter.setOnItemClickListener(CallbackDispatcher(this))
        requireBinding().rcvFile.adapter = mFileInformationAdapter
        // With no large files, an empty view replaces the list and the section title is hidden.
        if(mFileInformationList.size==0){
            AdapterEmptyViews.setEmptyView(this,mFileInformationAdapter,
                Gravity.CENTER,R.mipmap.ic_img_empty_simming,"没有发现相关内容哦~")
            requireBinding().tvSlimmingFileTitle.visibility = View.INVISIBLE
        }

        requireBinding().tvFunction.setOnClickListener {
            showNotificationDialog()
        }
        requireBinding().btnClear.setOnClickListener {
            // A new DeleteSelectedFiles is created for each tap and acts on the current list.
            DeleteSelectedFiles(this).invoke()
        }
    }

    /**
     * 统计文档数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loadRealData(event: ClearSizeEvent) {
        // The document count is the sum of five cached lists (DOC, PDF, PPT, TXT, XLS). It is
        // written to the fixed index 4.
        Log.d(TAG, "loadRealData: $event")
        mSlimmingDownList[4].size =
            (ObservableManager.instance.getCachedList("DOC_KEY").size + ObservableManager.instance
                .getCachedList("PDF_KEY").size + ObservableManager.instance.getCachedList("PPT_KEY").size
                    + ObservableManager.instance.getCachedList("TXT_KEY").size) + ObservableManager.instance
                .getCachedList("XLS_KEY").size
        mSlimmingDownAdapter.notifyDataSetChanged()
    }

    /**
     * 获取清理深度 大小
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loadsRealData(event: ClearDepthSizeEvent) {
        Log.d(TAG, "loadsRealData: $event")
        // sizeType 2 updates WeChat and 1 updates QQ; any other value is ignored.
        val size = event.size// 从事件对象中获取大小属性的值
        val sizeType = event.sizeType
        if(2==sizeType){
            // The text goes straight to the model's tvSize view; the safe calls skip the update
            // while that view is null.
            itemsByName["微信"]?.tvSize?.text =
                FileSizeFormatter.format(0,size)
        }
        if(1==sizeType){
            itemsByName["QQ"]?.tvSize?.text =
                FileSizeFormatter.format(0,size)
        }
    }

    /**
     * Refreshes the album, video, audio and APK counts from their caches, one item notification
     * each. Similar pictures, documents, WeChat and QQ are left unchanged here.
     */
    override fun handleMessage(msg: Message): Boolean {
        for (i in mSlimmingDownList.indices) {
            val slimmingDownModel = mSlimmingDownList[i]
            if ("相册" == slimmingDownModel.functionName) {
                slimmingDownModel.size = ObservableManager.instance.getCachedList("IMAGE_KEY").size
                mSlimmingDownAdapter.notifyItemChanged(i)
            } else if ("视频" == slimmingDownModel.functionName) {
                slimmingDownModel.size = ObservableManager.instance.getCachedList("MP4_KEY").size
                mSlimmingDownAdapter.notifyItemChanged(i)
            } else if ("音频" == slimmingDownModel.functionName) {
                slimmingDownModel.size = ObservableManager.instance.getCachedList("MP3_KEY").size
                mSlimmingDownAdapter.notifyItemChanged(i)
            } else if ("安装包" == slimmingDownModel.functionName) {
                slimmingDownModel.size = ObservableManager.instance.getCachedList("APK_KEY").size
                mSlimmingDownAdapter.notifyItemChanged(i)
            }
        }
        return false
    }

    override fun shouldShowAd(): Boolean = true
    /**
     * Removes selected entries whose file was deleted or no longer exists. A selected file that
     * fails to delete and still exists stays listed. Unselected entries are never touched.
     */
    class DeleteSelectedFiles(private val activity: SlimmingDownActivity) :
        () -> Unit {
        override fun invoke() {
            val iterator = activity.mFileInformationList.iterator()
            while (iterator.hasNext()) {
                val bean = iterator.next()
                if (bean.isSelect) {
                    val file = File(bean.fileFrom)
                    // delete() is tried first; if it fails but the file is already gone, the entry
                    // is still removed.
                    if (file.delete() || !file.exists()) {
                        iterator.remove()
                    }
                }
                // Checked on every iteration, so the empty view is set as soon as the last entry
                // is removed. If the list is empty before the loop starts, nothing here runs.
                if(activity.mFileInformationList.size==0){
                    AdapterEmptyViews.setEmptyView(
                        activity,
                        activity.mFileInformationAdapter,
                        Gravity.CENTER,
                        R.mipmap.ic_img_empty_simming,
                        "没有发现相关内容哦~"
                    )
                    activity.requireBinding().btnClear.visibility = View.INVISIBLE
                    activity.requireBinding().tvSlimmingFileTitle.visibility = View.INVISIBLE
                }
            }
            // One full refresh after the loop covers all removals.
            activity.mFileInformationAdapter.notifyDataSetChanged()
        }
    }
    class FileSizeComparator : Comparator<FileBean> {
        override fun compare(file1: FileBean, file2: FileBean): Int {
            // Arguments are reversed to sort descending. Example: sizes 5 MB and 2 MB compare as
            // 2.compareTo(5) < 0, so the 5 MB file comes first.
            return file2.fileSize.compareTo(file1.fileSize)
        }
    }
    fun showNotificationDialog(){
        val animationViewDialog = AnimationViewDialog(this)
        animationViewDialog.setLottieData("lottie_notification.json","lottie_good.json","",ArrayList())
        // When the dialog's run finishes, the callback only dismisses it, with an empty follow-up
        // block.
        animationViewDialog.showAndRun(supportFragmentManager,"tag_notification",false,"垃圾通知查找中...",false,false) {
            animationViewDialog.dismissAndRun {
            }
    }}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //请求码
        var size = 0
        // Only a successful return from request 10001 counts. Size stays 0 when no intent or no
        // "size" extra comes back.
        if (RESULT_OK == resultCode && 10001 == requestCode) {
            val extras = data
            if (null != extras) {
                size = extras.getIntExtra("size", 0)
            }
            Log.d(TAG, "onActivityResult: $size")
            // Finds the "相似图片" entry by name and refreshes just that item.
            for (slimmingDownModel in mSlimmingDownList) {
                if ("相似图片" == slimmingDownModel.functionName) {
                    slimmingDownModel.size = size
                    mSlimmingDownAdapter.notifyItemChanged(mSlimmingDownList.indexOf(slimmingDownModel))
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // The flag is set before loading, so later resumes skip the interstitial.
        if (!adShown) {
            adShown = true
            AdLoaders.loadInterstitialAd(this)
        }
        // Clearing pending message 1 first keeps repeated resumes from stacking refreshes.
        // handleMessage runs 2000 ms after the latest resume.
        mHandler.removeMessages(1)
        mHandler.sendEmptyMessageDelayed(1, 2000)
        // Dark status bar icons for the light header.
        ImmersionBar.with(this).run {
            statusBarDarkFont(true)
            init()
        }
    }

}
