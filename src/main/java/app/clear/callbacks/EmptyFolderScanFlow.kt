/*
 * Wraps the activity's empty-folder scan in a cold Flow. Each collection scans down from the
 * activity's storagePath and emits 1 once that call returns.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.KeyEmptyFolderScanActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File

/**
 * 扫描空文件夹，完成后发出 1
 */
internal class EmptyFolderScanFlow(
    private val activity: KeyEmptyFolderScanActivity
) {

    fun flow(): Flow<Int> {
        return flow<Int> {
            val rootFolder = File(activity.storagePath)
            activity.scanForEmptyFolders(rootFolder)
            emit(1)
        }
    }
}
