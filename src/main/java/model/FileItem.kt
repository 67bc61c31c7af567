package model

/**
 * One file of a deep-clean or shredder list: the folder key it was found under, the file itself
 * (a java.io.File or a DocumentFile), its size in bytes and whether the user has ticked it.
 * time (millis as text) and subtitle are optional details shown under a voice file's name.
 */
class FileItem(val type: String, val file: Any, val size: Long, val minSize: Int = 0) {
    var isSelect: Boolean = false
    var time: String? = null
    var subtitle: String = ""
}
