/*
 * Lists image albums through an AlbumAdapter and keeps them in step with single-image deletions.
 * initView styles the status bar, binds the adapter and starts a coroutine that calls
 * ReloadDataJob.reloadData with this activity and six new LongRef holders. Each
 * DeletePositionEvent then shrinks the matching album in place. The albums list is handed to the
 * adapter, so edits to it reach the screen only through a notify call.
 */
package com.jallenia.clear.ui.activity

import ad.core.AdLoaders
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.AlbumAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivityMainVideoClearBinding
import com.jallenia.clear.model.AlbumModel
import com.csxx.cleanmaster.R
import com.gyf.immersionbar.ImmersionBar
import event.clear.DeletePositionEvent
import kotlinx.coroutines.launch
import app.util.ObservableManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref

class MainImageClearActivity :
    BaseAdActivity<BaseViewModel<*>, ActivityMainVideoClearBinding>() {
    /**
     * Guards onResume so the interstitial ad is requested once per activity instance, not on every
     * return to the foreground.
     */
    private var hasLoaded = false

    var imageAlbumA: AlbumModel? = null
    var imageAlbumB: AlbumModel? = null
    var imageAlbumC: AlbumModel? = null
    var imageAlbumD: AlbumModel? = null
    val albums = arrayListOf<AlbumModel>() // 分组列表

    val selectedImagesA = ArrayList<FileBean>()
    val selectedImagesB = ArrayList<FileBean>()
    val selectedImagesC = ArrayList<FileBean>()
    val selectedImagesD = ArrayList<FileBean>()

    val albumAdapter = AlbumAdapter(albums, 1)

    val albumsById = LinkedHashMap<String, ArrayList<FileBean>>()
    val albumsByPath = LinkedHashMap<String, ArrayList<FileBean>>()

    // 扫描得到的图片文件
    val imageFiles: CopyOnWriteArrayList<FileBean> = ObservableManager.instance.getCachedList("IMAGE_KEY")

    override fun getLayoutId(): Int {
        return R.layout.activity_main_video_clear
    }

    override fun initView() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        binding.tvTitle.text = "图片清理"
        binding.rootFrame.setOnClickListener {
            finish()
        }

        binding.recyclerView.adapter = albumAdapter
        albumAdapter.setOnItemClickListener(androidx.fragment.app.m_2(this))

        binding.ivIcon.setImageResource(R.mipmap.ic_main_image_clear)

        // Inside launch, this is the coroutine scope, so the activity has to be passed as
        // this@MainImageClearActivity.
        launch {
            // 仅展示非空的分组
            app.clear.callbacks.ReloadDataJob.reloadData(this@MainImageClearActivity, Ref.LongRef(), Ref.LongRef(), Ref.LongRef(), Ref.LongRef(), Ref.LongRef(), Ref.LongRef())
        }
    }

    // 删除单张图片后：扣减分组大小，移除该图片并刷新对应分组
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: DeletePositionEvent) {
        // event.position picks the album row and event.deletePosition the image inside it; both
        // must be in range or the list access throws. Example: an albumTotalSize of 1000 with
        // afterSize 300 leaves 700, and the image at deletePosition is removed from that album.
        val albumIndex = event.position
        val afterDeletePosition = event.deletePosition
        albums[albumIndex].albumTotalSize -= event.afterSize
        albums[albumIndex].imageList.removeAt(afterDeletePosition)
        // Redraws only that album's row; no album is removed, so the positions of the other rows
        // stay valid.
        albumAdapter.notifyItemChanged(albumIndex)
    }

    override fun onResume() {
        super.onResume()
        if (!hasLoaded) {
            hasLoaded = true
            AdLoaders.loadInterstitialAd(this)
        }
    }

    companion object {
        private const val startIndex = 0
    }
}
