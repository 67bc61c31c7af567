// Stand-in for the speed-test server that the app names (not reachable here): a small HTTP server on
// this machine's loopback address. A GET streams bytes for about a second, a POST reads its body,
// and a bare connection (the latency probe) is simply closed. Point the app at it through the
// SpeedTester settings (CacheStore "speed_test_server" and "speed_test_latency_host").
package speedtest

import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread

class LocalSpeedServer(private val downloadBytes: Int = 2 shl 20) {
    private val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())

    /** The port it listens on. */
    val port: Int get() = server.localPort

    /** The base URL to give the app's "speed_test_server" setting. */
    val url: String get() = "http://127.0.0.1:$port/"

    /** The host:port to give the app's "speed_test_latency_host" setting. */
    val hostAndPort: String get() = "127.0.0.1:$port"

    fun start(): LocalSpeedServer {
        thread(isDaemon = true, name = "LocalSpeedServer") {
            while (!server.isClosed) {
                val socket = try { server.accept() } catch (e: Exception) { break }
                thread(isDaemon = true) { serve(socket) }
            }
        }
        return this
    }

    fun stop() = server.close()

    private fun serve(socket: Socket) = socket.use {
        try {
            val input = socket.getInputStream()
            val request = readLine(input) ?: return
            var length = 0L
            while (true) {
                val header = readLine(input) ?: return
                if (header.isEmpty()) break
                if (header.startsWith("Content-Length:", ignoreCase = true)) {
                    length = header.substringAfter(":").trim().toLong()
                }
            }
            val out = socket.getOutputStream()
            if (request.startsWith("POST")) {
                val buffer = ByteArray(8192)
                while (length > 0) {
                    val n = input.read(buffer, 0, minOf(length, buffer.size.toLong()).toInt())
                    if (n < 0) break
                    length -= n
                }
                out.write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
            } else {
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/octet-stream\r\n" +
                    "Content-Length: $downloadBytes\r\nConnection: close\r\n\r\n").toByteArray())
                val chunk = ByteArray(downloadBytes / 20)
                repeat(20) {
                    out.write(chunk)
                    out.flush()
                    Thread.sleep(50)
                }
                out.write(ByteArray(downloadBytes % 20))
            }
            out.flush()
        } catch (e: Exception) {
            // The client went away (a stopped test or the latency probe).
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
