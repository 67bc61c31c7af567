/*
 * Groups the entries of the 文件 category into per-day DateGroups and adds them to the fragment's
 * allItems and bucket lists. Each map key is used as the group type. Each value holds File or
 * DocumentFile objects, whose modification day picks the group and whose length is added to
 * scannedSize. The fragment's thresholds must be set before this runs.
 */
package com.jallenia.clear.ui.fragment

import androidx.documentfile.provider.DocumentFile
import common.DateFormatter
import model.DateGroup
import model.FileItem
import java.io.File

fun scanFiles(fragment: DepthFileFragment) {

    // 获取"文件"分类下的条目
    val allFiles = fragment.dataList.find { it.name == "文件" }?.items?.entries

    // 遍历所有文件并根据它们的最后修改时间进行分组
    allFiles?.forEach { entry ->
        val s = entry.key
        entry.value.forEach {file->
            val date = when (file) {
                is File -> file.lastModified()
                is DocumentFile -> file.lastModified()
                else -> 0L
            }
            val exists = when (file) {
                is File -> file.exists()
                is DocumentFile -> file.exists()
                else -> true
            }

            val targetFormat = "yyyy年MM月dd日"
            // An existing file's timestamp goes through the day-only pattern and is parsed back,
            // so files from the same calendar day share one key. A missing file keeps its raw
            // millisecond timestamp.
            val startDay = if (exists && date != 0L) {
                val formatDate = DateFormatter.format(date, targetFormat)
                DateFormatter.parse(formatDate)
            } else {
                date
            }

            // Files with no usable date are skipped, and that includes objects of any other type.
            // return@forEach moves on to the next file.
            if (startDay == 0L) return@forEach

            var isLoad = false
            // A group matches on both type and day, so two keys with files from the same day make
            // two groups.
            var dataGroup = fragment.allItems.find { it.type == s && it.date == startDay }
            if (dataGroup == null) {
                isLoad = true
                dataGroup = DateGroup(s, ArrayList(), startDay)
            }
            var size = 0L
            if (file is File) size += file.length()
            if (file is DocumentFile) size += file.length()

            fragment.scannedSize += size
            dataGroup.items?.add(FileItem(s, file, size, 120))

            if (isLoad) {
                fragment.allItems.add(dataGroup)
            }
            val date1 = dataGroup.date
            // Only a new group is bucketed, and only once. A group dated ten days ago goes into
            // thirtyDayItems and threeMonthItems but not sevenDayItems or olderItems. olderItems
            // gets only groups dated before threeMonthsAgo.
            if (isLoad && date1 >= fragment.sevenDaysAgo) {
                fragment.sevenDayItems .add(dataGroup)
            }
            if (isLoad && date1 >= fragment.thirtyDaysAgo) {
                fragment.thirtyDayItems.add(dataGroup)
            }
            if (isLoad &&date1 >= fragment.threeMonthsAgo) {
                fragment.threeMonthItems.add(dataGroup)
            } else if (isLoad) {
                fragment.olderItems.add(dataGroup)
            }
        }

    }
}
