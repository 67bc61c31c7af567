/*
 * Passes the number of empty-folder paths the activity has collected, together with the suffix
 * "个", to a helper, and sets the result as the scan-status text.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.KeyEmptyFolderScanActivity

/**
 * 显示扫描到的空文件夹数量。
 */
class EmptyFolderScanCoroutine(val activity: KeyEmptyFolderScanActivity) {

    fun invokeSuspend() {
        val activity = activity
        activity.getBinding().tvScanStatus.setText(
            android.support.v4.media.b_2.a(
                activity.emptyFolderPaths.size,
                "个"
            )
        )
    }
}
