// Stand-in for the ByteDance conversion reporting of the in-house ad module (not served): events are accepted and dropped.
package convert

import android.content.Context

object ConvertEvents {
    @JvmStatic
    fun sendLaunch(context: Context) = Unit
}
