/*
 * Adds error-code and close events on top of the base AdCallback events.
 */
package ad.core

import androidx.annotation.RestrictTo

/**
 * 扩展的广告回调（用于需要错误/关闭等事件的场景）
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
interface ExtendedAdListener : AdCallback {
    fun onError(code: Int)
    fun onClosed()
}
