// Stand-in for the wallpaper server that the app names (not reachable here): a small HTTP server on
// this machine's loopback address. It serves the wallpaper class list, the wallpaper and video pages
// (by classId, pageNo, pageSize) and the files that they name: placeholder pictures that it draws
// itself (a PNG of one solid colour each) and the short clip.mp4 beside this file. The app's own
// client (app.wallpaper) posts JSON whose fields EncryptionInterceptor encrypted and reads answers
// through the decrypting converter: those fields are decrypted and the answer encrypted, with the
// app's keys (AnalyticsConstants). The tools' client posts a plain form and gets plain JSON. Point
// the app at it through the setting CacheStore "wallpaper_server" (ApiHolder.SERVER_KEY).
package wallpaperserver

import analytics.AnalyticsConstants
import codec.HexEncoder
import com.google.gson.Gson
import com.google.gson.JsonObject
import loopback.LoopbackServer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.OutputStream
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** [classes]: each class id with its name and how many wallpapers (and as many videos) it holds. */
class LocalWallpaperServer(
    private val classes: Map<Int, Pair<String, Int>> = mapOf(1 to ("风景" to 25), 2 to ("动漫" to 0)),
    private val video: File = File("stubs/wallpaperserver/clip.mp4")
) : LoopbackServer<LocalWallpaperServer>() {
    private val colours = intArrayOf(0x3366CC, 0xCC3333, 0x33AA55, 0xE0A020)

    /** Each request as read: the path, and for a page its classId, pageNo and pageSize. */
    val requests = CopyOnWriteArrayList<String>()

    override fun serve(request: Request, out: OutputStream) {
        val path = request.path
        val json = request.headers["content-type"]?.startsWith("application/json") ?: false
        val body = String(request.body())
        when {
            path.startsWith("/files/") -> file(path.removePrefix("/files/"))?.let { reply(out, 200, it.second, it.first) }
                ?: reply(out, 404, "text/plain", "no such file".toByteArray())
            else -> {
                val params = if (json) decrypted(body) else form(body)
                val data = answer(path, params) ?: return reply(out, 404, "text/plain", "no such call".toByteArray())
                val text = Gson().toJson(mapOf("code" to 200, "msg" to "success", "data" to data))
                reply(out, 200, "application/json", (if (json) encrypt(text) else text).toByteArray())
            }
        }
    }

    private fun answer(path: String, params: Map<String, String>): Any? {
        if (path == "/wallpaper/getClassList") {
            requests.add(path)
            return classes.map { mapOf("id" to it.key, "name" to it.value.first) }
        }
        val classId = params["classId"]?.toIntOrNull() ?: 0
        val pageNo = params["pageNo"]?.toIntOrNull() ?: 1
        val pageSize = params["pageSize"]?.toIntOrNull() ?: 20
        requests.add("$path $classId $pageNo $pageSize")
        val count = classes[classId]?.second ?: 0
        val ids = (1..count).drop((pageNo - 1) * pageSize).take(pageSize).map { classId * 1000 + it }
        val records = when (path) {
            "/wallpaper/getList" -> ids.map { mapOf("id" to it, "wallpaperClassId" to classId, "url" to "${url}files/$it.png") }
            "/video/getList" -> ids.map {
                mapOf("classId" to "$classId", "id" to it, "title" to "视频$it", "coverUrl" to "${url}files/$it.png",
                    "videoUrl" to "${url}files/$it.mp4", "videoTime" to "00:01")
            }
            else -> return null
        }
        return mapOf("records" to records, "total" to count, "current" to pageNo, "size" to pageSize)
    }

    /** A picture or video of a listed item: its bytes and type. */
    private fun file(name: String): Pair<ByteArray, String>? {
        val id = name.substringBefore(".").toIntOrNull() ?: return null
        if ((classes[id / 1000]?.second ?: 0) < id % 1000 || id % 1000 == 0) return null
        return when (name.substringAfter(".")) {
            "png" -> png(colours[id % colours.size]) to "image/png"
            "mp4" -> video.readBytes() to "video/mp4"
            else -> null
        }
    }

    /** A 48 x 80 PNG of one colour. */
    private fun png(rgb: Int, width: Int = 48, height: Int = 80): ByteArray {
        val pixels = ByteArrayOutputStream()
        DeflaterOutputStream(pixels).use { out ->
            repeat(height) {
                out.write(0)
                repeat(width) { out.write(rgb shr 16 and 255); out.write(rgb shr 8 and 255); out.write(rgb and 255) }
            }
        }
        val png = ByteArrayOutputStream().apply { write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10)) }
        val out = DataOutputStream(png)
        fun chunk(type: String, data: ByteArray) {
            val typed = type.toByteArray() + data
            out.writeInt(data.size)
            out.write(typed)
            out.writeInt(CRC32().apply { update(typed) }.value.toInt())
        }
        chunk("IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(8).put(2).put(0).put(0).put(0).array())
        chunk("IDAT", pixels.toByteArray())
        chunk("IEND", ByteArray(0))
        return png.toByteArray()
    }

    /** The JSON fields of the app's client, each encrypted field read back with the app's key. */
    private fun decrypted(body: String): Map<String, String> =
        Gson().fromJson(body, JsonObject::class.java).entrySet().associate { (key, value) ->
            val text = value.asString
            key to (e8.h.h(text, AnalyticsConstants.aesKey).ifEmpty { text })
        }

    /** The answer as the app's converter reads it: hexadecimal AES/CBC, the key padded to 16 and used as IV. */
    private fun encrypt(text: String): String {
        val key = AnalyticsConstants.RESPONSE_KEY.padStart(16, '0').toByteArray()
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(key))
        return HexEncoder().encode(cipher.doFinal(text.toByteArray()))
    }
}
