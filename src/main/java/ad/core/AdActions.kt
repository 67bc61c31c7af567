/*
 * Declares two operations: scheduling an action through runWhenReady, and release.
 */
package ad.core

/**
 * 广告操作接口
 */
interface AdActions {

    fun runWhenReady(action: () -> Unit)

    fun release()
}
