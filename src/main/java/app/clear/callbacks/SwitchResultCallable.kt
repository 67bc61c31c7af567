/*
 * Deferred action chosen by type: 0 shows a ResultActivity's notification search, 1 shows a
 * SlimmingDownFragment's scan dialog, and other types do nothing.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.ResultActivity
import com.jallenia.clear.ui.fragment.SlimmingDownFragment
import java.security.cert.X509Certificate

/**
 * Types 0 and 1 run a screen action; every type returns Unit.
 */
class SwitchResultCallable(private val type: Int, private val target: Any) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                // A target of the wrong class throws ClassCastException here, and likewise at the
                // fragment cast.
                val resultActivity = target as ResultActivity
                resultActivity.showNotificationSearch()
                Unit
            }
            1 -> {
                val fragment = target as SlimmingDownFragment
                fragment.showScanDialog()
                Unit
            }
            else -> Unit
        }
    }
}
