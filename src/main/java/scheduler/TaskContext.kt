package scheduler

/**
 *  任务语境描述符
 * [index] 语境索引
 *   1. 语境索引[SchedulerConstants.TASK_CONTEXT_BLOCKING]  阻塞标识
 *   2. 语境索引[SchedulerConstants.TASK_CONTEXT_NON_BLOCKING] 非阻塞标识
 */
class TaskContext(@JvmField val index: Int) {
    /**
     * WorkQueue treats an index of 1 as a blocking task.
     */
    fun getIndex(): Int {
        return index
    }
}
