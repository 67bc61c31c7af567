/*
 * Pairs an image path with a Long time value, compared by both.
 */
package app.model

data class KeyCleanImage(val path: String,
                         val time: Long)
