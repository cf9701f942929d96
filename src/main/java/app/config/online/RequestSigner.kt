/*
 * Builds signed query strings. defaultParams supplies the base pairs, and sign sorts them by key,
 * hashes a filtered query plus the app id with MD5, appends the hash as a new pair and returns the
 * full query in URL-safe Base64. buildQuery does the joining for both passes, and createLogger
 * supplies the tagged logger used to record each intermediate string.
 */
package app.config.online

import app.data.AppProxy
import app.core.common.base.util.log.ConfigValueFactory
import app.lottie.codec.Base64Decoder
import okio.ByteString.Companion.encodeUtf8
import text.codec.StringDecoder

/**
 * 签名: 参数按名称排序后拼接(跳过空值项及一个保留参数名), 追加 appId 后取 md5 hex,
 * 作为新参数加入后再次拼接, 最后做 base64url
 */
fun sign(params: MutableList<Pair<String, String>>): String {
    // Sorts the caller's list in place; nulls go last and keys compare with String.compareTo, so
    // uppercase keys sort before lowercase ones.
    params.sortWith(Comparator<Pair<String, String>?> { a, b ->
        when {
            a == null && b == null -> 0
            a == null -> 1
            b == null -> -1
            else -> a.first.compareTo(b.first)
        }
    })
    val base = buildQuery(params, skipEmpty = true) + Base64Decoder.decodeBase64(
        byteArrayOf(),
        215
    ) + AppProxy.appId

    createLogger().log(Base64Decoder.decodeBase64(byteArrayOf(), 35) + base)
    val md5 = base.encodeUtf8().md5().hex()
    // The hash pair is added after sorting, so it always ends the merged query, and the caller's
    // list keeps it afterwards.
    params.add(Pair(StringDecoder.decodeBytes(byteArrayOf(), 58), md5))
    val merged = buildQuery(params, skipEmpty = false)
    createLogger().log(Base64Decoder.decodeBase64(byteArrayOf(), 69) + merged)
    return merged.encodeUtf8().base64Url()
}

fun createLogger(): ConfigValueFactory.AdLogger {
    return ConfigValueFactory.forTag(StringDecoder.decodeBytes(byteArrayOf(), 50))
}

/**
 * Joins pairs as key=value in list order with a decoded separator; for example (a,1),(b,2) becomes
 * a=1, then the separator, then b=2.
 */
fun buildQuery(params: List<Pair<String, String>>, skipEmpty: Boolean): String {
    val items = if (skipEmpty) {
        params.filter { (k, v) ->
            !v.isNullOrEmpty() && k != String(byteArrayOf().apply {
                // 从后往前逐字节与前一字节异或还原, 首字节再与固定值异或
                for (i in size - 1 downTo 1) {
                    this[i] = (this[i].toInt() xor this[i - 1].toInt()).toByte()
                }
                if (isNotEmpty()) this[0] = (this[0].toInt() xor 245).toByte()
            }, Charsets.UTF_8)
        }
    } else params
    return items.joinToString(separator = Base64Decoder.decodeBase64(byteArrayOf(), 64)) { (k, v) ->
        k + "=" + v
    }
}

/**
 * Returns a new list on each call, so the timestamp is fresh and sign may sort and extend it.
 */
fun defaultParams(): MutableList<Pair<String, String>> = mutableListOf(
    Pair(Base64Decoder.decodeBase64(byteArrayOf(), 14), AppProxy.appId),
    Pair(Base64Decoder.decodeBase64(byteArrayOf(), 161), AppProxy.brand),
    Pair(Base64Decoder.decodeBase64(byteArrayOf(), 101), Base64Decoder.decodeBase64(byteArrayOf(), 214)),
    Pair(Base64Decoder.decodeBase64(byteArrayOf(), 229), System.currentTimeMillis().toString()),
    Pair(Base64Decoder.decodeBase64(byteArrayOf(), 123), AppProxy.channel),
    Pair(Base64Decoder.decodeBase64(byteArrayOf(), 93), AppProxy.region),
    Pair(Base64Decoder.decodeBase64(byteArrayOf(), 46), AppProxy.sdkVersion),
    Pair(Base64Decoder.decodeBase64(byteArrayOf(), 204), AppProxy.sessionId),
)
