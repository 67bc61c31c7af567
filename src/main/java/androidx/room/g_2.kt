package androidx.room

import android.app.Activity
import android.widget.Toast
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture

/**
 * Two-argument variant. For any a other than 0 or 1, c is shown as a short toast on Activity b.
 */
class g_2(val a: Int, val b: Any, val c: Any) : Runnable {

    override fun run() {
        when (a) {
            0 -> QueryInterceptorDatabase.i(b as QueryInterceptorDatabase, c as String)
            1 -> WorkForegroundRunnable.a(b as WorkForegroundRunnable, c as SettableFuture<Void>)
            else -> Toast.makeText(b as Activity, c as String, Toast.LENGTH_SHORT).show()
        }
    }
}
