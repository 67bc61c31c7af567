package e8

import codec.HexEncoder
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypts server answers: hexadecimal AES/CBC/PKCS5 text whose key, left-padded with "0" to 16
 * characters, is also the IV (the scheme app.wallpaper.EncryptionInterceptor encrypts requests with).
 */
object h {
    /** The plain text of [text], or "" when it cannot be decrypted with [key]. */
    fun h(text: String, key: String): String {
        if (text.isEmpty() || key.length > 16) return ""
        val paddedKey = key.padStart(16, '0').toByteArray()
        return try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(paddedKey, "AES"), IvParameterSpec(paddedKey))
            String(cipher.doFinal(HexEncoder().decode(text.trim())))
        } catch (e: Exception) {
            ""
        }
    }
}
