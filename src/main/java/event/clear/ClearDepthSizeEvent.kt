/*
 * Event data carrying a size tagged with an integer size type.
 */
package event.clear

data class ClearDepthSizeEvent(val sizeType: Int, val size: Long)
