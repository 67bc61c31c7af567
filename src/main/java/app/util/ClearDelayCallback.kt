package app.util

import android.content.Context
import android.os.Handler
import android.os.Message
import b9.r0_2

class ClearDelayCallback(private val owner: ObservableManager, private val context: Context): Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        val flags = owner.smsFlags
        // Only message 4 is handled. smsFlags[0] keeps the SMS scan from starting twice.
        when(msg.what) {
            4 -> { if(flags[0] == 0) { flags[0] = 1; b9.f.c(b9.e0_2.a(r0_2.c), null, null, ObservableManager.SmsListCoroutine(context, null, owner), 3) } }
        }
        return false
    }
}
