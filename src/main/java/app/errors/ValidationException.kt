package app.errors

/**
 * 自定义异常
 */
class ValidationException(message: String) : Exception(message)
