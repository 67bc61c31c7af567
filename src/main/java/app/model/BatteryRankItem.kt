package app.model

/**
 * One app of the battery usage ranking: package, name, apk path, last-use text, usage-time text,
 * and the usage time in milliseconds that ranks it.
 */
data class BatteryRankItem(
    val packageName: String,
    val appName: String,
    val filePath: String,
    val lastTime: String,
    val usageTime: String,
    val consumption: Long
)
