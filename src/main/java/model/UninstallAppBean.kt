package model

/**
 * One installed app of the uninstall list: name and package, not selected at first.
 */
data class UninstallAppBean(val appName: String, val packageName: String) {
    var isSelected: Boolean = false
}
