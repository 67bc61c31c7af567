/*
 * Shows how full the device storage is, a grid of cleanup categories and the six largest cached
 * files. initView fills the storage gauge, and loadData calls init, which builds both lists from
 * ObservableManager's cached lists and wires their adapters. A grid tap opens a category activity
 * with request code 10001, and onActivityResult writes the returned count back into the grid. Two
 * EventBus handlers refresh the document count and the WeChat and QQ sizes. DeleteFilesTask edits
 * the same fileInformationList the adapter shows, so removals appear after its notify.
 */
package com.jallenia.clear.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.FileInformationAdapter
import com.jallenia.clear.adapter.SlimmingDownAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.constant.CommonConst
import com.jallenia.clear.databinding.FragmentSlimmingDownBinding
import com.jallenia.clear.dialog.AnimationViewDialog
import com.jallenia.clear.ui.activity.ApkCleanerActivity
import com.jallenia.clear.ui.activity.DocumentActivity
import com.jallenia.clear.ui.activity.MusicActivity
import com.jallenia.clear.ui.activity.PhotoAlbumActivity
import com.jallenia.clear.ui.activity.PictureSimilarActivity
import com.jallenia.clear.ui.activity.QQClearDepthActivity
import com.jallenia.clear.ui.activity.VideoActivity
import com.jallenia.clear.ui.activity.WXClearDepthActivity
import com.csxx.cleanmaster.R
import com.gyf.immersionbar.ImmersionBar
import app.model.FileInformationModel
import app.model.SlimmingDownModel
import app.feedback.DispatchClickListener
import app.clear.callbacks.MultiActionClickListener
import app.clear.callbacks.ScreenMessageHandler
import app.clear.handlers.SlimmingDownAction
import app.util.AdapterEmptyViews
import app.util.ObservableManager
import storage.DiskSpace
import format.FileSizeFormatter
import ad.core.AdLoaders
import analytics.AnalyticsConstants
import event.clear.ClearDepthSizeEvent
import event.clear.ClearSizeEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.math.BigDecimal

/**
 * Applies to the whole-list refreshes in loadRealData and DeleteFilesTask.
 */
@SuppressLint("NotifyDataSetChanged")
class SlimmingDownFragment : BaseLazyFragment<BaseViewModel<*>, FragmentSlimmingDownBinding>() {

    /**
     * Backing list of slimmingDownAdapter, so grid positions in the click listener index straight
     * into it.
     */
    lateinit var slimmingDownList: ArrayList<SlimmingDownModel>
    lateinit var slimmingDownAdapter: SlimmingDownAdapter
    /**
     * Shared by reference with fileInformationAdapter; the selector toggle and DeleteFilesTask
     * change it in place, then notify the adapter.
     */
    lateinit var fileInformationList: ArrayList<FileInformationModel>
    private lateinit var fileInformationAdapter: FileInformationAdapter
    /**
     * Byte total of the listed large files, added up in init and shown on the delete button when
     * the timed progress finishes.
     */
    private var totalSize: Long = 0

    /**
     * Built on first use in onResume and bound to the main looper, so its messages run on the UI
     * thread.
     */
    private val handler by lazy {
        Handler(Looper.getMainLooper(), ScreenMessageHandler(2, this))
    }


    // 微信、QQ 项，按名称更新显示的大小
    private val slimmingItemMap = HashMap<String?, SlimmingDownModel?>()

    override fun enableLazyLoad() = true

    override fun getLayoutId(): Int = R.layout.fragment_slimming_down

