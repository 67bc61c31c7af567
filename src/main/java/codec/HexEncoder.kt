package codec

/**
 * Lower-case hexadecimal text of bytes, and back.
 */
class HexEncoder {
    fun encode(bytes: ByteArray): String {
        val chars = CharArray(bytes.size * 2)
        for (i in bytes.indices) {
            val b = bytes[i].toInt()
            chars[i * 2] = DIGITS[(b shr 4) and 0xf]
            chars[i * 2 + 1] = DIGITS[b and 0xf]
        }
        return String(chars)
    }

    fun decode(text: String): ByteArray {
        require(text.length % 2 == 0) { "odd number of hex digits" }
        return ByteArray(text.length / 2) { i ->
            ((Character.digit(text[i * 2], 16) shl 4) or Character.digit(text[i * 2 + 1], 16)).toByte()
        }
    }

    companion object {
        private val DIGITS = "0123456789abcdef".toCharArray()
    }
}
