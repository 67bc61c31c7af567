/*
 * Ring buffer of 128 SchedulerTask slots with atomic producer and consumer counters. The counters
 * only grow and are masked with 127 to choose a slot. addLast writes at the producer end, and
 * pollBuffer takes from the consumer end by claiming an index with CAS. stealAt clears one given
 * slot by CAS when its blocking kind matches the request. blockingTasksInBuffer tracks how many
 * tasks with context index 1 are still held.
 */
package scheduler

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 *  环形缓冲任务队列
 */
class WorkQueue {

    /**
     * The size 128 must stay in step with the 127 masks and the 127 fullness check below.
     */
    @JvmField
    val buffer = AtomicReferenceArray<SchedulerTask?>(128)

    /**
     * Total tasks ever added; it is only incremented, and masked with 127 it gives the next write
     * slot.
     */
    @Volatile
    private var producerIndex = 0

    /**
     * Total slots claimed by pollBuffer, which is the only method that advances it; stealAt
     * empties slots without moving it.
     */
    @Volatile
    private var consumerIndex = 0

    /**
     * Raised by addLast for each blocking task and lowered when pollBuffer or stealAt removes one.
     */
    @Volatile
    private var blockingTasksInBuffer = 0

    @Volatile
    private var lastScheduledTask: Any? = null

    companion object{
        @JvmField
        val lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(WorkQueue::class.java, Any::class.java, "lastScheduledTask")

        /**
         * The updaters find their fields by name string, so renaming a volatile field breaks
         * companion initialization at runtime.
         */
        @JvmField
        val producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue::class.java, "producerIndex")

        @JvmField
        val consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue::class.java, "consumerIndex")

        @JvmField
        val blockingTasksInBufferUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue::class.java, "blockingTasksInBuffer")
    }


    /**
     添加任务[task]
     数组填充[buffer]
     任务消费[consumerIndex]
     任务生产[producerIndex]
     */
    fun addLast(task: SchedulerTask): SchedulerTask? {
        // 添加失败返回引用
        if (producerIndexUpdater[this] - consumerIndexUpdater[this] == 127) return task

        // 如果添加的是阻塞任务
        if (task.taskContext.getIndex() == 1) {
            // 阻塞任务数量增加
            blockingTasksInBufferUpdater.incrementAndGet(this)
        }

        // 索引取模并依次向前并发自旋
        val index = producerIndexUpdater[this] and 127
        // Waits for the slot to empty, because a poller may already have advanced consumerIndex
        // without yet clearing this slot; writing now would overwrite its task.
        val buffer = buffer
        while (buffer[index] != null) {
            // 给其他线程执行自旋
            Thread.yield()
        }

        // 取模获取的索引位置并依次赋为当前任务
        buffer.lazySet(index, task)
        // 任务生产索引+1
        producerIndexUpdater.incrementAndGet(this)
        // Null means the task was stored. The same task is returned when 127 were already pending,
        // for example producer 200 and consumer 73.
        return null
    }

    /**
     *  出队
     */
    fun pollBuffer(): SchedulerTask? {
        // A poller that loses the CAS rereads both counters and tries again at the new consumer
        // position.
        while (true) {
            // 自旋周期内任务消费索引
            val consumerIndex = consumerIndexUpdater[this]
            // 自旋周期内任务生产索引
            val producerIndex = producerIndexUpdater[this]

            // 无任务返回空
            if (consumerIndex - producerIndex == 0) {
                return null
            }

            // CAS 任务队列取出任务 失败重试
            val index = consumerIndex and 127
            // Claiming the index first lets only one poller empty this slot; for example,
            // consumerIndex 130 maps to slot 2.
            if (consumerIndexUpdater.compareAndSet(this, consumerIndex, consumerIndex + 1)) {
                val buffer = buffer
                // getAndSet both takes the task and frees the slot for addLast's spin. A null
                // result means stealAt emptied the slot, so the claim is dropped and the loop
                // moves on.
                val andSet = buffer.getAndSet(index, null)
                if (andSet != null) {
                    // 是否为阻塞任务
                    if (andSet.taskContext.getIndex() == 1) {
                        // 阻塞任务数量减一
                        blockingTasksInBufferUpdater.decrementAndGet(this)
                    }
                    return andSet
                }
            }
        }
    }

    /**
     *  CAS获取任务
     */
    fun stealAt(index: Int, blockingOnly: Boolean): SchedulerTask? {
        // 索引取模
        val taskIndex = 127 and index
        val buffer = buffer
        // An empty slot, or a task whose blocking kind differs from blockingOnly, returns null
        // without changing anything.
        val task = buffer[taskIndex] ?: return null
        // 阻塞任务是否匹配
        if ((task.taskContext.getIndex() == 1) != blockingOnly) return null
        // 防止多线程取同一个任务 CAS 设置，槽位仍是该任务时重试
        do {
            // The CAS succeeds only while the slot still holds this exact task, so two stealers,
            // or a stealer and a poller, never both get it.
            if (buffer.compareAndSet(taskIndex, task, null)) {
                if (blockingOnly) {
                    // Only blocking steals lower the counter, since a mismatched kind has already
                    // returned above.
                    blockingTasksInBufferUpdater.decrementAndGet(this)
                }
                return task
            }
        } while (buffer[taskIndex] === task)
        // Reached after a failed CAS once the slot no longer holds the task, meaning another
        // thread took it first.
        return null
    }
}
