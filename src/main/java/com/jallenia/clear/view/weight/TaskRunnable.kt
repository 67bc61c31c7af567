package com.jallenia.clear.view.weight

import app.speedtest.SpeedTestTask

/**
 * Kind 1: ends the speed test transfer of [target] (a SpeedTestTask) at its time limit and
 * reports what was measured.
 */
class TaskRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (target as SpeedTestTask).forceStopTask()
        }
    }
}
