package app.download.task

import android.util.Log
import app.cache.util.DirectoryHelper
import app.cache.util.FileUtils2
import app.api.manager.RetrofitProvider
import app.api.request.DbRequestParams
import base.text.builder.decoder.StringBuilderDecoder
import app.lottie.codec.Base64Decoder
import com.vellafen.api.db.JunkDatabase
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import support.strings.StringDecoder

class DownloadTask : Interceptor2 {
    private var retryCount = 0

    private lateinit var resource: DbRequestParams
    private lateinit var callback: Interceptor2.InterceptorChain
    fun startDownload() {
        val url = resource.filter?.message

        val directoryHolder = DirectoryHelper.getDirectoryHolder().cacheDir

        if (url.isNullOrEmpty() || retryCount > 5) {
            Log.d(
                Base64Decoder.decode(byteArrayOf(), 199),
                Base64Decoder.decode(byteArrayOf(), 119) + retryCount
            )
            notifyCompleted()
            return
        }

        val request: Request = Request.Builder().url(url).build()

        val ok = RetrofitProvider.getInstance().httpClient

        ok?.newCall(request)?.enqueue(object : Callback {
            //请求失败
            override fun onFailure(call: Call, e: IOException) {
                retryCount++
                FileUtils2.delete(directoryHolder)
                startDownload()
            }

            //请求成功
            override fun onResponse(call: Call, response: Response) {
                var inputStream: InputStream? = null

                var out: FileOutputStream? = null

                val buf = ByteArray(2048)

                var len: Int
                try {
                    inputStream = response.body?.byteStream()

                    val file = File(directoryHolder)
                    out = FileOutputStream(file)
                    while (inputStream?.read(buf).also { len = it!! } != -1) {
                        out.write(buf, 0, len)
                    }

                    out.flush()

                } catch (e: Exception) {
                    retryCount++
                    FileUtils2.delete(directoryHolder)

                    e.printStackTrace()
                } finally {
                    Log.d(
                        StringDecoder.decode(byteArrayOf(), 61),
                        StringDecoder.decode(byteArrayOf(), 213) + url
                    )

                    retryCount++
                    inputStream?.close()
                    out?.close()

                    verifyFile()
                }
            }

        })

    }

    private fun verifyFile() {
        val directoryHolder = DirectoryHelper.getDirectoryHolder().cacheDir
        val buffer = StringBuilder()
        try {

            val fis = FileInputStream(File(directoryHolder))
            val digest = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 132))
            val bytes = ByteArray(1024 * 10)
            var length: Int = -1
            while (fis.read(bytes).also { length = it } != -1) {
                digest.update(bytes, 0, length)
            }
            val biBytes = digest.digest()
            for (b in biBytes) {
                var s = Integer.toHexString(b.toInt() and 0xFF)
                if (s.length == 1) {
                    s = "0$s"
                }
                buffer.append(s)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val realMd5 = buffer.toString()

        val md5 = resource.filter?.status
        if (md5 != null && md5.isNotEmpty() && realMd5.equals(md5)) {
            val direct: String = DirectoryHelper.getDirectoryHolder().appDir

            try {
                val source = File(directoryHolder)
                if (source.exists() && source.isFile && source.canRead()) {
                    val fosfrom = FileInputStream(directoryHolder)

                    val fosto = FileOutputStream( direct )

                    var bytesRead: Int = -1

                    val bt = ByteArray(1024)

                    while (-1 != fosfrom.read(bt).also { bytesRead = it }) {
                        fosto.write(bt, 0, bytesRead)
                    }
                    fosfrom.close()

                    fosto.flush()
                    fosto.close()
                }
            } catch (e: java.lang.Exception) {
                FileUtils2.delete(direct)
                retryCount++
                startDownload()
                return
            }
            FileUtils2.delete(directoryHolder)
            notifyCompleted()
        } else {
            val builder = StringBuilder()
            StringBuilderDecoder.appendString(byteArrayOf(), 151, builder, md5)
            Log.d(
                StringDecoder.decode(byteArrayOf(), 32),
                builder.append(Base64Decoder.decode(byteArrayOf(), 240)).append(realMd5).toString()
            )
            retryCount++
            FileUtils2.delete(directoryHolder)
            startDownload()

        }

    }

    override fun intercept(callback: Interceptor2.InterceptorChain) {
        resource = callback.request
        this.callback = callback

        val kuanwang = resource.force

        val filter = resource.filter
        if (!kuanwang || filter == null) {
            notifyCompleted()
        } else {

            //得到的下载地址判断本地有无已下载文件

            val directoryHolder = DirectoryHelper.getDirectoryHolder().appDir

            val fi = File(directoryHolder)

            if (!fi.exists() || !fi.isFile || !fi.canRead()) {
                startDownload()
            } else {
                val rule_times = filter.count

                // 本地记录的等级是否达到要求
                val summary = JunkDatabase.getInstance().summaryDao()
                    .findItem(StringDecoder.decode(byteArrayOf(), 150))
                val rank = summary?.rank ?: 0

                val builder = StringBuilder()
                StringBuilderDecoder.appendInt(byteArrayOf(), 232, builder, rank)
                Log.d(
                    Base64Decoder.decode(byteArrayOf(), 23),
                    builder.append(Base64Decoder.decode(byteArrayOf(), 248)).append(rule_times).toString()
                )

                if (rank < rule_times) {
                    startDownload()
                } else {
                    Log.d(
                        Base64Decoder.decode(byteArrayOf(), 136),
                        StringDecoder.decode(byteArrayOf(), 118)
                    )
                    notifyCompleted()
                }

            }
        }
    }

    fun notifyCompleted() {
        resource.verbose = true
        callback.intercept(resource)
    }
}
