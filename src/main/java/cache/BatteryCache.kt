package cache

import app.model.BatteryInfo

/**
 * The last battery state read by battery.BatteryReceiver, kept for the whole process.
 */
class BatteryCache private constructor() {
    @Volatile
    var batteryInfo: BatteryInfo? = null

    companion object {
        private val instance = BatteryCache()

        @JvmStatic
        fun getInstance(): BatteryCache = instance
    }
}
