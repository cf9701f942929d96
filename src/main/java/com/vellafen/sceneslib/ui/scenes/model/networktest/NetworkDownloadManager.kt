package com.vellafen.sceneslib.ui.scenes.model.networktest

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import app.ui.common.progress.ProgressInterceptor
import app.ui.common.progress.ProgressListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Downloads a file for the speed test while [running], reporting the bytes read to the
 * listener given to [download] as they come and its end on the main thread; the test's own
 * callback is [speedCallback] ([listener]).
 */
class NetworkDownloadManager(val owner: LifecycleOwner) {

    var speedCallback: ProgressListener? = null

    val listener: ProgressListener?
        get() = speedCallback

    val running = AtomicBoolean(false)

    private var call: Call? = null

    private val main = Handler(Looper.getMainLooper())

    fun download(url: String, progress: ProgressListener) {
        val client = OkHttpClient.Builder().addInterceptor(ProgressInterceptor(progress)).build()
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            main.post { progress.onFailed(e) }
            return
        }
        call = client.newCall(request).also {
            it.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    end(progress, e)
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        response.body?.source()?.let { source ->
                            while (running.get() && source.read(okio.Buffer(), 8192L) != -1L) {
                            }
                        }
                        end(progress, null)
                    } catch (e: IOException) {
                        end(progress, e)
                    } finally {
                        response.close()
                    }
                }
            })
        }
    }

    private fun end(progress: ProgressListener, error: IOException?) {
        val completed = running.get()
        main.post { if (error != null && completed) progress.onFailed(error) else progress.onFinished(completed) }
    }

    /** Stops the download; what was read so far stands. */
    fun cancel() {
        running.set(false)
        call?.cancel()
    }

    fun stop() = cancel()

    /** Stops the download and tells the test's callback it is over, once. */
    fun release() {
        cancel()
        val callback = speedCallback
        speedCallback = null
        callback?.onClose()
    }
}
