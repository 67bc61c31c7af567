package app.model

/** An installed app row of the uninstall lists: its size in bytes, icon path, label and package name. */
class AppInfoItem(val appSize: Long, val iconPath: String, val appName: String, val packageName: String)
