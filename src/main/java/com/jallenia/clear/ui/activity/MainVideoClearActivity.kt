/*
 * Scans the cached video list, sorts each file into one of five categories with running byte
 * totals, then plays a five-step size animation before listing one album per non-empty category.
 * The scan runs on the IO dispatcher and fills the category lists and local size counters, which
 * the rest of the coroutine reads after withContext returns. Albums are appended in a fixed order,
 * so adapter positions depend on which categories were empty, and refreshData relies on those
 * positions. onResume loads an interstitial according to two intent flags.
 */
package com.jallenia.clear.ui.activity

import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import app.clear.callbacks.ItemClickListener
import format.FileSizeFormatter
import app.util.AdapterEmptyViews
import app.util.ObservableManager
import ad.core.AdLoaders
import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.AlbumAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivityMainVideoClearBinding
import com.jallenia.clear.model.AlbumModel
import com.ralterix.android.tools.loan.ActivityClickListener
import event.clear.DeletePositionEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.random.Random

class MainVideoClearActivity : BaseAdActivity<BaseViewModel<*>, ActivityMainVideoClearBinding>() {

    /**
     * Read from the intent in initView and cleared by onResume once it has triggered a load, so
     * the reward branch fires only once.
     */
    var isResultRewardVideo: Boolean = false
    var isResult: Boolean = false

    companion object {

        const val DEFAULT_INDEX: Int = 0
    }

    override fun isAdEnabled(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main_video_clear
    }

    /**
     * Each album field stays null unless its category ends up with at least one file; when set,
     * the same object is also added to albums.
     */
    var albumRecord: AlbumModel? = null
    var albumPictures: AlbumModel? = null
    var albumShort: AlbumModel? = null
    var albumWechat: AlbumModel? = null
    var albumOther: AlbumModel? = null
    /**
     * Shared with the adapter and filled only after the scan and animation finish, in the order
     * pictures, record, short, wechat, other, skipping empty categories.
     */
    val albums = ArrayList<AlbumModel>()

    private val recordFiles = ArrayList<FileBean>()  //录屏
    private val otherFiles = ArrayList<FileBean>()  //其他
    private val dcimFiles = ArrayList<FileBean>()//相册
    private val shortFiles = ArrayList<FileBean>()//短视频
    private val wechatFiles = ArrayList<FileBean>()//微信

    private val adapter = AlbumAdapter(albums, 2)

