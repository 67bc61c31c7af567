package app.retrofit

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import app.retrofit.b_2
import app.retrofit.d
import app.retrofit.y_2

class ContinuationCallback(
    continuation: b9.j<Any>,
) : d<Any> {
    val continuation: b9.i<Any> = continuation

    /**
     * The response is passed through whatever its status; it is not turned into an exception here.
     */
    override fun a(call: b_2<Any>, response: y_2<Any>) {
        continuation.resume(response)
    }

    /**
     * The caller resumes by throwing t.
     */
    override fun b(call: b_2<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }
}
