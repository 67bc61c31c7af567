/*
 * Groups the files already loaded by PhotoAlbumActivity into a camera album and an everything-else
 * album, then lists those albums. lazyLoadData attaches an empty adapter and splits the files on
 * an IO coroutine. Back on the main thread, it swaps in a new adapter over the results, or shows
 * an empty-state view. Tapping an album serialises it into CacheStore under "imageList" and opens
 * ImageListActivity with its position. A later DeletePositionEvent shrinks that album's size and
 * image list in place.
 */
package com.jallenia.clear.ui.fragment

import android.util.Log
import android.view.Gravity
import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.AlbumAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.LayoutAlbumBinding
import com.jallenia.clear.model.AlbumModel
import com.jallenia.clear.ui.activity.PhotoAlbumActivity
import com.jallenia.clear.ui.activity.ImageListActivity
import android.content.Intent
import cache.CacheStore
import json.JsonUtils
import event.clear.DeletePositionEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.AdapterEmptyViews

/**
 * 其他相关
 *
 */
class OtherAlbumFragment : BaseLazyFragment<BaseViewModel<*>, LayoutAlbumBinding>() {
    /**
     * Replaced after loading, so the click listener and refreshData act on the second instance.
     */
    private lateinit var mAdapter: AlbumAdapter
    /**
     * Running byte totals per group; they start at zero, and the loop only adds to them, as it
     * does to the two file lists.
     */
    private var cameraSize: Long = 0
    private var otherSize = 0L
    private var albumModels: ArrayList<AlbumModel> = arrayListOf()

    private val cameraFiles = ArrayList<FileBean>()
    private val otherFiles = ArrayList<FileBean>()

    override fun getLayoutId(): Int = R.layout.layout_album

    override fun initView() {

    }

    override fun lazyLoadData() {
        // An empty adapter is attached first so the list already has an adapter while the IO scan
        // runs.
        albumModels = arrayListOf()
        mAdapter = AlbumAdapter(albumModels, null)

        binding.recyclerView.adapter = mAdapter
        launch(Dispatchers.IO) {
            val models = arrayListOf<AlbumModel>()
            for (bean in PhotoAlbumActivity.loadedFiles) {
                // Matching is by substring and is case-sensitive: /DCIM/a.jpg and /x/Camera/b.jpg
                // count as camera, while /x/CAMERA/c.jpg goes to other; `or` evaluates all three
                // checks.
                if (bean.filePath.contains("DCIM") or bean.filePath.contains("camera") or bean.filePath.contains("Camera")) {
                    cameraSize += bean.fileSize
                    cameraFiles.add(bean)
                } else {
                    otherFiles.add(bean)
                    otherSize += bean.fileSize
                }
            }
            // An empty group gets no model, so 100 bytes of camera files and no other files yield
            // a single model at position 0.
            if (cameraFiles.size > 0) {
                val cameraMode =
                    AlbumModel(R.mipmap.ic_picture_album, "相册", cameraSize, cameraFiles)
                models.add(cameraMode)
            }
            if (otherFiles.size > 0) {

                val otherMode = AlbumModel(
                    R.mipmap.ic_picture_burst,
                    "其他",
                    otherSize,
                    otherFiles
                )
                models.add(otherMode)
            }

            // The list and adapter are swapped on the main thread because they touch views.
            withContext(Dispatchers.Main) {
                albumModels = models
                mAdapter = AlbumAdapter(albumModels, null)
                // When there are no files at all, an icon and a message are shown instead of rows.
                if (albumModels.size == 0) {
                    AdapterEmptyViews.setEmptyView(
                        requireContext(),
                        adapter = mAdapter,
                        gravity = Gravity.CENTER,
                        icon = R.mipmap.img_empty,
                        text = "没有发现相关内容哦~"
                    )
                }
                binding.recyclerView.adapter = mAdapter

                mAdapter.setOnItemClickListener { adapter, view, position ->
                    CacheStore.put("imageList", JsonUtils.toJson(albumModels[position]))
                    startActivity(Intent(requireActivity(), ImageListActivity::class.java)
                        .putExtra("type", "image").putExtra("position", position))
                }
            }
        }


    }

    /**
     * Opts this fragment into EventBus so that refreshData can receive events.
     */
    override fun needEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun refreshData(event: DeletePositionEvent) {
        Log.d(TAG, "refreshData: $event")
        val position = event.position
        // event.position picks the album, and afterSize is subtracted from that album's total
        // bytes.
        albumModels[position].albumTotalSize -= event.afterSize
        (albumModels[position].imageList as MutableList<FileBean>).removeAt(event.deletePosition)
        mAdapter.notifyItemChanged(position)
    }
}
