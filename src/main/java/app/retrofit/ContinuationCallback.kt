/*
 * Retrofit callback that resumes a coroutine continuation. Any HTTP response, whatever its status,
 * resumes it normally with the Response object. A failure resumes it by throwing the error at the
 * suspension point.
 */
package app.retrofit

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.Continuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContinuationCallback(
    continuation: CancellableContinuation<Any>,
) : Callback<Any> {
    val continuation: Continuation<Any> = continuation

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        continuation.resume(response)
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }
}
