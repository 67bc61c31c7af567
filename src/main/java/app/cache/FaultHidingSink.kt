/*
 * Wraps an okio Sink so that the first IOException from write, flush or close is passed once to
 * onError and not rethrown. From then on, writes discard their bytes and flush and close return
 * without touching the delegate.
 */
package app.cache

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

internal class FaultHidingSink(
    delegate: Sink,
    private val onError: (IOException) -> Unit,
) : ForwardingSink(delegate) {
    private var hasErrors = false

    override fun write(source: Buffer, byteCount: Long) {
        if (hasErrors) {
            // Skipping still drains the caller's buffer as a real write would. A 100-byte write
            // removes 100 bytes from source even though nothing reaches the delegate.
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hasErrors = true
            onError(e)
        }
    }

    override fun flush() {
        if (hasErrors) return
        try {
            super.flush()
        } catch (e: IOException) {
            hasErrors = true
            onError(e)
        }
    }

    override fun close() {
        if (hasErrors) return
        try {
            super.close()
        } catch (e: IOException) {
            hasErrors = true
            onError(e)
        }
    }
}
