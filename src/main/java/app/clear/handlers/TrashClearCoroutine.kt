/*
 * Clears every file listed under CLEAR_KEY in ObservableManager through FileUtils.clearFile,
 * skipping paths that are missing or not writable.
 */
package app.clear.handlers

import com.jallenia.clear.ui.fragment.PhoneTrashClearFragment
import app.util.FileUtils
import app.util.ObservableManager
import java.io.File

class TrashClearCoroutine(
    private val fragment: PhoneTrashClearFragment
) {

    suspend operator fun invoke() {
        ObservableManager.instance
            .getCachedList("CLEAR_KEY").apply {
                forEach {
                    val file = File(it.filePath)
                    if (file.canWrite() && file.exists()) {
                        FileUtils.clearFile(fragment.requireContext(), file)
                    }
                }
                // The list is fetched again by the same key and emptied after the loop, so a later
                // run does not see these entries again.
                ObservableManager.instance.getCachedList("CLEAR_KEY").clear()
            }
    }
}
