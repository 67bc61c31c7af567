/*
 * When invoked, launches a coroutine on the fragment and runs DepthVoiceClearTask with that
 * coroutine's scope.
 */
package com.jallenia.clear.ui.fragment

import app.clear.handlers.DepthVoiceClearTask
import kotlinx.coroutines.launch

/**
 * 启动文件清理任务
 */
class ReloadFilesAction(val fragment: DepthVoiceFragment) : () -> Unit {
    override fun invoke() {
        fragment.launch {
            DepthVoiceClearTask(
                fragment
            ).run(this)
        }
    }
}
