/*
 * Forwards length and type to the wrapped body, but serves its bytes through a counting
 * ProgressSource that reports to the listener as the caller reads.
 */
package app.ui.common.progress

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

/**
 * 监听请求的ResponseBody重写
 */
class ProgressResponseBody(val delegate: ResponseBody, val listener: ProgressListener) :
    ResponseBody() {
    private var bufferedSource: BufferedSource? = null

    override fun contentLength() = delegate.contentLength()

    override fun contentType(): MediaType? = delegate.contentType()

    override fun source(): BufferedSource {
        // The counting source is built on the first call and cached, so repeated calls share one
        // buffer and one running total.
        return bufferedSource
            ?: delegate.source().let { source ->
                ProgressSource(this, source, source).buffer()
            }.also {
                bufferedSource = it
            }
    }
}
