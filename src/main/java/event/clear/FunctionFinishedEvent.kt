package event.clear

/**
 * 功能处理完成
 */
data class FunctionFinishedEvent(val functionType: Int)
