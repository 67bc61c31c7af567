package event

/**
 * Posted on the EventBus when WeChat reports back on a share (WXEntryActivity).
 */
class CoroutineBuilders
