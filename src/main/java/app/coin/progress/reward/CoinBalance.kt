/*
 * Holds one shared coin balance in a LiveData2 and builds its configuration, a PageSizeManager, on
 * first use. rollReward picks a random reward from the current layout and caps it at the room left
 * below maxHeight. addCoins adds a reward and clamps the result at maxHeight. It then copies the
 * clamped value into config.pageSize, so later rolls and getLevel see the new progress, and
 * uploads it as JSON. Each path that reads config either calls ensureConfig first or gets there
 * through the value holder's lazy initializer.
 */
package app.coin.progress.reward

import com.mc.cpyr.lib_common.game.bank.Decimal
import kotlin.random.Random
import game.award.zoom.ScoreFormatter
import app.network.remote.service.http.client.api.ApiProvider
import app.strings.plain.codec.TextDecoder
import reactive.core.base.thread.schedulers.MainSchedulers
import support.live.LiveData2
import support.text.StringDecoder

class CoinBalance {

    /**
     * Built only by ensureConfig; its pageSize mirrors the shown balance.
     */
    lateinit var config: PageSizeManager

    /**
     * The initializer runs ensureConfig so that config exists before addCoins reads it.
     */
    private val valueHolder: Lazy<LiveData2<Float>> = lazy {
        ensureConfig()
        LiveData2<Float>()
    }

    companion object {
        /**
         * Synchronized lazy singleton; the constructor is private.
         */
        val instance: CoinBalance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CoinBalance() }

        fun ensureConfig(): CoinBalance = instance.also { it.ensureConfig() }
    }

    // 按当前布局随机算出奖励，结果不超过剩余额度；没有布局时为 0
    fun rollReward(doubleReward: Boolean = false): Float {
        var reward = 0f
        ensureConfig()
        config.getCurrentLayout()?.let { layout ->
            val row = config.currentLayout?.rowsFor(config.pageSize) ?: 1
            var amount = 1f
            if (layout.items.isNotEmpty()) {
                var col = layout.columnsFor(config.pageSize)
                // Clamps to the last index; e.g. with 3 items and columnsFor returning 5, col
                // becomes 2.
                if (col > layout.items.size - 1) {
                    col = layout.items.size - 1
                }
                if (doubleReward) {
                    amount = (layout.items[col].random(Random.Default) * row).toFloat()
                } else {
                    amount = layout.items[col].random(Random.Default).toFloat()
                }
            } else {
                // With no items, amount stays at 1f.
                config.createLogger().warn(PageSizeManager::class.java.simpleName + StringDecoder.decode(byteArrayOf(), 143))
            }
            val scaled = amount / config.decimalScale
            // Caps the reward at the remaining room; e.g. maxHeight 90, pageSize 89.99, scaled
            // 0.05 gives 0.01, and pageSize 90 gives 0.
            if (config.maxHeight - config.pageSize - scaled > 0) {
                reward = scaled
            } else if (config.maxHeight - config.pageSize > 0) {
                reward = config.maxHeight - config.pageSize
            } else {
                reward = 0f
            }
            config.createLogger().info(TextDecoder.decode(byteArrayOf(), 241) + reward)
        }
        return reward
    }

    // 对外操作函数：加硬币
    fun addCoins(reward: Float) {
        val old = getValueHolder().getValue()
        // With no value yet, nothing changes and nothing is uploaded.
        if (old != null) {
            var newValue = old + reward
            // 封顶处理
            if (newValue > config.maxHeight) {
                newValue = config.maxHeight
            }
            getValueHolder().setValue(newValue)

            // 封顶显示，拿结果来上报
            val display = if (newValue >= config.maxHeight) config.maxHeight else newValue
            // This lowers the room that the next rollReward sees.
            config.pageSize = display

            val payload = ProgressPayload(
                minValue = config.maxWidth.toString(),
                maxValue = config.maxHeight.toString(),
                displayText = ScoreFormatter.format(display, config.precision.unit),
                unit = config.precision.unit
            )
            val json = config.gson.toJson(payload)
            // Because of the safe call, the upload is only built and subscribed when disposables
            // is non-null.
            config.disposables?.add(
                ApiProvider.api()
                    .upload(
                        StringDecoder.decode(byteArrayOf(), 28),
                        json
                    )
                    .observeOn(MainSchedulers.main())
                    .subscribe(LogConsumer<Any>(config, json), PageSizeErrorHandler<Any>(config))
            )
        }
    }

    // 按当前进度取等级，没有布局时为 1
    fun getLevel(): Int {
        ensureConfig()
        return config.getCurrentLayout()?.rowsFor(config.pageSize) ?: 1
    }


    private constructor()

    fun ensureConfig() {
        // Only the first call builds the config; loadPageSize runs once with an empty callback,
        // then with a ProgressSetter bound to this instance.
        if (!this::config.isInitialized) {
            config = PageSizeManager().apply {
                minPageSize = 8.88f
                precision = Decimal.THREE_DECIMAL
                applyDecimal(Decimal.THREE_DECIMAL)
                maxWidth = 100f
                maxHeight = 90f
                defaultLayout = AwardRangeProvider()
                loadPageSize {}
            }
            config.loadPageSize(ProgressSetter(this))
        }
    }

    // 按配置的精度格式化数值
    fun formatValue(raw: Float): String {
        ensureConfig()
        return ScoreFormatter.format(raw, config.precision.unit)
    }

    // 取当前值
    fun currentValue(): Float {
        ensureConfig()
        // Returns 0 until a value is set.
        return getValueHolder().getValue() ?: 0f
    }

    fun getValueHolder(): LiveData2<Float> {
        return valueHolder.value
    }

}
