// The shared part of the server stand-ins in stubs/ (speedtest, toolsserver, wallpaperserver), no
// stand-in of its own: a small HTTP server on this machine's loopback address that accepts each
// connection on a thread of its own, reads the request line and headers, hands them to the
// subclass's serve, and closes the connection; a client that goes away ends only its own thread.
package loopback

import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import kotlin.concurrent.thread

abstract class LoopbackServer<S : LoopbackServer<S>> {
    private val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())

    /** The port it listens on. */
    val port: Int get() = server.localPort

    /** The base URL to give the app's setting. */
    val url: String get() = "http://127.0.0.1:$port/"

    /** The host:port to give a setting that takes a host. */
    val hostAndPort: String get() = "127.0.0.1:$port"

    /** A request as read: its first line and headers (names in lower case); its body is still in [input]. */
    class Request(val line: String, val headers: Map<String, String>, val input: InputStream) {
        /** The path of the request line ("/" when it has none). */
        val path: String get() = line.split(" ").getOrElse(1) { "/" }

        /** The body's length that Content-Length gives (0 without one). */
        val length: Long = headers["content-length"]?.toLong() ?: 0

        /** The body: [length] bytes, or fewer when the client stops early. */
        fun body(): ByteArray = input.readNBytes(length.toInt())
    }

    @Suppress("UNCHECKED_CAST")
    fun start(): S {
        thread(isDaemon = true, name = javaClass.simpleName) {
            while (!server.isClosed) {
                val socket = try { server.accept() } catch (e: Exception) { break }
                thread(isDaemon = true) { accept(socket) }
            }
        }
        return this as S
    }

    fun stop() = server.close()

    /** Answers [request] on [out]. */
    protected abstract fun serve(request: Request, out: OutputStream)

    /** Writes the status line and headers of an answer of [length] bytes ([type] null: no Content-Type). */
    protected fun head(out: OutputStream, status: Int, type: String?, length: Long) {
        val typeLine = if (type == null) "" else "Content-Type: $type\r\n"
        out.write(("HTTP/1.1 $status ${if (status == 200) "OK" else "Not Found"}\r\n$typeLine" +
            "Content-Length: $length\r\nConnection: close\r\n\r\n").toByteArray())
    }

    protected fun reply(out: OutputStream, status: Int, type: String, body: ByteArray) {
        head(out, status, type, body.size.toLong())
        out.write(body)
        out.flush()
    }

    /** The fields of a URL-encoded form; a field without "=" has an empty value. */
    protected fun form(body: String): Map<String, String> = body.split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    private fun accept(socket: Socket) = socket.use {
        try {
            val input = socket.getInputStream()
            val line = readLine(input) ?: return
            val headers = mutableMapOf<String, String>()
            while (true) {
                val header = readLine(input) ?: return
                if (header.isEmpty()) break
                if (':' in header) headers[header.substringBefore(':').lowercase()] = header.substringAfter(':').trim()
            }
            serve(Request(line, headers, input), socket.getOutputStream())
        } catch (e: Exception) {
            // The client went away (a stopped test, or the speed test's latency probe).
        }
    }

    private fun readLine(input: InputStream): String? {
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0) return if (line.isEmpty()) null else line.toString()
            if (c == '\n'.code) return line.toString().trimEnd('\r')
            line.append(c.toChar())
        }
    }
}
