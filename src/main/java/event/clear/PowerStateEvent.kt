package event.clear

/**
 * 充电状态改变
 */
data class PowerStateEvent(val type:Int)
