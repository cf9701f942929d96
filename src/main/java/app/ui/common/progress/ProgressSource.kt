/*
 * Counts the bytes read through the delegate and reports every read, with the running total, to
 * the response body's listener.
 */
package app.ui.common.progress

import java.io.IOException
import okio.Buffer
import okio.ForwardingSource
import okio.Source

/**
 * 统计读取的字节数并通知监听器
 */
class ProgressSource(
    val responseBody: ProgressResponseBody,
    val source: Source,
    delegate: Source
) : ForwardingSource(delegate) {
    var totalBytesRead = 0L
    var fullLength = 0L

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytesRead = super.read(sink, byteCount)
        // At end of stream read returns -1, which is reported as a zero delta, so the listener
        // still gets a final call with an unchanged total.
        val delta = if (bytesRead == -1L) 0L else bytesRead
        // Read again on every call, and -1 when the length is unknown.
        fullLength = responseBody.delegate.contentLength()
        totalBytesRead += delta
        responseBody.listener.update(delta, totalBytesRead, fullLength)
        return bytesRead
    }
}
