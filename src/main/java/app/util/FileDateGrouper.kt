/*
 * Turns a file list into one flat list of header rows (type 0) and file rows (type 1) for a
 * sectioned list. Each file is labeled by how long ago it was created, and each distinct label
 * gets one header. Headers appear in the order their label first occurs, and each file row keeps a
 * reference to its header.
 */
package app.util

import com.jallenia.clear.bean.FileBean
import v2.FileListItem
import java.util.Calendar
import java.util.Date

fun groupFilesByDate(files: List<FileBean>): ArrayList<FileListItem> {
    val result = arrayListOf<FileListItem>()
    var currentHeader = FileListItem(0, "", false, null, null)
    for (file in files) {
        val date = file.fileCreationDate
        val now = System.currentTimeMillis()
        val dateStr = when {
            date == 0L -> ""
            isToday(date) && now - date < 86400000L -> ""
            isYesterday(date) -> ""
            isWithinWeek(date) -> "${(now - date) / 86400000L}${""}"
            else -> {
                val cal = Calendar.getInstance().apply { timeInMillis = date }
                val yearStr = if (cal.get(Calendar.YEAR) == Calendar.getInstance().apply { timeInMillis = now }.get(Calendar.YEAR)) sameYearFormat.format(Date(date)) else crossYearFormat.format(Date(date))
                yearStr
            }
        }
        // Headers are matched by title, so files far apart in the input share one header. For
        // labels A, B, A the result is hA, f1, f3, hB, f2.
        val existing = result.find { it.itemType == 0 && it.title == dateStr }
        if (existing == null) {
            currentHeader = FileListItem(0, dateStr, false, null, null)
            result.add(currentHeader)
        } else {
            currentHeader = existing
        }
        // A file goes after the last row of its own date's group, which an unsorted list may have
        // left above another group.
        result.add(result.indexOfLast { it === currentHeader || it.header === currentHeader } + 1, FileListItem(1, "", false, file, currentHeader))
    }
    return result
}
