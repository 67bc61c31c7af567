package app.retrofit

import app.retrofit.b_2

class CallCancelHandler(
    val call: b_2<*>
) : (Throwable) -> Unit {
    /**
     * Cancels the call for any throwable; the throwable itself is ignored.
     */
    override fun invoke(e: Throwable) {
        call.cancel()
    }
}
