/*
 * Loads a page size from a remote endpoint, caches it in pageSize and hands it to a callback,
 * falling back to minPageSize when the payload is null, unparsable or the request fails. A usable
 * payload also sets decimalScale through applyDecimal, updates maxWidth and maxHeight, and
 * publishes the value on pageSizeObservable. getCurrentLayout chooses between defaultLayout and
 * null from LotteryConfig's model ordinal. Every branch logs through createLogger.
 */
package app.coin.progress.reward

import app.data.json.JsonResponseConverter
import animation.LotteryConfig
import app.common.core.lib.di.holder.AppComponentHolder
import app.common.core.lib.log.config.ConfigValueFactory
import app.network.remote.service.http.client.api.ApiProvider
import app.lottie.codec.Base64Decoder
import com.google.gson.Gson
import com.mc.cpyr.lib_common.game.bank.Decimal
import kotlin.NoWhenBranchMatchedException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import androidx.lifecycle.MutableLiveData

class PageSizeManager {
    /**
     * Zero means not loaded yet, so a stored 0 makes loadPageSize fetch again.
     */
    @JvmField
    var pageSize: Float = 0f
    @JvmField
    var minPageSize: Float = 0f
    @JvmField
    var precision: Decimal = Decimal.THREE_DECIMAL
    @JvmField
    var maxWidth: Float = 100f
    @JvmField
    var maxHeight: Float = 100f
    @JvmField
    var decimalScale: Float = 0f
    @JvmField
    val gson: Gson = AppComponentHolder.baseAppComponent.createGson()
    /**
     * Set only for a non-null payload, on the main thread.
     */
    @JvmField
    val pageSizeObservable: MutableLiveData<Float> = MutableLiveData<Float>()
    /**
     * When null, loadPageSize builds no request and never calls its callback, because the argument
     * of a safe call is not evaluated.
     */
    @JvmField
    var disposables: CompositeDisposable? = CompositeDisposable()
    @JvmField
    var defaultLayout: PageLayoutCalculator? = null
    @JvmField
    var currentLayout: PageLayoutCalculator? = null

    /**
     * Calls ConfigValueFactory.create with a decoded tag on every call.
     */
    fun createLogger(): ConfigValueFactory.AdLogger {
        val tag: String = oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 144)
        return ConfigValueFactory.create(tag)
    }

    /**
     * Rewrites the currentLayout field as a side effect, so later direct reads see the chosen
     * layout.
     */
    fun getCurrentLayout(): PageLayoutCalculator? {
        // Model ordinals 0-4 use the default layout, ordinal 5 uses none; others keep the current one.
        when (LotteryConfig.model.ordinal) {
            0, 1, 2, 3, 4 -> currentLayout =
                defaultLayout
            5 -> currentLayout = null
        }
        return currentLayout
    }

    companion object {

        init {
            // Decoded at class load; the result is not kept.
            Base64Decoder.decodeBase64(byteArrayOf(), 88)
        }

        /**
         * Maps ordinal to a power of ten: ordinal 0 gives 1, 1 gives 10, 2 gives 100, 3 gives
         * 1000, and any higher ordinal throws.
         */
        @JvmStatic
        fun applyDecimal(pageSizeManager: PageSizeManager, decimal: Decimal) {
            pageSizeManager.decimalScale = when (decimal.ordinal) {
                0 -> 1f
                1 -> 10f
                2 -> 100f
                3 -> 1000f
                else -> throw NoWhenBranchMatchedException()
            }
        }

    }

    fun applyDecimal(decimal: Decimal) = applyDecimal(this, decimal)

    fun loadPageSize(callback: (Float) -> Unit) {
        // A cached nonzero value answers synchronously with no request.
        if (pageSize != 0f) {
            callback(pageSize)
            return
        }
        val endpoint: String = oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 187)
        // The response is converted into ProgressPayload and observed on the Android main thread,
        // so the callback and LiveData.setValue run there.
        disposables?.add(ApiProvider.api().fetch(endpoint)
            .map(JsonResponseConverter<ProgressPayload>(
            endpoint, ProgressPayload::class.java))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { data ->
                    if (data != null) {
                    try {
                        // A missing displayText or a parse exception both leave pageSize at
                        // minPageSize.
                        pageSize = data.displayText?.toFloat() ?: minPageSize
                    } catch (e: Exception) {
                        pageSize = minPageSize
                        createLogger().log(Base64Decoder.decodeBase64(byteArrayOf(), 39) + e.message)
                    }
                    // An unmatched unit falls back to THREE_DECIMAL.
                    val decimal = Decimal.values().firstOrNull { it.unit == data.unit }
                        ?: Decimal.THREE_DECIMAL
                    applyDecimal(this, decimal)
                    try {
                        // maxWidth is read from minValue and keeps its old value when that is null
                        // or fails to parse.
                        maxWidth = data.minValue?.toFloat() ?: maxWidth
                    } catch (e: Exception) {
                        maxWidth = maxWidth
                        createLogger().log(
                            oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(
                                byteArrayOf(), 155) + e.message)
                    }
                    try {
                        // maxHeight is read from maxValue, with the same keep-on-failure rule.
                        maxHeight = data.maxValue?.toFloat() ?: maxHeight
                    } catch (e: Exception) {
                        maxHeight = maxHeight
                        createLogger().log(Base64Decoder.decodeBase64(byteArrayOf(), 47) + e.message)
                    }
                    pageSizeObservable.value = pageSize
                    createLogger().log(Base64Decoder.decodeBase64(byteArrayOf(), 73) + pageSize)
                    callback(pageSize)
                } else {
                    // A null payload skips the LiveData update and leaves decimalScale, maxWidth
                    // and maxHeight untouched.
                    pageSize = minPageSize
                    callback(pageSize)
                }
            },
                Consumer<Throwable> { e ->
                    createLogger().logError(Base64Decoder.decodeBase64(byteArrayOf(), 215) + e.message)
                    // Request errors also end in minPageSize, so the callback is invoked on every
                    // path once a subscription exists.
                    pageSize = minPageSize
                    callback(pageSize)
                }
            ))
    }
}
