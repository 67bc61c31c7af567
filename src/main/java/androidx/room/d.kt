package androidx.room

import com.jallenia.clear.ui.activity.SpeedActivity

class d(val a: Int, val b: Any) : Runnable {

    override fun run() {
        // Any a other than 1 invokes b as a no-argument function.
        when (a) {
            1 -> (b as SpeedActivity).binding.tvStart.text = "开始测速"
            else -> (b as Function0<Unit>).invoke()
        }
    }
}
