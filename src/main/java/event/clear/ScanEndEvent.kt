package event.clear

/**
 * 扫描结束
 */
class ScanEndEvent
