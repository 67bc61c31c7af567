package app.feedback

import android.os.Build
import android.util.Log
import androidx.annotation.RestrictTo
import java.io.PrintWriter
import java.io.StringWriter
import java.util.regex.Matcher
import java.util.regex.Pattern

@RestrictTo(RestrictTo.Scope.LIBRARY)
object Logger {

    /**
     * Calls on forest fan out to every tree in treeArray.
     */
    val forest: BroadcastTree = BroadcastTree()
    val trees: MutableList<LogTree> = ArrayList()
    /**
     * Volatile so a replaced array is seen by all threads; each forEach walks the array it read,
     * unaffected by a later swap.
     */
    @Volatile
    var treeArray: Array<LogTree> = emptyArray()

    /** 广播到所有LogTree */
    class BroadcastTree : LogTree() {
        override fun info(message: String?, vararg args: Any?) {
            treeArray.forEach { it.info(message, *args) }
        }

        override fun errorWithException(e: Exception?, message: String?, vararg args: Any?) {
            treeArray.forEach { it.errorWithException(e, message, *args) }
        }

        override fun error(message: String?, vararg args: Any?) {
            treeArray.forEach { it.error(message, *args) }
        }

        override fun logThrowable(t: Throwable?) {
            treeArray.forEach { it.logThrowable(t) }
        }

        override fun writeLog(priority: Int, tag: String?, message: String) {
            // Each tree writes for itself; the broadcast tree has nothing to write, so reaching
            // here throws.
            throw AssertionError()
        }

        fun setExplicitTag(tag: String?) {
            // Sets the one-shot tag on the calling thread only, for every tree.
            treeArray.forEach { it.explicitTag.set(tag) }
        }
    }

    /** A facade for handling logging calls. */
    abstract class LogTree {
        /** Log a debug message with optional format args. */
        open fun info(message: String?, vararg args: Any?) {
            log(Log.DEBUG, null, message, *args)
        }

        /** Log an error for an exception with a certain message and optional format args. */
        open fun errorWithException(e: Exception?, message: String?, vararg args: Any?) {
            log(Log.ERROR, e, message, *args)
        }

        /** Log an error message with optional format args. */
        open fun error(message: String?, vararg args: Any?) {
            log(Log.ERROR, null, message, *args)
        }

        /** Log an exception. */
        open fun logThrowable(t: Throwable?) {
            log(Log.ERROR, t, null)
        }

        /** Formats message to use with [writeLog]. */
        open fun formatMessage(message: String, args: Array<out Any?>): String {
            return message.format(*args)
        }

        /**
         * Target a specific logging tag for the next log call only.
         */
        val explicitTag = ThreadLocal<String>()

        /**
         * One-shot: the tag is cleared once read, so it applies to the next log call on this
         * thread only.
         */
        open fun popExplicitTag(): String? {
            val tag = explicitTag.get()
            if (tag != null) {
                explicitTag.remove()
            }
            return tag
        }

        /** Check if the given tag is loggable. */
        open fun isLoggable(tag: String?): Boolean {
            return true
        }

        /** Write a log message to its destination. Called for all level-specific methods by default. */
        abstract fun writeLog(priority: Int, tag: String?, message: String)

        fun log(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
            // The tag is popped before the loggable check, so it is consumed even when the call is
            // dropped.
            val tag = popExplicitTag()
            if (!isLoggable(tag)) {
                return
            }

            var message = message
            // A null or empty message with no throwable writes nothing.
            if (message != null && message.isNotEmpty()) {
                // Do message formatting before sending to writeLog
                if (args.isNotEmpty()) {
                    // Formatting is skipped without args, so a message holding a literal '%' is
                    // written as is.
                    message = formatMessage(message, args)
                }

                // Append stacktrace if it exists
                if (t != null) {
                    val sw = StringWriter(256)
                    val pw = PrintWriter(sw, false)
                    t.printStackTrace(pw)
                    pw.flush()
                    message += "\n" + sw.toString()
                }
            } else if (t != null) {
                // No message so just use e as is
                val sw = StringWriter(256)
                val pw = PrintWriter(sw, false)
                t.printStackTrace(pw)
                pw.flush()
                message = sw.toString()
            } else {
                // Nothing useful to do
                return
            }

            writeLog(priority, tag, message)
        }
    }

    /**
     * Derives the tag from the calling class when no explicit tag is set.
     */
    open class AutoTagTree : LogTree() {

        private val ignoredClasses: List<String> = listOf(
            Logger::class.java.name,
            BroadcastTree::class.java.name,
            LogTree::class.java.name,
            AutoTagTree::class.java.name,
        )

        final override fun popExplicitTag(): String {
            var tag = super.popExplicitTag()
            if (tag != null) return tag

            val stackTrace: Array<StackTraceElement> = Throwable().stackTrace
            // The first frame outside the logger's own classes is taken as the caller.
            val element: StackTraceElement = stackTrace.first { it.className !in ignoredClasses }
            // "a.b.MainActivity$onCreate$1" becomes "MainActivity$onCreate" once the trailing
            // suffix is stripped.
            tag = element.className.substringAfterLast('.')
            val m: Matcher = anonymousSuffix.matcher(tag)
            if (m.find()) {
                tag = m.replaceAll("")
            }
            // Truncate long tags below API 26.
            if (tag.length > MAX_TAG_LENGTH && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // Cut to 23 chars only below API 26; newer releases keep longer tags.
                tag = tag.substring(0, MAX_TAG_LENGTH)
            }
            return tag
        }

        final override fun writeLog(priority: Int, tag: String?, message: String) {
            // Under 4000 chars goes out in one call; exactly 4000 takes the split path.
            if (message.length < MAX_LOG_LENGTH) {
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, message)
                } else {
                    Log.println(priority, tag, message)
                }
                return
            }

            // Split by line, then ensure each line can fit into Log's maximum length.
            var i = 0
            val length = message.length
            // Each line is written in chunks of at most 4000 chars: a 9000-char line gives 4000,
            // 4000 and 1000. Newlines are not written, and an empty line logs an empty part.
            while (i < length) {
                var newline = message.indexOf('\n', i)
                newline = if (newline != -1) newline else length
                do {
                    val end = Math.min(newline, i + MAX_LOG_LENGTH)
                    val part = message.substring(i, end)
                    if (priority == Log.ASSERT) {
                        Log.wtf(tag, part)
                    } else {
                        Log.println(priority, tag, part)
                    }
                    i = end
                } while (i < newline)
                // Steps past the newline that ended this line.
                i++
            }
        }

        companion object {
            /** Matches trailing anonymous class suffixes such as `$1`. */
            private val anonymousSuffix: Pattern = Pattern.compile("(\\$\\d+)+$")
        }
    }
}

/**
 * Maximum length of a logging tag.
 */
const val MAX_TAG_LENGTH = 23

/**
 * Maximum length of the message passed to a single log call.
 */
private const val MAX_LOG_LENGTH = 4000
