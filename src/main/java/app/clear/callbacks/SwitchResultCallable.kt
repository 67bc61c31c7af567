package app.clear.callbacks

import com.jallenia.clear.ui.activity.ResultActivity
import com.jallenia.clear.ui.fragment.SlimmingDownFragment
import java.security.cert.X509Certificate

/**
 * Types 0 and 1 run a screen action and return Unit. Any other type returns the peer certificates.
 */
class SwitchResultCallable(private val type: Int, private val target: Any) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                val resultActivity = target as ResultActivity
                resultActivity.showNotificationSearch()
                Unit
            }
            1 -> {
                val fragment = target as SlimmingDownFragment
                fragment.showScanDialog()
                Unit
            }
            else -> {
                // This throws NullPointerException when e_3 is null, and ClassCastException when a
                // certificate is not X509.
                val handshake = (target as r9.f).e_3!!
                handshake.peerCertificates.map { certificate ->
                    certificate as X509Certificate
                }
            }
        }
    }
}
