/*
 * Runnable chosen by a: 1 quits the HandlerThread b, 2 passes the RemoveObstaclesActivity b to
 * handlePostedTask, and others invoke b as a function.
 */
package androidx.room

import android.os.HandlerThread
import com.ralterix.android.tools.netlib.RemoveObstaclesActivity

class q_2(val a: Int, val b: Any) : Runnable {

    override fun run() {
        when (a) {
            1 -> (b as HandlerThread).quit()
            2 -> RemoveObstaclesActivity.handlePostedTask(b as RemoveObstaclesActivity)
            else -> (b as Function0<Unit>).invoke()
        }
    }
}
