/*
 * Function object that cancels the held Retrofit call when invoked, ignoring the throwable passed
 * in.
 */
package app.retrofit

import retrofit2.Call

class CallCancelHandler(
    val call: Call<*>
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        call.cancel()
    }
}
