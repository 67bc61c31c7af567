/*
 * Runnable that, whatever the value of a, starts the rotation animation on two result icons of the
 * BroadbandSpeedActivity passed as b.
 */
package androidx.room

import com.jallenia.clear.ui.activity.BroadbandSpeedActivity

class k_2(val a: Int, val b: Any) : Runnable {

    override fun run() {
        when (a) {
            else -> {
                val broadbandSpeedActivity = b as BroadbandSpeedActivity
                BroadbandSpeedActivity.startRotation(broadbandSpeedActivity.binding.mustItem1ResultIv)
                BroadbandSpeedActivity.startRotation(broadbandSpeedActivity.binding.mustItem3ResultIv)
            }
        }
    }
}