    override fun initView() {
        isResultRewardVideo = intent.getBooleanExtra("KEY_IS_RESULT_REWARD_VIDEO", false)
        isResult = intent.getBooleanExtra("KEY_IS_RESULT", false)
        var animatedSize: Long = 0
        var recordSize: Long = 0
        var shortSize: Long = 0
        var wechatSize: Long = 0
        var dcimSize: Long = 0
        var otherSize: Long = 0

        binding.rootFrame.setOnClickListener(ActivityClickListener(5, this))
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(ItemClickListener(1, this))
        // The list stays empty through the scan and the roughly 2.5 s animation, since albums is
        // filled and notified only at the end.
        launch {
            withContext(Dispatchers.IO) {
                val iterator = ObservableManager.instance.getCachedList("MP4_KEY").iterator()
                while (iterator.hasNext()) {
                    val fileBean = iterator.next()
                    // The first matching branch wins: a name with Record or SVID counts as record
                    // even in a WeChat folder, and a DCIM file under 10,240,000 bytes lands in
                    // short, so DCIM only gets larger files.
                    if (fileBean.fileName.contains("Record") || fileBean.fileName.contains("SVID")) {
                        Log.d(TAG, "record: $fileBean")
                        recordSize += fileBean.fileSize
                        recordFiles.add(fileBean)
                    } else if (fileBean.filePath.contains("MicroMsg") || fileBean.filePath.contains("WeiXin")) {
                        Log.d(TAG, "wx: $fileBean")
                        wechatSize += fileBean.fileSize
                        wechatFiles.add(fileBean)
                    } else if (fileBean.fileSize < 1024 * 10 * 1000) {
                        //约10M限制
                        Log.d(TAG, "short: $fileBean")
                        shortSize += fileBean.fileSize
                        shortFiles.add(fileBean)
                    }  else if (fileBean.filePath.contains("DCIM")) {
                        Log.d(TAG, "DCIM: $fileBean")
                        dcimSize += fileBean.fileSize
                        dcimFiles.add(fileBean)
                    }  else {
                        Log.d(TAG, "other: $fileBean")
                        otherSize += fileBean.fileSize
                        otherFiles.add(fileBean)
                    }

                }
            }
            // Each pass waits 500 ms and rewrites the same total, because the sizes no longer
            // change after the scan; only the background changes, and the animation view on the
            // last pass.
            for (i in 0 until 5) {
                animatedSize += (recordSize / Random.nextInt(2, 10))
                delay(500)
                val totalSize = dcimSize + recordSize + shortSize + wechatSize + otherSize
                val format = FileSizeFormatter.format(1, totalSize)

                // 小于1024时单位为一个字符，否则为两个字符
                if (totalSize < 1024) {
                    val value = format.substring(format.length - 1, format.length)
                    binding.clearSizeText.text = value
                    binding.titleText.text = format.replace(value, "")

                } else {
                    val value = format.substring(format.length - 2, format.length)
                    binding.clearSizeText.text = value
                    binding.titleText.text = format.replace(value, "")
                }

                // Passes 0, 1 and 3 use the else drawable, pass 2 switches, and pass 4 stops the
                // animation and sets the final background; under the one listed package name every
                // pass uses the same drawable.
                when (i) {
                    2 -> {
                        binding.sizeViewLayout.background = ContextCompat.getDrawable(
                            this@MainVideoClearActivity, if (this@MainVideoClearActivity.packageName == "com.cssf.cleangreen") {
                                R.mipmap.ic_result_bg
                            } else {
                                R.mipmap.bg_yellow
                            }
                        )
                    }
                    4 -> {
                        binding.animationView.visibility = View.INVISIBLE
                        binding.animationView.cancelAnimation()
                        binding.sizeViewLayout.background = ContextCompat.getDrawable(
                            this@MainVideoClearActivity, if (this@MainVideoClearActivity.packageName == "com.cssf.cleangreen") {
                                R.mipmap.ic_result_bg
                            } else {
                                R.mipmap.bg_main_clear_master
                            }
                        )
                    }
                    else -> {
                        binding.sizeViewLayout.background = ContextCompat.getDrawable(
                            this@MainVideoClearActivity,
                            if (this@MainVideoClearActivity.packageName == "com.cssf.cleangreen") {
                                R.mipmap.ic_result_bg
                            } else {
                                R.mipmap.bg_red
                            }
                        )
                    }
                }
            }

            if (dcimFiles.size > 0) {
                albumPictures = AlbumModel(
                    R.mipmap.ic_picture_album,
                    "相册",
                    dcimSize,
                    dcimFiles
                )
                albums.add(albumPictures!!)
            }

            if (recordFiles.size > 0) {
                albumRecord = AlbumModel(
                    R.mipmap.ic_video_recoder,
                    "录屏",
                    recordSize,
                    recordFiles
                )
                albums.add(albumRecord!!)

            }
            if (shortFiles.size > 0) {
                albumShort = AlbumModel(
                    R.mipmap.ic_video_short,
                    "短视频",
                    shortSize,
                    shortFiles
                )
                albums.add(albumShort!!)
            }
            if (wechatFiles.size > 0) {
                albumWechat = AlbumModel(
                    R.mipmap.ic_picture_same,
                    "微信",
                    wechatSize,
                    wechatFiles
                )
                albums.add(albumWechat!!)
            }
            if (otherFiles.size > 0) {
                albumOther = AlbumModel(
                    R.mipmap.ic_picture_same,
                    "其他",
                    otherSize,
                    otherFiles
                )
                albums.add(albumOther!!)
            }
            // With no category filled, an empty view is set before notifying, so the list shows a
            // placeholder instead of nothing.
            if (albums.size == 0) {
                AdapterEmptyViews.setDefaultEmptyView(this@MainVideoClearActivity, adapter)
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Opened with the reward flag and isResult false, the first resume loads here and the
        // second loads through the next branch, which then sets isResult; opened with only
        // isResult true, no resume loads.
        if (isResultRewardVideo) {
            isResultRewardVideo = false
            AdLoaders.loadInterstitialAd(this)
        } else if (!isResult) {
            isResult = true
            AdLoaders.loadInterstitialAd(this)
        }
    }

    /**
     * 重新显示数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: DeletePositionEvent) {
        // event.position indexes albums in its built order and must be in range; afterSize comes
        // off the total before the file at deletePosition is removed, then only that row is
        // redrawn.
        albums[event.position].albumTotalSize -= event.afterSize
        albums[event.position].imageList.removeAt(event.deletePosition)
        adapter.notifyItemChanged(event.position)
    }
}
