/*
 * A callback that, when invoked, opens the shared result screen for the installer-package clean.
 * It passes an in-progress message and a completed message, and both embed the size held in
 * sizeRef.
 */
package app.clear.callbacks

import text.ResourceFormatter
import app.util.ResultLauncher
import com.jallenia.clear.ui.activity.FreeApkClearActivity
import kotlin.jvm.internal.Ref
import format.FileSizeFormatter

class FreeApkClearDialogLambda(
    private val activity: FreeApkClearActivity,
    private val sizeRef: Ref.LongRef,
) : () -> Unit {
    override fun invoke() {
        // sizeRef is read each time this runs rather than when the object is built, so both texts
        // show whatever value the caller last stored in the shared LongRef.
        ResultLauncher.startResultActivity(
            activity,
            "安装包专清",
            ResourceFormatter.format(
                "清理中... \n释放了",
                FileSizeFormatter.format(2, sizeRef.element),
                "的空间"
            ),
            ResourceFormatter.format(
                "清理完成 \n释放了",
                FileSizeFormatter.format(2, sizeRef.element),
                "的空间"
            ),
            "lottie_optimize.json",
            "安装包专清",
        )
    }
}
