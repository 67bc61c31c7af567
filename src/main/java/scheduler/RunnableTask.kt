/*
 * Adapts a plain Runnable into a SchedulerTask so it carries a submission time and a task context;
 * run delegates straight to the block.
 */
package scheduler

import b9.h0_2

class RunnableTask(@JvmField val block: Runnable, submissionTime: Long, taskContext: TaskContext) : SchedulerTask(submissionTime, taskContext) {

    override fun run() {
        block.run()
    }

    override fun toString(): String {
        // Output lists the block's class, h0_2.c of the block, the submission time and the
        // context.
        return "Task[" + block.javaClass.simpleName + '@' + h0_2.c(block) + ", " + submissionTime + ", " + taskContext + "]"
    }
}
