/*
 * Bridges two callback APIs onto one target object, whose expected type depends on which interface
 * is called. As a Retrofit callback, the target must be a coroutine continuation. A 2xx reply with
 * a body resumes it with that body, while a null body, a non-2xx reply or a transport failure
 * resumes it with an exception. As a native-ad event listener, the target must be an
 * AdListenerHolder, and exposure and click events are passed on to it.
 */
package ads

import android.util.SparseArray
import callback.AdListenerHolder
import kotlinx.coroutines.CancellableContinuation
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.comm.util.AdError
import com.ralterix.android.tools.common.LogUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AdCallback(private val target: Any) : NativeADEventListener, Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // The cast throws ClassCastException if the target is not a continuation.
        val continuation = target as CancellableContinuation<Any>
        // isSuccessful covers status codes 200 to 299, so a 404 reply, for example, takes the
        // HttpException branch.
        if (response.raw().isSuccessful) {
            val body = response.body()
            if (body == null) {
                // Retrofit tags each request it builds with an Invocation, so the error message
                // can name the interface method whose reply had no body.
                val invocation = call.request().tag(Invocation::class.java)!!
                val method = invocation.method()
                val e = KotlinNullPointerException(
                    "Response from " +
                            method.declaringClass.name +
                            '.' +
                            method.name +
                            " was null but response body type was declared as non-null"
                )
                continuation.resumeWithException(e)
            } else {
                continuation.resume(body)
            }
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        (target as CancellableContinuation<Any>).resumeWithException(t)
    }

    override fun onADExposed() {
        LogUtil.d("onADExposed")
        val adListenerHolder = target as AdListenerHolder
        // An exposure event does nothing when the holder has no callback set.
        if (adListenerHolder.callback != null) {
            val sparseArray = SparseArray<Any>()
            androidx.appcompat.graphics.drawable.a_2.b(60009, sparseArray, -99999987, -99999985, Void::class.java)
            adListenerHolder.callback!!.apply(sparseArray)
        }
    }

    override fun onADClicked() {
        LogUtil.d("onADClicked")
        val adListenerHolder = target as AdListenerHolder
        adListenerHolder.handleClick()
    }

    override fun onADError(error: AdError?) {
    }

    override fun onADStatusChanged() {
    }
}
