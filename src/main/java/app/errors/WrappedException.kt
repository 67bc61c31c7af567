package app.errors

/**
 * 自定义异常
 */
class WrappedException(message: String, cause: Throwable) : Exception(message, cause)
