package com.jallenia.clear.ui.activity

import android.content.Context
import android.os.Environment

/**
 * Walks external storage and hands each regular file found to [onFile] with its path and size.
 * Folders that cannot be listed are skipped. [context] is the caller's screen and is not read.
 */
fun getFileList(context: Context, onFile: (String, Long) -> Unit) {
    Environment.getExternalStorageDirectory().walkTopDown()
        .onFail { _, _ -> }
        .filter { it.isFile }
        .forEach { onFile(it.path, it.length()) }
}
