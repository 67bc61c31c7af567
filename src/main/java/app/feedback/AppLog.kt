package app.feedback

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
object AppLog {

    @JvmField
    val tree = LogTree()

    /**
     * 调试日志
     * @param tag 日志标签
     * @param message 日志消息
     * @param args 日志参数
     */
    @JvmStatic
    fun logDebug(tag: String, message: String, vararg args: Any) {
        Logger.forest.setExplicitTag(tag)
        Logger.forest.info(message, *args)
    }

    /**
     * 警告日志
     * @param tag 日志标签
     * @param message 日志消息
     * @param args 日志参数
     */
    @JvmStatic
    fun logWarning(tag: String, message: String, vararg args: Any) {
        Logger.forest.setExplicitTag(tag)
        Logger.forest.error(message, *args)
    }


    class LogTree : Logger.AutoTagTree() {
        override fun isLoggable(tag: String?): Boolean {
            return !tag.isNullOrEmpty() && tag != "CJAdSdk" && tag != "CJAdSdk.MMKV"
        }

        override fun formatMessage(message: String, args: Array<out Any?>): String {
            return message;
        }
    }
}
