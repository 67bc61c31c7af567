package androidx.room

import androidx.work.impl.background.systemalarm.DelayMetCommandHandler
import com.google.android.exoplayer2.source.dash.DashMediaSource

class o_2(val a: Int, val b: Any) : Runnable {

    override fun run() {
        // Dispatches on a. Any value other than 0 to 2 invokes b as a no-argument function.
        when (a) {
            0 -> QueryInterceptorStatement.b(b as QueryInterceptorStatement)
            1 -> DelayMetCommandHandler.a(b as DelayMetCommandHandler)
            2 -> DashMediaSource.b(b as DashMediaSource)
            else -> (b as Function0<Unit>).invoke()
        }
    }
}
