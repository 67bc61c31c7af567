/*
 * Abstract Runnable base for scheduled work; the no-argument constructor sets submission time 0
 * and the non-blocking context.
 */
package scheduler

/**
 *  协调调度器的任务
 */
abstract class SchedulerTask(@JvmField var submissionTime: Long, @JvmField var taskContext: TaskContext) : Runnable {
    constructor() : this(0, SchedulerConstants.TASK_CONTEXT_NON_BLOCKING)
}
