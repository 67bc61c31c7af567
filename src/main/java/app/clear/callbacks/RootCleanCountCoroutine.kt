package app.clear.callbacks

import com.jallenia.clear.ui.activity.RootCleanActivity

/**
 * Per-deletion bookkeeping. Receives the running deleted count `i` and
 * refreshes the `R.id.tvCleanCount` text as `(cleanCount - i) + "个"`.
 */
internal suspend fun RootCleanCountCoroutine(activity: RootCleanActivity, i: Int) {
    // Remaining count: with cleanCount 10 and i 3 the text reads 7个.
    activity.binding.tvCleanCount.text = (activity.getCleanCount() - i).toString() + "个"
}
