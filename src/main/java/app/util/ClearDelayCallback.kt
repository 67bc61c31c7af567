/*
 * Handler callback that starts the SMS-listing coroutine on the IO dispatcher when message 4
 * arrives, using the first slot of the owner's smsFlags as a start-once guard.
 */
package app.util

import android.content.Context
import android.os.Handler
import android.os.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClearDelayCallback(private val owner: ObservableManager, private val context: Context): Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        val flags = owner.smsFlags
        when(msg.what) {
            // The flag becomes 1 before the launch, so a repeated message 4 does nothing until
            // something resets the slot to 0.
            4 -> { if(flags[0] == 0) { flags[0] = 1; CoroutineScope(Dispatchers.IO).launch { owner.smsListCoroutine(this, context) } } }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false
    }
}
