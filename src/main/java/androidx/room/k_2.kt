package androidx.room

import com.jallenia.clear.ui.activity.BroadbandSpeedActivity
import com.google.android.material.textfield.TextInputLayout

class k_2(val a: Int, val b: Any) : Runnable {

    override fun run() {
        when (a) {
            0 -> QueryInterceptorDatabase.d(b as QueryInterceptorDatabase)
            1 -> TextInputLayout.a(b as TextInputLayout)
            else -> {
                val broadbandSpeedActivity = b as BroadbandSpeedActivity
                BroadbandSpeedActivity.startRotation(broadbandSpeedActivity.binding.mustItem1ResultIv)
                BroadbandSpeedActivity.startRotation(broadbandSpeedActivity.binding.mustItem3ResultIv)
            }
        }
    }
}
