/*
 * Event data pairing a cleared flag with a cleared size.
 */
package event.clear

data class CacheAlreadyClearEvent(val isCleared: Boolean, val clearedSize: Long)
