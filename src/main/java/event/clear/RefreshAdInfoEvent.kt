/*
 * Event data carrying a single integer type value.
 */
package event.clear

data class RefreshAdInfoEvent(val type:Int)
