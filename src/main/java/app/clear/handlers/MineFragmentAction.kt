/*
 * Runs one of two index-selected actions: index 0 resets two ad flags on a MineFragment, and any
 * other index fetches a SensorManager.
 */
package app.clear.handlers

import android.content.Context
import android.hardware.SensorManager
import com.jallenia.clear.ui.fragment.MineFragment
import splash.LocalSplashRenderer

class MineFragmentAction(private val index: Int, private val any: Any) : () -> Any {
    override fun invoke(): Any {
        when (index) {
            0 -> {
                val fragment = any as MineFragment
                fragment.adRequested = false
                fragment.adNeedsReload = true
            }

            else -> {
                // The return type is Any so that this branch can hand back the SensorManager
                // instead of Unit.
                return (any as LocalSplashRenderer).activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            }
        }
        return Unit
    }
}
