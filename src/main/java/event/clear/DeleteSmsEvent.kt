/*
 * Event data carrying a position and a delete position.
 */
package event.clear

data class DeleteSmsEvent(val position: Int,val deletePosition:Int)
