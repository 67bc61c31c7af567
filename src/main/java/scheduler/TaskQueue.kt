/*
 * Declares TaskQueue as an o_2 of SchedulerTask elements, with no members of its own.
 */
package scheduler

import g9.o_2

class TaskQueue : o_2<SchedulerTask>()
