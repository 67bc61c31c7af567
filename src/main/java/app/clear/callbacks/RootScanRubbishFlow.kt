/*
 * Builds a cold flow that lists the direct children of rootPath each time it is collected. Each
 * matching file is recorded in scanResults and selectedItems, so it starts out selected, and then
 * its length is emitted.
 */
package app.clear.callbacks

import app.items.ScannedFileInfo
import com.jallenia.clear.ui.activity.RootScanActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File

internal class RootScanRubbishFlow(private val activity: RootScanActivity) :
    () -> Flow<Long> {
    override fun invoke(): Flow<Long> = flow {
        // A null listing, such as one for a missing folder, emits nothing. Subfolders are not
        // entered.
        File(activity.rootPath).listFiles()?.forEach { file ->
            if (!file.isDirectory) {
                // Skip .dat files; collect hidden files and apk/log/tmp/txt/xml files
                if (!file.name.contains(".dat") && (file.name.startsWith(".") || file.name
                        .endsWith("apk") || file.name.endsWith(".log") || file.name
                        .endsWith("tmp") || file.name.endsWith("txt") || file.name
                        .endsWith("xml"))
                ) {
                    // Each collection appends to both lists again.
                    activity.scanResults.add(ScannedFileInfo(file.path, file.length()))
                    activity.selectedItems.add(file.path)
                    emit(file.length())
                }
            }
        }
    }
}
