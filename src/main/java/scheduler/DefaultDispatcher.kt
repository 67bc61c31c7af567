/*
 * Shared default dispatcher built on SchedulerDispatcher. One DEFAULT instance is built from the
 * SchedulerConstants sizes, refuses to close, and narrows parallelism only for requests smaller
 * than the core pool.
 */
package scheduler

import b9.c0_2
import b9.n1

/**
 *  默认调度器
 */
class DefaultDispatcher(
    corePoolSize: Int,
    idleWorkerKeepAliveNs: Long,
    schedulerName: String,
    maxPoolSize: Int
) : SchedulerDispatcher(corePoolSize, idleWorkerKeepAliveNs, schedulerName, maxPoolSize) {
    /**
     * 默认调度器不可关闭
     */
    override fun close() {
        throw UnsupportedOperationException("Dispatchers.Default cannot be closed")
    }

    /**
     * 限制默认线程调度器，并行度不小于核心线程数时直接返回自身
     */
    override fun limitedParallelism(parallelism: Int): c0_2 {
        n1.a(parallelism)

        // If CORE_POOL_SIZE were 8, a request for 8 or 16 returns this dispatcher unchanged, while
        // a request for 4 goes to the base class.
        if (parallelism >= SchedulerConstants.CORE_POOL_SIZE) return this
        return super.limitedParallelism(parallelism)
    }

    /**
     * 默认线程调度器
     */
    override fun toString(): String {
        return "Dispatchers.Default"
    }

    companion object{
        /**
         * Created once with the companion, and IoDispatcher2 submits to this instance's scheduler,
         * so both dispatchers share one pool.
         */
        @JvmField
        val DEFAULT = DefaultDispatcher(SchedulerConstants.CORE_POOL_SIZE, SchedulerConstants.IDLE_WORKER_KEEP_ALIVE_NS, SchedulerConstants.SCHEDULER_NAME, SchedulerConstants.MAX_POOL_SIZE)
    }
}
