package event.clear

/**
 * 实时数据
 */
data class RealDataEvent(var functionName: String = "", var size: Int = 0)
