package androidx.room

import android.app.Activity
import android.widget.Toast

/**
 * Two-argument variant. c is shown as a short toast on Activity b.
 */
class g_2(val a: Int, val b: Any, val c: Any) : Runnable {

    override fun run() {
        Toast.makeText(b as Activity, c as String, Toast.LENGTH_SHORT).show()
    }
}
