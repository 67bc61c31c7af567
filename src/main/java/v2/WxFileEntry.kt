package v2

/**
 * A WeChat/QQ scan rule: [path] is relative to the app's own data folder when [inBaseDir] is set,
 * else to the storage root; [filters] are the file endings to collect (null: every file).
 */
data class WxFileEntry(val inBaseDir: Boolean, val path: String, val filters: ArrayList<String>?)
