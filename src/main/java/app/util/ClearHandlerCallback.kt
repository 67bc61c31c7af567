/*
 * Handler callback that maps message codes 1, 2 and 3 to the file-scan, app-list and image-list
 * coroutines on the IO dispatcher. Each code has its own slot in the owner's scanFlags, so the
 * three tasks are guarded independently.
 */
package app.util

import android.content.Context
import android.os.Handler
import android.os.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClearHandlerCallback(private val owner: ObservableManager, private val context: Context): Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        val flags = owner.scanFlags
        // 标志位为 0 时才启动对应任务，避免重复启动
        when(msg.what) {
            // Slot 0 belongs to code 1, slot 1 to code 2 and slot 2 to code 3; other codes are
            // ignored.
            1 -> { if(flags[0] == 0) { flags[0] = 1; CoroutineScope(Dispatchers.IO).launch { owner.scanFilesCoroutine(this, context) } } }
            2 -> { if(flags[1] == 0) { flags[1] = 1; CoroutineScope(Dispatchers.IO).launch { owner.appListCoroutine(this, context) } } }
            3 -> { if(flags[2] == 0) { flags[2] = 1; CoroutineScope(Dispatchers.IO).launch { owner.imageListCoroutine(this, context) } } }
        }
        // Returning false also lets the Handler's own handleMessage see the message.
        return false
    }
}
