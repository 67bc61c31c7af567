/*
 * Deletes every file cached under BIG_KEY and then every file under CLEAR_KEY, removing each bean
 * from its cached list right after deleting its file.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.RubbishCleanActivity
import app.util.FileUtils
import app.util.ObservableManager
import java.io.File

/**
 * 垃圾清理结果-删除缓存列表中的文件
 */
fun RubbishCleanActivity.runResultCleanup() {
    for (fileBean in ObservableManager.instance.getCachedList("BIG_KEY")) {
        // A bean with a null filePath throws here and stops the rest of the cleanup.
        FileUtils.clearFile(context = this, file = File(fileBean.filePath!!))
        ObservableManager.instance.getCachedList("BIG_KEY")
            .remove(fileBean)
    }

    for (fileBean in ObservableManager.instance.getCachedList("CLEAR_KEY")) {
        FileUtils.clearFile(context = this, file = File(fileBean.filePath!!))
        ObservableManager.instance.getCachedList("CLEAR_KEY")
            .remove(fileBean)
    }
}
