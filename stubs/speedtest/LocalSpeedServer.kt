// Stand-in for the speed-test server that the app names (not reachable here): a small HTTP server on
// this machine's loopback address. A GET streams bytes for about a second, a POST reads its body,
// and a bare connection (the latency probe) is simply closed. Point the app at it through the
// SpeedTester settings (CacheStore "speed_test_server" and "speed_test_latency_host").
package speedtest

import loopback.LoopbackServer
import java.io.OutputStream

class LocalSpeedServer(private val downloadBytes: Int = 2 shl 20) : LoopbackServer<LocalSpeedServer>() {
    override fun serve(request: Request, out: OutputStream) {
        if (request.line.startsWith("POST")) {
            var length = request.length
            val buffer = ByteArray(8192)
            while (length > 0) {
                val n = request.input.read(buffer, 0, minOf(length, buffer.size.toLong()).toInt())
                if (n < 0) break
                length -= n
            }
            head(out, 200, null, 0)
        } else {
            head(out, 200, "application/octet-stream", downloadBytes.toLong())
            val chunk = ByteArray(downloadBytes / 20)
            repeat(20) {
                out.write(chunk)
                out.flush()
                Thread.sleep(50)
            }
            out.write(ByteArray(downloadBytes % 20))
        }
        out.flush()
    }
}
