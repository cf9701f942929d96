/*
 * RxJava Function that casts each input to SdkTabConfig and opens a video on the request's
 * activity from the config's app id, code and promote id.
 */
package news.fragment.loader

import ads.config.model.ProxyConfig
import app.nav.model.StringTriple
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import io.reactivex.rxjava3.functions.Function
import support.codec.StringDecoder

/**
 * 加载内容函数
 */
class FragmentMapper<T, R>(private val request: FragmentRequest, private val video: KuaiShouVideo) :
    Function<T, R> {

    override fun apply(sdkTabConfig: T): R {
        // A non-SdkTabConfig input fails here with ClassCastException, outside the try.
        val config = sdkTabConfig as ProxyConfig.SdkTabConfig
        try {
            return video.openVideo(
                request.activity, StringTriple(
                    config.sdkAppid,
                    config.sdkCode,
                    config.promoteId
                )
            ) as R
        } catch (e: Throwable) {
            // Failures from openVideo are rethrown as RuntimeException, keeping the cause.
            throw RuntimeException(StringDecoder.decode(byteArrayOf(), 200), e)
        }
    }
}
