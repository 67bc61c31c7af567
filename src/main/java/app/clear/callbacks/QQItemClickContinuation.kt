/*
 * Handles a category choice by showing the loading dialog and building the FileClear list off the
 * main thread. It then publishes the list through ObservableManager and opens DepthClearActivity
 * for a result.
 */
package app.clear.callbacks

import android.content.Intent
import app.util.ObservableManager
import v2.ScanCallback
import app.util.FileUtils
import com.jallenia.clear.ui.activity.DepthClearActivity
import com.jallenia.clear.ui.activity.QQClearDepthActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun QQClearDepthActivity.itemClick(
    category: String,
    scope: CoroutineScope
) {
    loadingDialog?.show()
    // The dialog stays up until collection has finished, because await suspends here.
    val files = scope.async(Dispatchers.IO) {
        collectFiles()
    }.await()

    loadingDialog?.dismiss()
    // The file type from FileUtils.getFileType is shifted down by one; for example, a type of 3 is
    // passed as 2.
    val depthClearArgs = ScanCallback(files, 0, FileUtils.getFileType(category) - 1)
    val intent = Intent(this, DepthClearActivity::class.java)
    // Hand the collected files over to DepthClearActivity through ObservableManager
    ObservableManager.instance.scanCallback = depthClearArgs
    // scanCallback is assigned before the launch, and the outcome returns under
    // depthClearRequestCode.
    startActivityForResult(intent, depthClearRequestCode)
}
