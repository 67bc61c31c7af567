/*
 * Sorts the activity's scanned images into album, screenshot, burst and similar categories,
 * filling the activity's lists and date-keyed maps and adding byte totals to the caller's LongRef
 * holders. Sorting runs on the IO dispatcher. Afterwards a five-step timed loop updates the size
 * text and background. Finally one AlbumModel per non-empty category is appended to the activity's
 * albums and the adapter is refreshed.
 */
package app.clear.callbacks

import android.view.View
import androidx.core.content.ContextCompat
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivityMainVideoClearBinding
import com.jallenia.clear.model.AlbumModel
import com.jallenia.clear.ui.activity.MainImageClearActivity
import com.csxx.cleanmaster.R
import app.util.AdapterEmptyViews
import format.FileSizeFormatter
import common.DateFormatter
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ReloadDataJob {

    /**
     * Passes rhs before lhs so the larger fileCreationDate comes first, putting the newest image
     * at index 0.
     */
    class DescTimeComparator : Comparator<FileBean> {
        override fun compare(lhs: FileBean, rhs: FileBean): Int {
            return kotlin.comparisons.compareValues(rhs.fileCreationDate, lhs.fileCreationDate)
        }
    }

    /**
     * Same newest-first order, used for the similar-image grouping.
     */
    class DescTimeSortComparator : Comparator<FileBean> {
        override fun compare(lhs: FileBean, rhs: FileBean): Int {
            return kotlin.comparisons.compareValues(rhs.fileCreationDate, lhs.fileCreationDate)
        }
    }

    /**
     * Everything after withContext touches views on the caller's dispatcher, so this must run in a
     * main-thread coroutine; sizes are added to whatever the refs already hold.
     */
    suspend fun reloadData(
        activity: MainImageClearActivity,
        albumSize: Ref.LongRef,
        similarAlbumSize: Ref.LongRef,
        burstAlbumSize: Ref.LongRef,
        screenshotAlbumSize: Ref.LongRef,
        scanSize: Ref.LongRef,
        totalSize: Ref.LongRef,
    ) {
        // 计算图片数据（后台线程）
        withContext(Dispatchers.IO) {
            // An image can land in both the album and screenshot lists, and every image adds to
            // scanSize.
            activity.imageFiles.forEach { image ->
                // 相册
                if (image.filePath.contains("DCIM")) {
                    activity.selectedImagesB.add(image)
                    albumSize.element += image.fileSize
                }
                // 截图
                if ((image.filePath.contains("Screenshots") || image.filePath.contains("Screenshot")) && image.fileName.contains("Screenshot")) {
                    activity.selectedImagesC.add(image)
                    screenshotAlbumSize.element += image.fileSize
                }
                scanSize.element += image.fileSize

                // 按日期分组
                val albumKey = DateFormatter.format(image.fileCreationDate, "yyyy年MM月dd日")

                if (activity.albumsByPath.keys.contains(albumKey)) {
                    activity.albumsByPath[albumKey]?.add(image)
                } else {
                    activity.albumsByPath[albumKey] = arrayListOf(image)
                }
                if (activity.albumsById.keys.contains(albumKey)) {
                    activity.albumsById[albumKey]?.add(image)
                } else {
                    activity.albumsById[albumKey] = arrayListOf(image)
                }
            }
            // 筛选连拍图片 按照文件创建时间
            // 以每组最新一张图片时间为基准，时间差在3秒内的计入连拍
            activity.albumsById.entries.forEach { entry ->
                val sortedList = entry.value.sortedWith(DescTimeComparator())
                val tempList = mutableListOf<FileBean>()
                // Only one cluster per day is found, measured from the newest image; with times
                // 10000, 8500 and 6000 the diffs are 0, 1500 and 4000, so the first two form the
                // burst.
                sortedList.forEach { item ->
                    val timeDiff = sortedList[0].fileCreationDate - item.fileCreationDate
                    if (timeDiff < 3000) {
                        tempList.add(item)
                    }
                }
                // The newest image always matches itself with a diff of 0, so requiring more than
                // one item skips days with no close neighbour.
                if (tempList.size > 1) {
                    activity.selectedImagesD.addAll(tempList)
                    burstAlbumSize.element += tempList.sumOf { it.fileSize }
                }
            }
            // 筛选相似图片：按创建时间从近到远排序，与最新一张时间差在5秒内认为相似
            activity.albumsByPath.entries.forEach { entry ->
                val sortedList = entry.value.sortedWith(DescTimeSortComparator())
                val tempList = mutableListOf<FileBean>()
                sortedList.forEach { item ->
                    val timeDiff = sortedList[0].fileCreationDate - item.fileCreationDate
                    // Same scheme with a 5000 window, so the 6000 image from the burst example
                    // also counts as similar and can sit in both lists.
                    if (timeDiff < 5000) {
                        tempList.add(item)
                    }
                }
                if (tempList.size > 1) {
                    activity.selectedImagesA.addAll(tempList)
                }
            }
            activity.selectedImagesA.forEach { item ->
                similarAlbumSize.element += item.fileSize
            }
        }
        val randomSpeedEnd = 5
        (0 until randomSpeedEnd).forEach { index ->
            // 计算每次增加的距离
            val increment = scanSize.element / Random.nextInt(2, 10)
            totalSize.element += increment
            delay(200)
            // 刷新显示的可清理大小
            val endSize = albumSize.element + similarAlbumSize.element + burstAlbumSize.element + screenshotAlbumSize.element
            val endTitle = FileSizeFormatter.format(1, endSize)
            // Below 1024 the last character is taken as the unit and above it the last two, so a
            // formatted "1.5MB" splits into "MB" for clearSizeText and "1.5" for titleText.
            if (endSize < 1024) {
                val fileSizeStr =
                    endTitle.substring(endTitle.length - 1, endTitle.length)
                activity.binding.clearSizeText.text = fileSizeStr
                activity.binding.titleText.text = endTitle.replace(fileSizeStr, "")
            } else {
                val fileSizeStr =
                    endTitle.substring(endTitle.length - 2, endTitle.length)
                activity.binding.clearSizeText.text = fileSizeStr
                activity.binding.titleText.text = endTitle.replace(fileSizeStr, "")
            }

            // 更新View的背景色
            when (index) {
                2 -> {
                    activity.binding.sizeViewLayout.background =
                        ContextCompat.getDrawable(activity, R.mipmap.bg_yellow)
                }

                4 -> {
                    activity.binding.animationView.visibility = View.INVISIBLE
                    activity.binding.animationView.cancelAnimation()

                    activity.binding.sizeViewLayout.background =
                        ContextCompat.getDrawable(activity, R.mipmap.bg_main_clear_master)
                }

                else -> {
                    activity.binding.sizeViewLayout.background =
                        ContextCompat.getDrawable(activity, R.mipmap.bg_red)
                }
            }
        }
        // 更新分类Item
        if (activity.selectedImagesB.size > 0) {
            activity.imageAlbumB = AlbumModel(
                R.mipmap.ic_picture_album, "相册", albumSize.element, activity.selectedImagesB
            )
            activity.albums.add(activity.imageAlbumB!!)
        }
        if (activity.selectedImagesA.size > 0) {
            activity.imageAlbumA = AlbumModel(
                R.mipmap.ic_picture_same, "相似图片", similarAlbumSize.element, activity.selectedImagesA
            )
            activity.albums.add(activity.imageAlbumA!!)
        }
        if (activity.selectedImagesD.size > 0) {
            activity.imageAlbumD = AlbumModel(
                R.mipmap.ic_picture_burst, "连拍", burstAlbumSize.element, activity.selectedImagesD
            )
            activity.albums.add(activity.imageAlbumD!!)
        }
        if (activity.selectedImagesC.size > 0) {
            activity.imageAlbumC = AlbumModel(
                R.mipmap.ic_picture_screen_shot, "截图", screenshotAlbumSize.element, activity.selectedImagesC
            )
            activity.albums.add(activity.imageAlbumC!!)
        }
        // With no category filled, the adapter gets the default empty view before being refreshed.
        if (activity.albums.size == 0) {
            AdapterEmptyViews.setDefaultEmptyView(activity, activity.albumAdapter)
        }
        activity.albumAdapter.notifyDataSetChanged()
    }
}