    @SuppressLint("SetTextI18n")
    override fun initView() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
        }.init()

        //数据处理
        val disk = BigDecimal(1).subtract(
            BigDecimal(DiskSpace.getAvailableSize()).divide(
                BigDecimal(DiskSpace.getTotalSize()),
                2,
                BigDecimal.ROUND_HALF_UP
            )
        ).multiply(BigDecimal(100)).toInt()
        // The used share is 1 − available/total, with the ratio rounded half-up to two places
        // before scaling. For example, 30 GB free of 128 GB gives 0.234375, then 0.23, then 77. A
        // total size of zero makes divide throw ArithmeticException.
        binding.blockPb.progress = disk
        binding.tvPro.text = "$disk%"
        // From 85% the warning text replaces whatever the layout shows; below that the text is
        // left unchanged.
        if (disk >= 85) {
            binding.tvSpace.text = "手机空间不足"
        }
        binding.tvSd.text =
            "${FileSizeFormatter.getFileSize(2, DiskSpace.getTotalSize())}空间剩${
                FileSizeFormatter.getFileSize(
                    2,
                    DiskSpace.getAvailableSize()
                )
            }"

        // The clean button's tap is handed to MultiActionClickListener with code 5 and this
        // fragment.
        binding.tvGoClean.setOnClickListener(
            MultiActionClickListener(
                5,
                this
            )
        )

    }

    /**
     * The feed ad is loaded only when lazy loading fires, not in initView.
     */
    override fun lazyLoadData() {
        AdLoaders.loadFeedAd(requireActivity(), binding.flAd)
    }


    /**
     * 构建数据源，定义需要展示的缓存文件类型和描述，并处理与视频、QQ、微信文件相关的特殊逻辑。
     */
    private fun init() {

        // 初始化缓存项映射表（类型 -> 显示信息）
        slimmingItemMap += "微信" to SlimmingDownModel(R.mipmap.ic_slimming_wechat, "微信", 0)
        // These map values are the same objects placed in slimmingDownList below, so
        // loadsRealData's updates through the map reach the grid items.
        slimmingItemMap += "QQ" to SlimmingDownModel(R.mipmap.ic_slimming_qq, "QQ", 0)

        //初始化展示数据
        slimmingDownList = arrayListOf(
            // 1. 相似图片
            SlimmingDownModel(R.mipmap.ic_slimming_image, "相似图片", 0),

            // 2. 视频文件（特殊处理）
            SlimmingDownModel(
                R.mipmap.ic_slimming_video,
                "视频",
                ObservableManager.instance.getCachedList("MP4_KEY").size
            ),

            // 3. 相册图片
            SlimmingDownModel(R.mipmap.ic_slimming_img, "相册", 0),

            // 4. 安装包（特殊处理）
            SlimmingDownModel(
                R.mipmap.ic_slimming_apk,
                "安装包",
                ObservableManager.instance.getCachedList("APK_KEY").size
            ),

            // 5. 文档文件
            SlimmingDownModel(R.mipmap.ic_slimming_document, "文档", 0),

            // 6. 微信缓存（特殊处理）
            slimmingItemMap["微信"]!!,

            // 7. QQ缓存（特殊处理）
            slimmingItemMap["QQ"]!!,

            // 8. 音频文件（特殊处理）
            SlimmingDownModel(
                R.mipmap.ic_slimming_music,
                "音频",
                ObservableManager.instance.getCachedList("MP3_KEY").size
            )
        )

        //渠道为 002 时不显示QQ和微信
        if (AnalyticsConstants.channelType == "002"){
            // Both entries are removed before the adapter is built, so grid positions match the
            // shortened list.
            slimmingDownList.removeIf { it.functionName == "微信" }
            slimmingDownList.removeIf { it.functionName == "QQ" }
        }
        slimmingDownAdapter = SlimmingDownAdapter(slimmingDownList)
        binding.rvFile.setAdapter(slimmingDownAdapter)
        // Three-column grid; the eight categories fill two full rows and part of a third.
        binding.rvFile.setLayoutManager(GridLayoutManager(requireContext(), 3))

        // 设置网格点击事件
        slimmingDownAdapter.setOnItemClickListener { _, _, position ->
            val intent = when (slimmingDownList[position].functionName) {
                "相似图片" -> Intent(requireContext(), PictureSimilarActivity::class.java)
                "相册" -> Intent(requireContext(), PhotoAlbumActivity::class.java)
                "视频" -> Intent(requireContext(), VideoActivity::class.java)
                "安装包" -> Intent(requireContext(), ApkCleanerActivity::class.java)
                "微信" -> Intent(requireContext(), WXClearDepthActivity::class.java)
                "QQ" -> Intent(requireContext(), QQClearDepthActivity::class.java)
                "音频" -> Intent(requireContext(), MusicActivity::class.java)
                else -> Intent(requireContext(), DocumentActivity::class.java)
            }.apply {
                // The category name travels as an extra; "文档" and any name not listed above open
                // DocumentActivity.
                putExtra(CommonConst.KEY_FUNCTION, slimmingDownList[position].functionName)
            }
            // 10001 is the request code onActivityResult checks before reading the returned size.
            startActivityForResult(intent, 10001)
        }

        val imageList = ObservableManager.instance.getCachedList("BIG_KEY")
        // Largest files come first; sortedWith is stable, so files of equal size keep their cached
        // order.
        val sortedList = imageList.sortedWith(SizeDescComparator())
        // 取最大的前 6 个文件并计算总大小
        fileInformationList = ArrayList()
        if (sortedList.isNotEmpty()) {
            // indexOf returns each item's position in the sorted list, so only positions 0 to 5
            // are kept; ten files give six entries.
            sortedList.forEach { item ->
                // 只将前 6 个元素添加到 fileInformationList 中
                if (sortedList.indexOf(item) < 6) {
                    totalSize += item.fileSize
                    // Inserting at the current size appends, which keeps the descending order.
                    fileInformationList.add(
                        fileInformationList.size,
                        FileInformationModel(
                            item.fileName,
                            item.filePath,
                            FileSizeFormatter.getFileSize(3, item.fileSize),
                            item.fileSize
                        )
                    )
                }
            }
        }

        // Steps from 0 to 100 with a 10 ms delay each, about one second of animation. Because the
        // first step suspends at delay, fileInformationAdapter is already assigned by the time i
        // reaches 100.
        launch {
            for (i in 0..100) {
                delay(10)
                binding.pbProgress.progress = i
                binding.tvFileComplete.text = "大文件检测中($i%)…"
                if (i == 100) {
                    binding.tvFileComplete.isVisible = false
                    binding.pbProgress.isVisible = false
                    binding.rvContent.isVisible = true
                    // The delete button is labelled with the summed size but shown only when the
                    // adapter holds at least one entry.
                    binding.tvClean.text = "删除${FileSizeFormatter.getFileSize(3, totalSize)}"
                    if (fileInformationAdapter.data.size > 0) { //大于0显示
                        binding.tvClean.isVisible = true
                    }
                }
            }
        }

        // 显示文件信息的RecyclerView
        fileInformationAdapter = FileInformationAdapter(fileInformationList)
        // 设置子项点击监听器
        fileInformationAdapter.addChildClickViewIds(R.id.iv_selector)
        // Flips the entry's isSelect flag, which DeleteFilesTask later reads to choose the files
        // to delete.
        fileInformationAdapter.setOnItemChildClickListener { _, _, position ->
            fileInformationList[position].isSelect = !fileInformationList[position].isSelect
            fileInformationAdapter.notifyItemChanged(position)
        }

        // 设置条目点击监听器
        fileInformationAdapter.setOnItemClickListener { adapter, view, position ->

            val item = adapter.data[position] as FileInformationModel
            // Opens the file's path as a URI with a wildcard MIME type built through OkHttp's
            // parser, letting any viewer app offer to handle it.
            val sendIntent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(
                    item.fileFrom.toUri(),
                    "*/*".toMediaTypeOrNull().toString()
                )
                // CLEAR_TASK only takes effect together with NEW_TASK; it clears the task the
                // viewer starts in.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // If no app can handle the intent, startActivity throws ActivityNotFoundException,
            // which this listener does not catch.
            requireContext().startActivity(sendIntent)

        }

        binding.rvContent.setAdapter(fileInformationAdapter)

        // With no large files the adapter shows the empty placeholder. INVISIBLE hides
        // tvCleanComplete but keeps its layout space.
        if (fileInformationList.size == 0) {
            AdapterEmptyViews.setEmptyView(
                requireContext(),
                fileInformationAdapter,
                Gravity.CENTER,
                R.mipmap.ic_img_empty_simming,
                "没有发现相关内容哦~"
            )
            binding.tvCleanComplete.visibility = View.INVISIBLE

        }

        // The delete button's tap is handed to DispatchClickListener with code 4 and this
        // fragment.
        binding.tvClean.setOnClickListener(
            DispatchClickListener(
                4,
                this
            )
        )
    }

    /**
     * All lateinit lists and adapters are first assigned here. Any EventBus event or activity
     * result arriving earlier would read an uninitialised property and throw.
     */
    override fun loadData() {
        init()
    }


    /**
     * 使用EventBus接收文件大小变更事件，并在主线程执行UI更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loadRealData(event: ClearSizeEvent) {
        // The document count is the sum of five cached lists. first throws if no "文档" item exists,
        // but that entry is never removed.
        Log.d(TAG, "loadRealData: $event")
        // The item is picked by name, so the result does not depend on the order built in init or
        // on whether channel 002 removed entries.
        slimmingDownList.first { it.functionName == "文档" }.size = (ObservableManager.instance.getCachedList("DOC_KEY").size
                + ObservableManager.instance.getCachedList("PDF_KEY").size
                + ObservableManager.instance.getCachedList("PPT_KEY").size
                + ObservableManager.instance.getCachedList("TXT_KEY").size
                + ObservableManager.instance.getCachedList("XLS_KEY").size)
        // A full refresh is used here, even though only the document item changes.
        slimmingDownAdapter.notifyDataSetChanged()
    }

    /**
     * 使用EventBus接收文件大小变更事件，并在主线程执行UI更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loadsRealData(event: ClearDepthSizeEvent) {
        Log.d(TAG, "loadsRealData: $event")

        // sizeType 2 updates the WeChat item and 1 updates QQ; any other value changes nothing.
        // After channel 002 removes both from the grid, the map still holds them, so updates reach
        // items that are not shown.
        slimmingItemMap.apply {
            // 更新微信缓存显示
            val szSizeView = get("微信")
            if (event.sizeType == 2) {
                val result = event.size
                szSizeView?.run {
                    tvSize?.text = FileSizeFormatter.getFileSize(0, result)
                }
            }

            // 更新QQ缓存显示
            val szSizeView2 = get("QQ")
            if (event.sizeType == 1) {
                val result = event.size
                szSizeView2?.run {
                    tvSize?.text = FileSizeFormatter.getFileSize(0, result)
                }
            }
        }
    }

    // 如果第一个参数大于第二个参数，返回一个负值；如果相等，返回0；如果第一个参数小于第二个参数，返回一个正值。
    internal class SizeDescComparator : Comparator<FileBean> {
        /**
         * Because the arguments are swapped, a 5 MB file against a 2 MB one gives a negative
         * result, so 5 MB sorts first.
         */
        override fun compare(o1: FileBean, o2: FileBean) = compareValues(o2.fileSize, o1.fileSize)
    }



    /**
     * Deletes the files of selected entries and drops the entries whose file is gone from the
     * fragment's list. It also switches to the empty view once nothing is left.
     */
    class DeleteFilesTask(private val fragment: SlimmingDownFragment) : () -> Unit {
        /**
         * An entry is dropped when its file is deleted or no longer exists. A file that still
         * exists after a failed delete keeps its entry.
         */
        override fun invoke() {
            val iterator = fragment.fileInformationList.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.isSelect) {
                    val file = File(item.fileFrom)
                    if (file.delete() || !file.exists()) {
                        // Removing through the iterator avoids ConcurrentModificationException.
                        iterator.remove()
                    }
                }
                // Once the list becomes empty, the empty view is set and both buttons are hidden
                // so nothing is left to delete.
                if (fragment.fileInformationList.size == 0) {
                    AdapterEmptyViews.setEmptyView(
                        fragment.requireContext(),
                        fragment.fileInformationAdapter,
                        Gravity.CENTER,
                        R.mipmap.ic_img_empty_simming,
                        "没有发现相关内容哦~"
                    )
                    fragment.binding.tvCleanComplete.visibility = View.INVISIBLE
                    fragment.binding.tvClean.visibility = View.INVISIBLE
                }
            }
            // One full refresh after the loop covers removals at any number of positions.
            fragment.fileInformationAdapter.notifyDataSetChanged()
        }
    }


    /**
     * Only successful results with request code 10001 are handled. A missing extra or null intent
     * gives 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10001) {
                //获取大小
                val size = data?.getIntExtra("size", 0) ?: 0
                Log.d(TAG, "onActivityResult: $size")
                //功能名
                val functionName = "相似图片"
                //修改项
                slimmingDownList.forEach { data ->
                    if (data.functionName == functionName) {
                        // The returned count is always written to the "相似图片" item, whichever
                        // category was opened. notifyItemChanged then redraws just that cell.
                        data.size = size
                        slimmingDownAdapter.notifyItemChanged(slimmingDownList.indexOf(data))
                    }
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Removing first leaves at most one pending message 1, sent 2000 ms after the latest
        // resume.
        handler.removeMessages(1)
        handler.sendEmptyMessageDelayed(1, 2000)
    }

    /**
     * Shows an animated dialog using two Lottie assets and runs SlimmingDownAction with this
     * fragment.
     */
    fun showScanDialog() {
        AnimationViewDialog(requireActivity() as AppCompatActivity)
            .apply {
                setLottieData(
                    "lottie_notification.json",
                    "lottie_good.json",
                    "",
                    ArrayList()
                )
            }
            .showAndRun(
                parentFragmentManager,
                "tag_notification",
                false,
                "垃圾通知查找中...",
                false,
                false,
                SlimmingDownAction(this)
            )
    }

}
