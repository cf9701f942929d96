package app.news.popup

import app.cache.dao.Command
import app.cache.dao.ItemRecord
import app.cache.dao.Section
import app.di.factories.DrawableIds
import app.lottie.codec.Base64Decoder
import app.news.PopupMenuBase
import kotlinx.coroutines.delay
import util.text.StringDecoder

/**
 * 弹出菜单工厂
 * 用于创建弹出菜单的配置和功能
 *
 * 这是PopupMenuBase的具体实现，提供特定的弹出菜单配置和功能定义。
 */
class PopupMenuFactory : PopupMenuBase() {

    /**
     * 创建弹出菜单配置
     * 定义弹出菜单的基本信息和样式配置
     */
    override fun createPopupConfig(): ItemRecord {
        val config = ItemRecord(
            repoType = 3,
            title = StringDecoder.decode(byteArrayOf(), 151),
            subtitle = Base64Decoder.decode(byteArrayOf(), 207),
            detail = "",
            privacy = Base64Decoder.decode(byteArrayOf(), 72),
            version = Base64Decoder.decode(byteArrayOf(), 233),
            dateUpdated = StringDecoder.decode(byteArrayOf(), 161),
            wdanCount = StringDecoder.decode(byteArrayOf(), 224),
            wdanEnabled = ""
        )
        config.index = 13
        config.note = ""
        return config
    }

    /**
     * 获取动画样式
     *
     * @return 动画样式资源ID
     */
    override fun getAnimationStyle(): Int = DrawableIds.news_tp_pop_power_in

    /**
     * 构建菜单分区
     * 创建包含三个菜单项的菜单结构
     *
     * @return Section对象，包含菜单项配置
     */
    override fun buildMenuSection(): Section {
        val items = mutableListOf<Command>()

        items.add(
            Command(StringDecoder.decode(byteArrayOf(), 141), {
                delay(700L)
                true
            })
        )

        // 第二项会先更新弹出菜单配置的文字
        items.add(
            Command(StringDecoder.decode(byteArrayOf(), 58), {
                popupConfig.detail = StringDecoder.decode(byteArrayOf(), 148)
                popupConfig.subtitle = Base64Decoder.decode(byteArrayOf(), 170)

                delay(700L)
                true
            })
        )

        items.add(
            Command(Base64Decoder.decode(byteArrayOf(), 61), {
                delay(700L)
                true
            })
        )

        return Section(Base64Decoder.decode(byteArrayOf(), 237), "", items)
    }
}
