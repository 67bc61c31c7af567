package app.retrofit

import b9.n1
import b9.r0_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

// Suspends and resumes with this exception from a dispatched task, so it is rethrown after a dispatch.
suspend fun Exception.suspendAndThrow(): Nothing = suspendCoroutineUninterceptedOrReturn {
    // Resuming from a dispatched task means the exception is never thrown synchronously from this
    // call.
    r0_2.a.dispatch(it.context, Runnable {
        val f = n1.f(it)
        f.resumeWithException(this)
    })
    // Tells the caller this function suspended; the task resumes it later.
    COROUTINE_SUSPENDED
}
