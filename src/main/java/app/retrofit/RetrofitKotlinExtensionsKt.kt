package app.retrofit

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

// Suspends and resumes with this exception from a dispatched task, so it is rethrown after a dispatch.
suspend fun Exception.suspendAndThrow(): Nothing = suspendCoroutineUninterceptedOrReturn {
    // Resuming from a dispatched task means the exception is never thrown synchronously from this
    // call.
    Dispatchers.Default.dispatch(it.context, Runnable {
        val f = it.intercepted()
        f.resumeWithException(this)
    })
    // Tells the caller this function suspended; the task resumes it later.
    COROUTINE_SUSPENDED
}
