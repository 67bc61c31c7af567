/*
 * Opens the memory-release result screen through ResultLauncher.startResultActivity with the
 * fragment's context. No dialog is built here, despite the class name.
 */
package com.jallenia.clear.ui.fragment

import app.util.ResultLauncher

/**
 * 显示内存释放结果
 */
class ShowMemoryReleaseDialogAction(private val fragment: AntCleanUpToolsFragment) : () -> Unit {
    override fun invoke() {
        ResultLauncher.startResultActivity(
            fragment.requireContext(),
            "内存释放",
            "内存释放完成",
            "",
            ""
        )
    }
}
