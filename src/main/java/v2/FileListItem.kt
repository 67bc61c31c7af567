package v2

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.jallenia.clear.bean.FileBean

/**
 * A row of a file list grouped by date: a header (itemType 0, with [title]) or a file
 * (itemType 1, with [fileBean] and its [header]).
 */
class FileListItem(
    override val itemType: Int,
    val title: String,
    var checked: Boolean,
    val fileBean: FileBean?,
    val header: FileListItem?,
) : MultiItemEntity
