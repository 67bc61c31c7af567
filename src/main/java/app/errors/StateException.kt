package app.errors

/**
 * 自定义异常
 */
class StateException(message: String) : Exception(message)
