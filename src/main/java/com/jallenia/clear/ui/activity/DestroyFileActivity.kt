/*
 * Runs a file-shredding screen with four category tabs (image, video, audio, document), each
 * backed by a fragment in a ViewPager2. initView builds the tab strip and pager, starts a
 * background scan that collects every reported file into allFiles, and schedules delayed handler
 * messages. Scan progress reaches the UI through message 2, which rewrites the running count.
 * Message 100 fills the video and music pages from cached lists up to two times, six seconds
 * apart. Tab counts are written through updateTabSize, which reads tab views by the order they
 * were added.
 */
package com.jallenia.clear.ui.activity

import android.content.res.Resources
import android.graphics.Color
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.FragmentAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivityDestroyFileBinding
import com.jallenia.clear.ui.fragment.DestroyFileFragment
import com.jallenia.clear.ui.fragment.DestroyImageFragment
import com.jallenia.clear.ui.fragment.DestroyMusicFragment
import com.jallenia.clear.ui.fragment.DestroyVideoFragment
import com.csxx.cleanmaster.R
import com.gyf.immersionbar.ImmersionBar

import ad.core.AdLoaders
import model.FileCategory
import app.feedback.ActivityClickListener
import click.setOnSingleClick
import app.clear.callbacks.DestroyFileTabClickListener
import app.util.ObservableManager

import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

class DestroyFileActivity : BaseAdActivity<BaseViewModel<*>, ActivityDestroyFileBinding>() {
    private val tabs = ArrayList<FileCategory>()
    private var selectedTitle: TextView? = null
    /**
     * Receives the same tabs list this activity fills in initView, so it sees the categories added
     * after construction.
     */
    val imageFragment =
        DestroyImageFragment(tabs)
    val videoFragment =
        DestroyVideoFragment()
    val musicFragment =
        DestroyMusicFragment()
    val documentFragment =
        DestroyFileFragment()

    /**
     * Written from the IO scan coroutine while other code may read it, hence a copy-on-write list.
     */
    val allFiles = CopyOnWriteArrayList<FileBean>()

