/*
 * Loads an album from the JSON cached under "imageList" and shows its files in a 4-column grid
 * with tick boxes, a select-all toggle and a delete button. allImages keeps every loaded entry,
 * and images is the list shown by the adapter. Selection is kept twice, as each item's isSelect
 * and as the selectedItems list, and the handlers update both. Deleting removes files from disk
 * and posts a DeletePositionEvent for each removed file. The event carries the album position
 * taken from the intent, so listeners can match it to their own list.
 */
package com.jallenia.clear.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.ImageListAdapter
import com.jallenia.clear.databinding.ActivityImageListBinding
import com.jallenia.clear.model.AlbumModel
import com.jallenia.clear.model.ImageListModel
import com.jallenia.clear.util.CustomDecoration
import com.csxx.cleanmaster.R
import com.gyf.immersionbar.ImmersionBar
import cache.CacheStore
import org.greenrobot.eventbus.EventBus
import event.clear.DeletePositionEvent
import app.util.FileUtils
import json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class ImageListActivity : BaseAdActivity<BaseViewModel<*>, ActivityImageListBinding>() {

    lateinit var mAdapter: ImageListAdapter

    /**
     * Only "video" or "image" changes the title; any other value, or none, leaves it as it is.
     */
    private var type: String? = null

    /**
     * Album index from the intent extra "position", or -1 when the extra is absent. It is sent
     * unchanged in every DeletePositionEvent.
     */
    private var position = 0

    //全部数据
    val allImages = ArrayList<ImageListModel>()

    //展示列表
    val images = ArrayList<ImageListModel>()

    //记录选中的图片
    val selectedItems = ArrayList<ImageListModel>()


    override fun getLayoutId(): Int = R.layout.activity_image_list

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        // The cached value must be a String holding AlbumModel JSON, or the cast and parse below
        // fail.
        val json = CacheStore.get(
            "imageList",
            ""
        ) as String
        val albumModel =
            JsonUtils.getGson().fromJson(json, AlbumModel::class.java)
        type = intent.getStringExtra("type")
        // Each entry is built with its file path in both of the first two arguments and keeps the
        // isSelect flag it was stored with.
        allImages.addAll(albumModel.imageList.map { ImageListModel(it.filePath, it.filePath, it.isSelect) })
        mAdapter = ImageListAdapter(images, null)
        binding.apply {
            imageList.adapter = mAdapter
            val customDecoration = CustomDecoration(20, 20, 0, 10)
            imageList.addItemDecoration(customDecoration)
            imageList.layoutManager = GridLayoutManager(this@ImageListActivity, 4)


        }

        mAdapter.addChildClickViewIds(R.id.iv_select, R.id.iv_image)
        // iv_image clicks are registered too but fall through here; only iv_select changes the
        // selection.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val itemData = adapter.getItem(position) as ImageListModel
            if (view.id == R.id.iv_select) {
                itemData.isSelect = !itemData.isSelect
                if (itemData.isSelect) {
                    selectedItems.add(itemData)
                } else {
                    selectedItems.remove(itemData)
                }
                adapter.notifyDataSetChanged()
                // The label switches to "cancel all" only when the number ticked equals the number
                // shown.
                binding.selectAllText.text = if (selectedItems.size == images.size) {
                    "取消全选"
                } else {
                    "全选"
                }
                if (selectedItems.isNotEmpty()) { //展示数据
                    binding.selectText.text = "已选 " + selectedItems.size + "项"
                } else {
                    binding.selectText.text = "选择项目"
                }
            }
        }

        binding.apply {

            // selectStatusIcon.isSelected acts as the select-all flag: if it is on, the tap clears
            // everything; otherwise it ticks every shown image and reveals the delete button.
            contentLayout.setOnClickListener {
                if (mAdapter.data.size == 0) return@setOnClickListener
                if (binding.selectStatusIcon.isSelected) {//点击了取消
                    selectedItems.clear()
                    binding.apply {
                        selectText.text = "选择项目"
                        selectAllText.text = "全选"
                        selectStatusIcon.isSelected = false
                        deleteButton.isVisible = false
                    }
                    mAdapter.data.forEach { it.isSelect = false }
                } else {//全选
                    selectedItems.clear()
                    // Cleared first so that a select-all tap after single ticks does not add
                    // duplicates.
                    selectedItems.addAll(images)
                    binding.apply {
                        selectText.text = "已选 ${selectedItems.size}项"
                        selectAllText.text = "取消全选"
                        selectStatusIcon.isSelected = true
                        deleteButton.isVisible = true
                    }
                    mAdapter.data.forEach { it.isSelect = true }
                }
                mAdapter.notifyDataSetChanged()
            }

            deleteButton.setOnClickListener {
                deleteSelected()
            }
        }

        //加载数据
        launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                images.addAll(allImages)
                mAdapter.notifyDataSetChanged()
            }
        }


        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        type?.run {
            if (this == "video") {
                findViewById<TextView>(R.id.tv_title).text = "视频"
            } else if (type == "image") {
                findViewById<TextView>(R.id.tv_title).text = "图片"
            }
        }

        position = intent.getIntExtra("position", -1)

    }

    /**
     * The size is read before the file is deleted, because File.length() returns 0 for a file
     * that no longer exists. A file that can't be deleted stays listed and posts no event.
     */
    private fun deleteSelected() {
        var failed = false
        // An explicit iterator lets entries be removed while walking the list without a
        // ConcurrentModificationException.
        val iterator = images.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.isSelect) {
                val path = item.filePath
                val size = File(path).length()
                if (!FileUtils.delete(File(path))) { failed = true; continue }
                // The index is taken before the removal, so it is relative to the list as already
                // shrunk by earlier deletions. If A, B and C are all ticked, each event carries
                // index 0.
                EventBus.getDefault().post(DeletePositionEvent(position, images.indexOf(item), size))
                //清除列表
                iterator.remove()
                FileUtils.clearFile(this, File(path))

                // The adapter is refreshed once per deleted file rather than once at the end.
                mAdapter.notifyDataSetChanged()
            }
        }
        selectedItems.clear()

        binding.selectStatusIcon.isSelected = false
        binding.selectAllText.text = "全选"
        showToast(if (failed) "部分文件删除失败" else "删除成功")

        // The empty view is only ever shown here; nothing in this class hides it again.
        if (images.isEmpty()) {
            binding.emptyLayout.visibility = View.VISIBLE
        }

    }
}
