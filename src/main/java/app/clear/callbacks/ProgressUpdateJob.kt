/*
 * Adds freed bytes to cleanSize and displays the root-clean length minus that running total.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.RootCleanActivity

fun ProgressUpdateJob(activity: RootCleanActivity, bytes: Long) {
    activity.cleanSize += bytes
    activity.displaySize(activity.getRootCleanLength() - activity.cleanSize)
}
