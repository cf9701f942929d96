/*
 * Holds the state for a reward dialog. On construction it starts a background fetch, and
 * SuccessConsumer or ErrorConsumer writes the result into pageData, progress, loading and
 * errorMessage on the main thread. It also builds 26 random text lines and publishes them through
 * linesData. updateMargin copies the current balance value into one of three margin LiveData,
 * chosen by award type.
 */
package app.popup.model

import app.base.BaseAdapter
import app.core.config.ConfigValueFactory
import app.network.remote.service.http.client.api.ApiProvider
import app.coin.progress.reward.CoinBalance as AwardManager
import app.data.json.JsonResponseConverter
import app.lottie.codec.Base64Decoder
import app.reward.award.AwardConfig
import app.reward.model.RewardConfig
import com.mc.cpyr.lib_common.base.Event
import com.mc.cpyr.lib_common.dialog.GameAwardType
import core.live.LiveData2
import core.text.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 数据初始化
 */
class DialogViewModel : BaseAdapter() {

    /**
     * Created on the first read of stateHolder; the init block reads its tips while building each
     * line.
     */
    private val stateHolderLazy = lazy { AwardConfig() }
    val stateHolder: AwardConfig get() = stateHolderLazy.value

    /**
     * 服务端数据
     */
    lateinit var pageData: RewardConfig

    val loading = LiveData2<Boolean>()

    val errorMessage = LiveData2<String>()

    /**
     * 进度值
     */
    var progress = 50

    private val lines = ArrayList<String>()

    val linesData = LiveData2<ArrayList<String>>()

    val awardType = LiveData2<GameAwardType>()

    val visible = LiveData2<Boolean>()

    val leftMargin = LiveData2<Float>()

    val centerMargin = LiveData2<Float>()

    val rightMargin = LiveData2<Float>()

    var pageIndex = 0

    val navigation = LiveData2<Event<String>>()

    val logger get() = ConfigValueFactory.get(DialogViewModel::class.java.simpleName)

    init {
        val page = StringDecoder.decode(byteArrayOf(), 116)
        val disposable = ApiProvider.api().fetch(page)
            .map(JsonResponseConverter<RewardConfig>(page, RewardConfig::class.java))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SuccessConsumer(this), ErrorConsumer(this))
        addDisposable(disposable)

        // 设定随机区间获取范围
        val range = IntRange(0, 9)
        // The range 0..25 is inclusive, so 26 lines are built.
        for (i in 0..25) {
            // 随机拼接展示文案，首位数字为 0、1、2、4 时改为 3
            var name = range.random()
            // The leading digit is drawn from 0–9, and 0, 1, 2 and 4 become 3. The result is 3, 5,
            // 6, 7, 8 or 9, with 3 taking half of the draws.
            if (name == 0 || name == 1 || name == 2 || name == 4) {
                name = 3
            }
            lines.add(
                Base64Decoder.decode(byteArrayOf(), 40) + StringDecoder.decode(byteArrayOf(), 63) + name + range.random() + StringDecoder.decode(byteArrayOf(), 253) + range.random()
                    + range.random() + range.random() + range.random()
                    + Base64Decoder.decode(byteArrayOf(), 186) + stateHolder.tips.value.pick()
            )
            // This is assigned inside the loop, so the same list instance is republished after
            // each append, 26 times in all.
            linesData.value = lines
        }
    }

    fun updateMargin(type: GameAwardType) {
        val value = AwardManager.instance.currentValue()
        // Branches on ordinal: the first three GameAwardType constants map to left, center and
        // right, and any later constant sets nothing.
        when (type.ordinal) {
            0 -> leftMargin.value = value
            1 -> centerMargin.value = value
            2 -> rightMargin.value = value
        }
    }

    companion object {
        init {
            // 类加载时执行一次字符串解码
            StringDecoder.decode(byteArrayOf(), 20)
        }
    }
}
