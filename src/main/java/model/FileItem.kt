package model

/**
 * One file of a deep-clean or shredder list: the folder key it was found under, the file itself
 * (a java.io.File or a DocumentFile), its size in bytes and whether the user has ticked it.
 */
class FileItem(val type: String, val file: Any, val size: Long, val minSize: Int = 0) {
    var isSelect: Boolean = false
}
