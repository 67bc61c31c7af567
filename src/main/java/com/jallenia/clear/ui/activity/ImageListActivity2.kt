/*
 * Shows either the cached image list or the cached video list, grouped by date, in a 4-column
 * grid. Header rows span the whole width. The screen mode comes from the "type" extra: "image"
 * picks images and any other value, or none, picks videos; the same test sets the title. Tapping a
 * tick box flips that entry's checked flag. The delete button is handled by an
 * ActivityClickListener built with 5 and this activity.
 */
package com.jallenia.clear.ui.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.entity.SectionEntity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.MediaListAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivityImageList2Binding
import com.jallenia.clear.view.decoration.DefaultDecoration
import com.csxx.cleanmaster.R
import com.gyf.immersionbar.ImmersionBar
import ad.core.AdLoaders
import app.feedback.ActivityClickListener
import app.util.ObservableManager
import v2.FileListItem
import app.util.groupFilesByDate
import viewext.setupDefaults

class ImageListActivity2 : BaseAdActivity<BaseViewModel<*>, ActivityImageList2Binding>() {

    private val images = ObservableManager.instance.getCachedList("IMAGE_KEY")
    private val videos = ObservableManager.instance.getCachedList("MP4_KEY")
    lateinit var mAdapter: MediaListAdapter
    var type: String? = null

    override fun getLayoutId() = R.layout.activity_image_list2


    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        type = intent.getStringExtra("type")
        if (type == "image") {
            findViewById<TextView>(R.id.tv_title).text = "图片清理"
        } else {
            findViewById<TextView>(R.id.tv_title).text = "短视频清理"
        }

        mAdapter = MediaListAdapter()
        binding.imageList.run {
            setupDefaults()
            layoutManager = GridLayoutManager(this@ImageListActivity2, 4)
            val decoration = DefaultDecoration(context)
            decoration.apply {
                setDivider(1, true)
                setColor(R.color.colorWhite)
            }
            addItemDecoration(decoration)
            adapter = mAdapter
        }
        // Section headers take all 4 columns, so each date group starts on a new row; file cells
        // take one column.
        mAdapter.setGridSpanSizeLookup { gridLayoutManager, viewType, _ ->
            if (viewType == SectionEntity.HEADER_TYPE) gridLayoutManager.spanCount else 1
        }

        mAdapter.addChildClickViewIds(R.id.iv_select, R.id.iv_image)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as? FileListItem ?: return@setOnItemChildClickListener
            if (view.id == R.id.iv_select) {
                item.checked = !item.checked
                mAdapter.notifyDataSetChanged()
            }
        }

        binding.deleteButton.setOnClickListener(ActivityClickListener(5, this))

        // If grouping throws, the trace is printed and the adapter keeps no data, so the empty
        // view below is shown.
        try {
            if (type == "image") {
                // toList copies the cached list, so grouping works on a snapshot rather than the
                // shared list.
                mAdapter.setList(groupFilesByDate(images.toList()))
            } else {
                mAdapter.setList(groupFilesByDate(videos.toList()))
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        binding.llEmpty.apply {
            // Evaluated once after loading; later changes to the list do not update it.
            isVisible = mAdapter.data.size == 0
        }

        AdLoaders.loadInterstitialAd(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }
}
