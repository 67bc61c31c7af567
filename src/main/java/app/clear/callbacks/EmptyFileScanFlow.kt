/*
 * Cold flow: each collection runs scamEmptyFolder on a File built from scanPath.value, then emits
 * 1 once.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.EmptyFileClearActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File

fun EmptyFileClearActivity.scanFolderFlow(): Flow<Int> = flow {
    val savePath: File =
        File(scanPath.value)
    scamEmptyFolder(savePath)
    emit(1)
}
