package app.model

/**
 * One app of the battery-optimisation lists: icon path, name, package, and whether it already
 * ignores battery optimisation.
 */
data class BatteryOptimizeItem(
    val imgIco: String,
    val title: String,
    val pkgName: String,
    var isOpen: Boolean
)
