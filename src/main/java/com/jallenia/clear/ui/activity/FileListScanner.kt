package com.jallenia.clear.ui.activity

import android.content.Context
import app.clear.callbacks.CountFileNumberCoroutine
import kotlinx.coroutines.runBlocking

/**
 * The shredder's first scan: the image query of its rescan button (CountFileNumberCoroutine), which
 * counts the images of the media index, adds them to the screen's list and hands them to its image
 * tab. The images are added there, so [onFile] is not called.
 */
fun getFileList(context: Context, onFile: (String, Long) -> Unit) {
    runBlocking { CountFileNumberCoroutine(context as DestroyFileActivity).invoke(this) }
}
