/*
 * Groups photos into sets of similar shots and lets the user delete the selected ones. On start, a
 * background coroutine sorts images into buckets by the calendar day they were created. It uses
 * the album passed in the intent, or the cached image list if there is none. Within each day it
 * keeps the shots taken within five seconds of that day's newest one, and a day with two or more
 * kept shots becomes a group. The main thread then builds the adapter over the shared groups list,
 * and deleting walks that same list, removing files and pruning emptied groups.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.view.Gravity
import android.view.View

import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.SimilarPictureAdapter
import com.jallenia.clear.databinding.ActivityPictureSimilarBinding
import com.jallenia.clear.model.AlbumModel
import com.jallenia.clear.model.SimilarPictureItemModel
import com.jallenia.clear.model.SimilarPictureModel
import com.csxx.cleanmaster.R

import com.gyf.immersionbar.ImmersionBar

import common.DateFormatter

import event.clear.DeletePositionEvent

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import app.feedback.ActivityClickListener
import app.util.AdapterEmptyViews
import app.util.FileUtils
import app.util.ObservableManager

class PictureSimilarActivity : BaseAdActivity<BaseViewModel<*>, ActivityPictureSimilarBinding>()   {
    lateinit var mAdapter : SimilarPictureAdapter
    /**
     * Passed by reference to the adapter, so adding, toggling or removing groups here changes what
     * the list shows once the adapter is notified.
     */
    val groups = ArrayList<SimilarPictureModel>()
    /**
     * Keyed by the formatted day string, and mutableMapOf keeps insertion order, so groups come
     * out in the order their day first appears in the source list. It is filled once inside the
     * background coroutine and never cleared.
     */
    private val groupedByDate: MutableMap<String, MutableList<SimilarPictureItemModel>> = mutableMapOf()


    /**
     * Read once when the activity is created. Item indices are positions in this list, and
     * deleteSelectedFiles removes entries from the same cached list by path.
     */
    private val imageFiles = ObservableManager.instance.getCachedList("IMAGE_KEY")
    /**
     * Stays -1 when the intent has no "position" extra; it is only forwarded in each
     * DeletePositionEvent.
     */
    private var albumPosition: Int = -1
    /**
     * Raised only on the cached-list path, once per image in each kept group, and lowered once per
     * file actually deleted. After deletions its value is returned as the "size" result.
     */
    private var selectedCount = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_picture_similar
    }
    
    override fun initView() {
        // 特定包名下初始化沉浸式状态栏
        if (packageName == "com.csxm.cleanpunchy") {
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        }

        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.btnClean.setOnClickListener {
            // mAdapter is assigned only after grouping finishes in the background, so a tap before
            // then would touch an uninitialized lateinit; the check makes such a tap do nothing.
            if (::mAdapter.isInitialized) deleteSelectedFiles(this)
        }
        mBinding.llSelect.setOnClickListener(ActivityClickListener(7, this))
        
        albumPosition = intent.getIntExtra("position", -1)

        val albumModel = intent.getParcelableExtra<AlbumModel>("list")
        // The album path runs only for a non-null album with at least one image; otherwise the
        // whole cached image list is grouped instead.
        if (albumModel != null && (albumModel.imageList.size > 0)) {
            launch(Dispatchers.IO) {
                // 遍历图片列表，按日期分组
                albumModel.imageList.forEach { date ->
                    val formattedDate = DateFormatter.format(date.fileCreationDate, "yyyy年MM月dd日")
                    // Each image becomes an item whose index is its position in the cached list,
                    // not in the album, and whose select flag starts false.
                    if (groupedByDate.keys.contains(formattedDate)) {
                        groupedByDate[formattedDate]?.add(
                            SimilarPictureItemModel(
                                imageFiles.indexOf(date),
                                date.filePath,
                                false,
                                date.fileCreationDate
                            )
                        )
                    } else {
                        groupedByDate[formattedDate!!] = mutableListOf(
                            SimilarPictureItemModel(
                                imageFiles.indexOf(date),
                                date.filePath,
                                false,
                                date.fileCreationDate
                            )
                        )
                    }
                }


                // 在每个日期分组内，按创建时间筛选图片
                for ((date, images) in groupedByDate) {
                    // 按创建时间排序
                    val sortedImages = images.sortedWith { o1, o2 ->
                        compareValues(
                            o2.createTime,
                            o1.createTime
                        )
                    }
                    // 筛选创建时间相差不超过 5 秒的图片
                    val filteredImages = mutableSetOf<SimilarPictureItemModel>()
                    for (i in sortedImages.indices) {
                        // Sorting is newest first, so index 0 is the newest shot and every item is
                        // compared to it, not to its neighbour. Example: times 100000, 97000 and
                        // 94000 ms give gaps of 0, 3000 and 6000, so the first two are kept and
                        // the third is dropped.
                        if ((sortedImages[0].createTime - sortedImages[i].createTime) < 5000) {
                            filteredImages.add(sortedImages[i])
                        }
                    }

                    // If the only shot within five seconds is the newest one, the day yields a
                    // single item and no group.
                    if (filteredImages.size > 1) {
                        // 一组，就前面来判断后面
                        groups.add(
                            SimilarPictureModel(
                                date,
                                "全选",
                                false,
                                ArrayList(filteredImages)
                            )
                        )
                        // The group holds its own ArrayList copy, so clearing the set here leaves
                        // the group's items intact.
                        filteredImages.clear()
                    }
                }

                withContext(Dispatchers.Main) {
                    mAdapter = SimilarPictureAdapter(groups, this@PictureSimilarActivity)
                    mAdapter.addChildClickViewIds(R.id.ll_select)
                    // Tapping a group's select view sets every child to the group's new flag,
                    // overwriting any child that was changed on its own.
                    mAdapter.setOnItemChildClickListener { adapter, view, position ->
                        val currentlySelected = groups[position].isSelected
                        val group = groups[position] // 当前组
                        // 更新数据模型状态
                        // 当前组的选中状态取反
                        group.isSelected = !currentlySelected
                        // 更新组内所有子项的状态
                        group.mList.forEach { it.isSelect = !currentlySelected }
                        // 通知适配器只更新特定项
                        adapter.notifyItemChanged(position)

                        // After any toggle, the header icon is worked out again from all groups
                        // rather than tracked separately.
                        updateSelectState()
                    }
                    mBinding.vpList.adapter = mAdapter
                    // Zero here means no day produced a group, so the clean and select-all
                    // controls are hidden because there is nothing to act on.
                    if (mAdapter.data.size == 0) {
                        AdapterEmptyViews.setDefaultEmptyView(this@PictureSimilarActivity, mAdapter)
                        mBinding.btnClean.visibility = View.GONE
                        mBinding.llSelect.visibility = View.GONE
                    }
                }
            }

        } else {
            launch(Dispatchers.IO) {
                // 遍历图片列表，按日期分组
                imageFiles.forEach { date ->
                    val formattedDate = DateFormatter.format(date.fileCreationDate, "yyyy年MM月dd日")
                    if (groupedByDate.keys.contains(formattedDate)) {
                        groupedByDate[formattedDate]?.add(
                            SimilarPictureItemModel(
                                imageFiles.indexOf(date),
                                date.filePath,
                                false,
                                date.fileCreationDate
                            )
                        )
                    } else {
                        groupedByDate[formattedDate!!] = mutableListOf(
                            SimilarPictureItemModel(
                                imageFiles.indexOf(date),
                                date.filePath,
                                false,
                                date.fileCreationDate
                            )
                        )
                    }
                }


                // 在每个日期分组内，按创建时间筛选图片
                for ((date, images) in groupedByDate) {
                    // 按创建时间排序
                    val sortedImages = images.sortedWith { o1, o2 ->
                        compareValues(
                            o2.createTime,
                            o1.createTime
                        )
                    }
                    // 筛选创建时间相差不超过 5 秒的图片
                    val filteredImages = mutableListOf<SimilarPictureItemModel>()
                    for (i in sortedImages.indices) {
                        if ((sortedImages[0].createTime - sortedImages[i].createTime) < 5000) {
                            filteredImages.add(sortedImages[i])
                        }
                    }

                    // 如果筛选后的图片数量大于 1，则创建一个 SimilarPictureModel 对象并添加到 groups 中
                    if (filteredImages.size > 1) {
                        // 一组，就前面来判断后面
                        groups.add(
                            SimilarPictureModel(
                                date,
                                "全选",
                                false,
                                ArrayList(filteredImages)
                            )
                        )
                    }
                    // Adds the size of each day's kept list only when that day became a group.
                    if (filteredImages.size > 1) filteredImages.forEach { image ->
                        selectedCount++
                    }
                }

                withContext(Dispatchers.Main) {
                    mAdapter = SimilarPictureAdapter(groups, this@PictureSimilarActivity)
                    mAdapter.addChildClickViewIds(R.id.ll_select)
                    // Same toggle as the album path, except that the whole list is redrawn rather
                    // than only the tapped group.
                    mAdapter.setOnItemChildClickListener { adapter, view, position ->
                        val isSelect = groups[position].isSelected
                        val group = groups[position]

                        // 当前组的选中状态取反
                        val newSelectionState = !isSelect
                        group.isSelected = newSelectionState

                        // 更新组内所有子项的状态
                        group.mList.forEach { it.isSelect = newSelectionState }

                        // 更新视图
                        adapter.notifyDataSetChanged()

                        updateSelectState()
                    }
                    mBinding.vpList.adapter = mAdapter
                    if (mAdapter.data.size == 0) {
                        AdapterEmptyViews.setEmptyView(
                            this@PictureSimilarActivity,
                            mAdapter,
                            Gravity.CENTER,
                            R.mipmap.img_empty_2,
                            "暂未发现相似图片"
                        )
                        mBinding.btnClean.visibility = View.GONE
                        mBinding.llSelect.visibility = View.GONE
                    } else {
                        // The caller receives the number of similar groups found, not the number
                        // of images; an empty result sets no result here.
                        val intent = Intent()
                        intent.putExtra("size", mAdapter.data.size)
                        setResult(RESULT_OK,intent)
                    }
                }
            }
        }
    }

    /**
     * Kotlin's all returns true for an empty list, so with no groups left the select-all icon
     * shows as selected.
     */
    fun updateSelectState() {
        // 全选按钮状态更新
        mBinding.ivSelect.isSelected = groups.all { it.isSelected }
    }

    /**
     * Deletion depends only on each item's isSelect flag, which the group toggles set.
     */
    fun deleteSelectedFiles(activity: PictureSimilarActivity) {
        val intent = Intent()

        val groupIterator = groups.iterator() // 获取迭代器
        while (groupIterator.hasNext()) {
            val group = groupIterator.next() // 当前组
            val itemsIterator = group.mList.iterator()
            while (itemsIterator.hasNext()) {
                val item = itemsIterator.next()
                if (item.isSelect) {
                    val filePath = item.iconPath
                    val file = File(filePath)
                    // Files that are missing or not writable are left on disk, but their items
                    // still leave the list, because the removal below is outside this check.
                    if (file.exists() && file.canWrite()) {
                        //更新缓存图片列表的数据
                        ObservableManager.instance.getCachedList("IMAGE_KEY")
                            .removeIf { it.filePath == item.iconPath }
                        //删除数据库冗余记录
                        FileUtils.clearFile(activity, filePath)
                        // Read before the delete call, since java.io.File.length returns 0 for a
                        // file that no longer exists.
                        val fileSize = file.length()
                        //删除文件
                        FileUtils.delete(java.io.File(filePath))
                        //删除列表界面数据
                        val albumPosition = albumPosition
                        // Taken before itemsIterator.remove below, so it is the item's index
                        // within its group as it stands after earlier removals from that group.
                        val currentPosition =
                            group.mList.indexOf(item)
                        EventBus.getDefault()
                            .post(
                                DeletePositionEvent(
                                    albumPosition, currentPosition,
                                    fileSize
                                )
                            )
                        // One decrement per deleted file, and each deletion sets the result again,
                        // so the last call carries the final count.
                        selectedCount--
                        intent.putExtra("size",selectedCount)
                        setResult(RESULT_OK,intent)
                    }
                    //直接删除事件Model数据
                    itemsIterator.remove()
                }
                //判断状态
                if (group.mList.size == 0) {
                    // Checked after each item; once a group's last item is removed the inner loop
                    // ends, so the group is removed only once.
                    groupIterator.remove()
                }
            }
        }
        // A full refresh is used because both items and whole groups may have disappeared.
        mAdapter.notifyDataSetChanged()
    }
}
