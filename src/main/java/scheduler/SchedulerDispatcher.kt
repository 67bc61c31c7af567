/*
 * Holds one CoroutineScheduler built from the constructor arguments and forwards all dispatching
 * to it. Both dispatch methods are final, so subclasses cannot reroute them.
 */
package scheduler

import b9.a1_2

/**
 *  基于 [CoroutineScheduler] 分发任务的调度器
 */
open class SchedulerDispatcher(
    corePoolSize: Int,
    idleWorkerKeepAliveNs: Long,
    schedulerName: String,
    maxPoolSize: Int
) : a1_2() {
    // 任务调度器
    @JvmField
    val scheduler = CoroutineScheduler(corePoolSize, idleWorkerKeepAliveNs, schedulerName,maxPoolSize)

    final override fun dispatch(context: h8.f, block: Runnable) {
        // The two calls differ only in the yield flag and the trailing int passed to the static
        // helper c.
        CoroutineScheduler.c(scheduler, block, false, 6)
    }

    final override fun dispatchYield(context: h8.f, block: Runnable) {
        CoroutineScheduler.c(scheduler, block, true, 2)
    }
}
