package codec

import java.nio.charset.Charset

/**
 * Reads text again in another character set.
 */
object EncodingUtils {
    /** [text] re-read as [encoding]; null when the character set is unknown. */
    fun convert(text: String, encoding: String): String? = try {
        String(text.toByteArray(), Charset.forName(encoding))
    } catch (e: IllegalArgumentException) {
        null
    }
}
