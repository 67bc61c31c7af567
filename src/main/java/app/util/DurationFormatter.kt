package app.util

fun formatMinutesSeconds(milliseconds: Long): String {
    val minutes = milliseconds / 60000
    val seconds = Math.round(((milliseconds % 60000) / 1000).toFloat())
    
    return buildString {
        if (minutes < 10) append("0")
        append(minutes)
        append(":")
        if (seconds < 10) append("0")
        append(seconds)
    }
}