    /**
     * Incremented by the scan callback and shown by the message 2 handler.
     */
    var scannedCount = 0
    /**
     * Counts handled message-100 rounds and stops rescheduling once it reaches 2.
     */
    private var loadRound = 0

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_destroy_file
    }

    override fun initView() {

        // When the package name matches this value, the status bar is switched to dark icons.
        if (packageName == "com.csxm.cleanpunchy") ImmersionBar.with(this@DestroyFileActivity)
            .statusBarDarkFont(true).init()
        val imageFileCategory = FileCategory("图片")
        val videoFileCategory = FileCategory("视频")
        val musicFileCategory = FileCategory("音频")
        val documentFileCategory = FileCategory("文件")

        // Insertion order defines tab indexes 0 to 3, which must match the fragment positions
        // given to the adapter and the indexes passed to updateTabSize.
        tabs.add(imageFileCategory)
        tabs.add(videoFileCategory)
        tabs.add(musicFileCategory)
        tabs.add(documentFileCategory)

        val container = getDataBinding().layoutTab
        // Inflates one tab view per category, in list order, and keeps it on the category so the
        // page callback can recolor its title later.
        tabs.map { category ->
            val inflate = LayoutInflater.from(this).inflate(
                R.layout.item_depth_tab_layout,
                container,
                false
            )
            val titleTv = inflate.findViewById<TextView>(R.id.tv_item_depth_title)
            titleTv.text = category.name
            val sizeTv = inflate.findViewById<TextView>(R.id.tv_item_depth_size)
            sizeTv.text = category.count.toString()
            inflate.setOnClickListener(
                DestroyFileTabClickListener(
                    0,
                    category,
                    this@DestroyFileActivity
                )
            )
            category.categoryTabView = inflate
            container.addView(inflate)
        }

        launch {
            val getData = async(Dispatchers.IO) {

            }
            getData.await()

            //初始化标题状态栏
            getDataBinding().layoutTitle.setPadding(
                0, Resources.getSystem()
                    .getDimensionPixelSize(
                        Resources.getSystem()
                            .getIdentifier(
                                "status_bar_height",
                                "dimen",
                                "android"
                            )
                    ), 0, 0
            )
            // Pads the title bar by the system status_bar_height dimension so the title is drawn
            // below the status bar.
            getDataBinding().tvTitle.text = "文件粉碎"
            getDataBinding().butTitleBack.setOnClickListener { finish() }
            val backView = getDataBinding().root.findViewById<View>(R.id.but_title_back2)
            backView?.setOnSingleClick(2000) { finish() }
            val fragmentAdapter = FragmentAdapter(this@DestroyFileActivity)
            fragmentAdapter.addFragment(imageFragment, 0, 111)
            fragmentAdapter.addFragment(videoFragment, 1, 222)
            fragmentAdapter.addFragment(musicFragment, 2, 333)
            fragmentAdapter.addFragment(documentFragment, 3, 444)
            // A limit equal to the page count keeps all four fragments alive, so the video and
            // music views that onHandleMessage touches exist even if those pages were never
            // opened.
            getDataBinding().mainPager.offscreenPageLimit =
                fragmentAdapter.fragments.size
            getDataBinding().mainPager.adapter = fragmentAdapter
            getDataBinding().mainPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Pager position indexes tabs directly because both were filled in the same 0
                    // to 3 order.
                    val category = tabs[position]

                    // Greys the previously selected title and greens the new one; on the first
                    // selection selectedTitle is still null, so only the green step has an effect.
                    category.categoryTabView?.let {
                        //修改标题颜色
                        selectedTitle?.setTextColor(Color.parseColor("#999999"))
                        selectedTitle =
                            it.findViewById(R.id.tv_item_depth_title)
                        selectedTitle?.setTextColor(Color.parseColor("#06D571"))
                    }

                }
            })
            getDataBinding().mainPager.setCurrentItem(DEFAULT_INDEX)
        }

        getDataBinding().tvRepeatScan.setOnClickListener(ActivityClickListener(4, this))

        // Resets scan state before a new scan so counts start from zero.
        allFiles.clear()
        scannedCount = 0

        CoroutineScope(Dispatchers.IO).launch {
            // The callback runs once per file found; every fifth file posts message 2, so with 12
            // files the visible count refreshes at 5 and 10.
            getFileList(this@DestroyFileActivity) { path, size ->
                // 每发现一个文件就自增计数
                scannedCount++
                if (scannedCount % 5 == 0) {
                    mHandler.sendEmptyMessage(2)
                }
                allFiles.add(
                    FileBean(
                        fileName = File(path).name,
                        filePath = path,
                        fileSize = size
                    )
                )
            }
        }
        // First cached-list load happens six seconds after startup.
        mHandler.sendEmptyMessageDelayed(100, 6000)

        val smallImageViews = getDataBinding().root
            .findViewById<ProgressBar>(R.id.pbProgress)
        smallImageViews?.let {
            launch {
                // Sweeps the bar from 0 to 100 and back in 100 ms steps, so one full cycle takes
                // about 20.2 seconds and repeats endlessly.
                while (true) {
                    (0..100).forEach { progress ->
                        it.progress = progress
                        delay(100L)
                    }
                    (100 downTo 0).forEach { progress ->
                        it.progress = progress
                        delay(100L)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending count updates and delayed load rounds so none run against a finished
        // activity.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onHandleMessage(msg: Message): Boolean {
        if (msg.what == 2) {
            getDataBinding().tvProgress.text = scannedCount.toString() + "个"
        }
        // Each round only fills a page whose list is still empty, so a page already holding data
        // is left untouched.
        if (msg.what == 100) {
            loadRound++
            val allVideos = videoFragment.allVideos
            if (allVideos.isEmpty()) {
                // The video list comes from the cache under MP4_KEY; selection flags are cleared
                // before the list is copied into allVideos.
                val filterVideoFiles =
                    ObservableManager.instance.getCachedList("MP4_KEY")
                videoFragment.currentFiles = filterVideoFiles
                videoFragment.currentFiles.forEach {
                    it.isSelect = false
                }
                allVideos.clear()
                allVideos.addAll(filterVideoFiles)
                com.didichuxing.doraemonkit.util.LogUtils.d("视频的长度==" + filterVideoFiles.size)
                //更新视频个数
                (videoFragment.activity as DestroyFileActivity).updateTabSize(1, allVideos.size)

                videoFragment.classifyByDate()

                // Hides the list when the cache returned nothing, otherwise shows it.
                if (allVideos.isEmpty()) {
                    videoFragment.getViewBinding().recyclerView.visibility = View.GONE
                } else {
                    videoFragment.getViewBinding().recyclerView.visibility = View.VISIBLE
                }
                videoFragment.videoAdapter?.notifyDataSetChanged()
            }

            //更新音频
            val allMp3s = musicFragment.allFiles
            if (allMp3s.isEmpty()) {
                // Same steps as the video branch, using the MP3_KEY cache and the audio tab at
                // index 2.
                val filterMusicFiles =
                    ObservableManager.instance.getCachedList("MP3_KEY")
                musicFragment.displayList = filterMusicFiles
                musicFragment.displayList.forEach {
                    it.isSelect = false
                }
                allMp3s.clear()
                allMp3s.addAll(filterMusicFiles)
                com.didichuxing.doraemonkit.util.LogUtils.d("视频的长度==" + filterMusicFiles.size)
                //更新音频个数
                (musicFragment.activity as DestroyFileActivity).updateTabSize(2, allMp3s.size)

                musicFragment.filterFiles()

                if (allMp3s.isEmpty()) {
                    musicFragment.getViewBinding().recyclerView.visibility = View.GONE
                } else {
                    musicFragment.getViewBinding().recyclerView.visibility = View.VISIBLE
                }
                musicFragment.adapter?.notifyDataSetChanged()
            }
            // Round one sets loadRound to 1 and schedules another six-second round; round two sets
            // it to 2, so no third round follows.
            if (loadRound < 2) {
                mHandler.sendEmptyMessageDelayed(100, 6000)
            }
        }
        // Returns false whatever the message was.
        return false
    }

    // Shows the file count on the tab at the given index
    fun updateTabSize(index: Int, size: Int) {
        // The child index follows the order tabs were added to layoutTab, so 1 is video and 2 is
        // audio.
        getDataBinding().layoutTab.getChildAt(index)
            .findViewById<TextView>(R.id.tv_item_depth_size).text = size.toString()
    }

    /**
     * Ensures the interstitial ad is requested only on the first resume of this activity instance.
     */
    private var hasReported = false

    override fun onResume() {
        super.onResume()
        if (!hasReported) {
            hasReported = true
            AdLoaders.loadInterstitialAd(this)
        }
    }
}
