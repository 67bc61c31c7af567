package ad.core

import androidx.annotation.RestrictTo

/**
 * 广告加载结果
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
sealed interface AdResult {
    /** 加载成功 */
    data class Success<out T : CachedAd>(val ad: T) : AdResult

    /** 加载失败 */
    data class Error(val code: Int, val message: String?) : AdResult
}
