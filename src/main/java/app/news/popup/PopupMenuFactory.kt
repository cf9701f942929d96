/*
 * Supplies a CacheOption subclass with a fixed popup record, an icon resource id and a
 * three-command section. createContent builds the record from decoded texts, type 3 and index 13.
 * Each command in section is a suspending block that waits 700 ms and returns true. The second
 * command first rewrites summary and message on the object returned by content().
 */
package app.news.popup

import app.cache.dao.Command
import app.cache.dao.ItemRecord
import app.cache.dao.Section
import app.di.factories.DrawableIds
import app.lottie.codec.Base64Decoder
import app.news.CacheOption
import kotlinx.coroutines.delay
import util.text.StringDecoder

/**
 * 弹出菜单工厂
 * 用于创建弹出菜单的配置和功能
 *
 * 这是PopupMenuBase的具体实现，提供特定的弹出菜单配置和功能定义。
 */
class PopupMenuFactory : CacheOption() {

    /**
     * 创建弹出菜单配置
     * 定义弹出菜单的基本信息和样式配置
     */
    override fun createContent(): ItemRecord {
        val config = ItemRecord(
            type = 3,
            title = StringDecoder.decode(byteArrayOf(), 151),
            message = Base64Decoder.decode(byteArrayOf(), 207),
            summary = "",
            buttonText = Base64Decoder.decode(byteArrayOf(), 72),
            category = Base64Decoder.decode(byteArrayOf(), 233),
            label = StringDecoder.decode(byteArrayOf(), 161),
            detail = StringDecoder.decode(byteArrayOf(), 224),
            subtitle = ""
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
    override fun iconRes(): Int = DrawableIds.news_tp_pop_power_in

    /**
     * 构建菜单分区
     * 创建包含三个菜单项的菜单结构
     *
     * @return Section对象，包含菜单项配置
     */
    override fun section(): Section {
        val items = mutableListOf<Command>()

        items.add(
            Command(StringDecoder.decode(byteArrayOf(), 141), {
                // The suspending delay means this block can only run inside a coroutine; true is
                // its result after the wait.
                delay(700L)
                true
            })
        )

        // 第二项会先更新弹出菜单配置的文字
        items.add(
            Command(StringDecoder.decode(byteArrayOf(), 58), {
                // content() is called once per assignment, so both writes reach one record only if
                // it returns the same instance each time.
                content().summary = StringDecoder.decode(byteArrayOf(), 148)
                content().message = Base64Decoder.decode(byteArrayOf(), 170)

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

        // Commands keep their insertion order in the list passed to the section.
        return Section(Base64Decoder.decode(byteArrayOf(), 237), "", items)
    }
}
