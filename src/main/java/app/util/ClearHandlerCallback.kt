package app.util

import android.content.Context
import android.os.Handler
import android.os.Message
import b9.r0_2

class ClearHandlerCallback(private val owner: ObservableManager, private val context: Context): Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        // Messages 1, 2 and 3 guard flags[0], [1] and [2] of the owner's scanFlags. Other values
        // are ignored.
        val flags = owner.scanFlags
        // 标志位为 0 时才启动对应任务，避免重复启动
        when(msg.what) {
            1 -> { if(flags[0] == 0) { flags[0] = 1; b9.f.c(b9.e0_2.a(r0_2.c), null, null, ObservableManager.ScanFilesCoroutine(context, null, owner), 3) } }
            2 -> { if(flags[1] == 0) { flags[1] = 1; b9.f.c(b9.e0_2.a(r0_2.c), null, null, ObservableManager.AppListCoroutine(context, null, owner), 3) } }
            3 -> { if(flags[2] == 0) { flags[2] = 1; b9.f.c(b9.e0_2.a(r0_2.c), null, null, ObservableManager.ImageListCoroutine(context, null, owner), 3) } }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false
    }
}
