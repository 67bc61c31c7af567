/*
 * Starts KeyEmptyFolderScanActivity through the fragment's context rather than the fragment
 * itself, so it launches as a plain context start.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.KeyEmptyFolderScanActivity

/**
 * 打开空文件夹扫描Activity
 */
class OpenKeyEmptyFolderScanAction(private val fragment: ToolBoxKeyFragment) : () -> Unit {
    override fun invoke() {
        val context = fragment.requireContext()
        context.startActivity(Intent(context, KeyEmptyFolderScanActivity::class.java))
    }
}
