/*
 * Plain holder of one battery reading, filled field by field, with numbers at 0, texts empty and
 * percent null until they are set.
 */
package app.model

/**
 * The battery state that battery.BatteryReceiver reads from the battery broadcasts.
 */
class BatteryInfo {
    var level: Int = 0
    var rawStatus: Int = 0
    var statusCode: Int = 0
    var voltage: String = ""
    var temperature: String = ""
    var health: String = ""
    var plugType: Int = 0
    var levelPercent: Int = 0
    var percent: String? = null
    var levelGrade: Int = 0
    var capacity: String = ""

    /**
     * rawStatus is left out of this text.
     */
    override fun toString(): String =
        "BatteryInfo(level=$level, statusCode=$statusCode, voltage=$voltage, temperature=$temperature, " +
            "health=$health, plugType=$plugType, levelPercent=$levelPercent, percent=$percent, " +
            "levelGrade=$levelGrade, capacity=$capacity)"
}
