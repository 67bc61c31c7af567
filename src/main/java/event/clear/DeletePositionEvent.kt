/*
 * Event data carrying two positions and the size after deletion.
 */
package event.clear

data class DeletePositionEvent(val position: Int, val deletePosition: Int, val afterSize: Long)
