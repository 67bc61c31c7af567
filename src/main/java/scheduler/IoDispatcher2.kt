/*
 * Singleton dispatcher with no scheduler of its own. dispatch and dispatchYield differ only in the
 * final boolean passed to the shared scheduler's b, and its parallelism cap is measured against
 * MAX_POOL_SIZE rather than the core size.
 */
package scheduler

import b9.c0_2
import b9.n1

/**
 *  IO调度：任务以阻塞语境提交到 [DefaultDispatcher.DEFAULT] 的调度器
 */
object IoDispatcher2 : c0_2() {
    override fun dispatch(context: h8.f, block: Runnable) {
        DefaultDispatcher.DEFAULT.scheduler.b(block, SchedulerConstants.TASK_CONTEXT_BLOCKING, false)
    }

    override fun dispatchYield(context: h8.f, block: Runnable) {
        DefaultDispatcher.DEFAULT.scheduler.b(block, SchedulerConstants.TASK_CONTEXT_BLOCKING, true)
    }

    override fun limitedParallelism(parallelism: Int): c0_2 {
        n1.a(parallelism)

        // Requests at or above MAX_POOL_SIZE keep this object; smaller ones get the base class's
        // limited dispatcher.
        if (parallelism >= SchedulerConstants.MAX_POOL_SIZE) return this
        return super.limitedParallelism(parallelism)
    }
}
