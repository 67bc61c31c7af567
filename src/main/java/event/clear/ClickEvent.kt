package event.clear

/**
 * 点击事件
 */
data class ClickEvent(val clickFlag: Int)
