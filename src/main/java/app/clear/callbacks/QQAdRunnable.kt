package app.clear.callbacks

import ad.core.AdLoaders
import android.os.IBinder
import android.widget.FrameLayout
import com.jallenia.clear.ui.activity.QQClearActivity
import com.hihonor.ads.identifier.b_2

/**
 * Runnable dispatched by kind.
 *
 * kind=0: loads an ad into the dialog's ad container
 *   first  = context: QQClearActivity
 *   second = adContent: FrameLayout
 * other kinds: passes the IBinder to the Honor ads identifier helper
 */
class QQAdRunnable(
    val kind: Int,
    val first: Any,
    val second: Any,
) : Runnable {
    /**
     * For any kind except 0, first must be a b_2 and second an IBinder, or the casts throw.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // QQClearFilesCoroutine posts this to the container, so it runs on a later
                // main-thread turn.
                AdLoaders.loadFeedAd(
                    first as QQClearActivity,
                    second as FrameLayout
                )
            }
            else -> {
                b_2.a(first as b_2, second as IBinder)
            }
        }
    }
}
