/*
 * Turns system battery, power and package broadcasts into app-wide state and events. The registrar
 * first builds a BatteryInfo from BatteryManager, stores it in BatteryCache and posts it sticky.
 * It then registers one receiver under two filters. On each battery change, the receiver updates
 * the cached BatteryInfo in place, works out status, health, plug type, percentage and grade,
 * stores it back and reposts it sticky. Power changes post sticky PowerStateEvents, and package
 * changes schedule an app scan.
 */
package battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import cache.BatteryCache
import event.PackageRemovedEvent
import org.greenrobot.eventbus.EventBus
import app.model.BatteryInfo
import event.clear.PowerStateEvent
import app.util.ObservableManager

class BatteryReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action: String? = intent.action
        if (action != null && action.isNotEmpty()) {
            when (action) {
                Intent.ACTION_BATTERY_CHANGED -> {
                    // Reuses the cached BatteryInfo, so fields this intent does not set keep their
                    // earlier values. A new one is built from BatteryManager only when the cache
                    // has none.
                    val batteryInfo = BatteryCache.getInstance().batteryInfo ?: createBatteryInfo(context)!!
                    //电池剩余容量
                    batteryInfo.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                    //电池状态
                    batteryInfo.rawStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
                    //电池当前电压
                    batteryInfo.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, defaultValue).toString().dropLast(3)
                    //电池当前温度
                    batteryInfo.temperature = (intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, defaultValue) / 10.0).toString()
                    //电池最大值
                    val batteryScale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, defaultValue)
                    //电池当前状态
                    when (intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)) {
                        // Maps the raw status to the app's own codes, where not-charging is 3 and
                        // full is 4. A status not listed here leaves statusCode unchanged.
                        BatteryManager.BATTERY_STATUS_CHARGING -> batteryInfo.statusCode = 1
                        BatteryManager.BATTERY_STATUS_DISCHARGING -> batteryInfo.statusCode = 2
                        BatteryManager.BATTERY_STATUS_FULL -> batteryInfo.statusCode = 4
                        BatteryManager.BATTERY_STATUS_NOT_CHARGING -> batteryInfo.statusCode = 3
                        BatteryManager.BATTERY_STATUS_UNKNOWN -> batteryInfo.statusCode = 5
                        else -> {
                        }
                    }
                    //电池当前健康状态
                    when (intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)) {
                        // Health text is set only for the listed values; any other health value
                        // keeps the previous text.
                        BatteryManager.BATTERY_HEALTH_DEAD -> batteryInfo.health = "电池没有电"
                        BatteryManager.BATTERY_HEALTH_GOOD -> batteryInfo.health = "状态良好"
                        BatteryManager.BATTERY_HEALTH_OVERHEAT -> batteryInfo.health = "电池过热"
                        BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> batteryInfo.health = "电池电压过高"
                        BatteryManager.BATTERY_HEALTH_UNKNOWN -> batteryInfo.health = "未知错误"
                        BatteryManager.BATTERY_HEALTH_COLD -> batteryInfo.health = "电池过冷"
                        BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> batteryInfo.health = "未指定故障"
                    }
                    //充电状态
                    when (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)) {
                        // Unplugged (0) restores the default plugType of a new BatteryInfo.
                        BatteryManager.BATTERY_PLUGGED_AC -> //交流
                            batteryInfo.plugType = 1
                        BatteryManager.BATTERY_PLUGGED_USB -> //USB
                            batteryInfo.plugType = 2
                        BatteryManager.BATTERY_PLUGGED_WIRELESS -> //无线
                            batteryInfo.plugType = 3
                        0 -> batteryInfo.plugType = BatteryInfo().plugType
                    }
                    //电量百分比
                    batteryInfo.levelPercent = (batteryInfo.level.toDouble() / batteryScale * 100).toInt()
                    //电池当前电压
                    batteryInfo.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1).toString()
                    //电池等级
                    batteryInfo.percent = "${batteryInfo.levelPercent}% "
                    // The grade is parsed back out of the percent text. Level 45 of scale 100
                    // gives levelPercent 45 and percent "45% "; with % removed and trimmed, 45
                    // falls in 0..80, so the grade is 0. A value of 90 gives 1, and 100 gives 2.
                    val percent = batteryInfo.percent
                    if (!percent.isNullOrEmpty()) {
                        val i = percent.replace("%", "").trim().toInt()
                        batteryInfo.levelGrade =   when (i) {
                            in 0..80 -> 0
                            in 81..99 -> 1
                            else -> 2
                        }
                    }
                    // Stored back before posting, so BatteryCache readers and sticky subscribers
                    // see the same object. A subscriber that registers later still receives the
                    // latest reading.
                    BatteryCache.getInstance().batteryInfo = batteryInfo
                    EventBus.getDefault().postSticky(batteryInfo)
                }

                // Sticky, with 0 for disconnected and 1 for connected; a later subscriber gets
                // only the last state.
                Intent.ACTION_POWER_DISCONNECTED -> EventBus.getDefault().postSticky(PowerStateEvent(0))
                Intent.ACTION_POWER_CONNECTED -> EventBus.getDefault().postSticky(PowerStateEvent(1))
                // Install, replace and removal all trigger the same app scan.
                Intent.ACTION_PACKAGE_REPLACED -> ObservableManager.instance.scheduleAppScan()
                Intent.ACTION_PACKAGE_ADDED -> ObservableManager.instance.scheduleAppScan()
                Intent.ACTION_PACKAGE_REMOVED -> {
                    ObservableManager.instance.scheduleAppScan()
                    // 去掉 "package:" 前缀，得到被卸载的包名
                    val removedPackageName: String? = intent.dataString?.substring(8)
                    if (removedPackageName != null) {
                        // Posted non-sticky, so only subscribers registered at this moment learn
                        // which package was removed.
                        EventBus.getDefault().post(PackageRemovedEvent(removedPackageName))
                    }
                }
                else -> {
                }
            }
        }
    }

    companion object {
        // 默认值
        const val defaultValue = 0

        //读取电池信息
        fun createBatteryInfo(context: Context): BatteryInfo? {
            // Returns null when the battery service is unavailable. The registrar then skips
            // seeding, while the battery branch in onReceive asserts non-null.
            val batteryManager: BatteryManager? = context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
            if (batteryManager != null) {
                val batteryInfo = BatteryInfo()
                //电池百分比
                val percentage = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                // The trailing space matches the percent format that onReceive writes.
                batteryInfo.percent = "$percentage% "
                //电池容量
                var mBatteryCapacity = 0.0
                try {
                    // Design capacity is read from the internal PowerProfile class by reflection.
                    // If any step throws, the stack trace is printed and capacity stays 0.0,
                    // giving "0.0mAh".
                    val mPowerProfile = Class.forName("com.android.internal.os.PowerProfile").getConstructor(Context::class.java).newInstance(context)
                    mBatteryCapacity = Class.forName("com.android.internal.os.PowerProfile").getMethod("getBatteryCapacity")
                            .invoke(mPowerProfile) as Double
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                batteryInfo.capacity = "${mBatteryCapacity}mAh"
                return batteryInfo
            }
            return null
        }
    }

    class BatteryReceiverRegistrar {
        companion object {
            fun register(context: Context) {
                //注册广播
                val receiver = BatteryReceiver()
                // Seeding before registering means the cache and a sticky BatteryInfo exist before
                // the first broadcast arrives.
                val batteryInfo = createBatteryInfo(context)
                if (batteryInfo != null) {
                    BatteryCache.getInstance().batteryInfo = batteryInfo
                    EventBus.getDefault().postSticky(batteryInfo)
                }
                val intentFilter = IntentFilter()
                // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the
                // current battery state to onReceive right away.
                intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED)
                intentFilter.addAction(Intent.ACTION_POWER_CONNECTED)
                intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED)

                // 监听电池状态
                context.applicationContext.registerReceiver(receiver, intentFilter)

                // 应用包广播带有 package 数据，需单独的过滤器
                val packageFilter = IntentFilter()
                packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
                packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
                packageFilter.addAction(Intent.ACTION_PACKAGE_REPLACED)
                // Package broadcasts carry a package: URI, and an IntentFilter with no data scheme
                // does not match intents that have data.
                packageFilter.addDataScheme("package")

                // 监听应用安装、卸载、替换
                context.applicationContext.registerReceiver(receiver, packageFilter)
            }
        }
    }
}
