package app.items

/**
 * One junk file found by the root-directory scan: its path and size. It starts selected.
 */
data class ScannedFileInfo(val path: String, val size: Long) {
    var selected: Boolean = true
}
