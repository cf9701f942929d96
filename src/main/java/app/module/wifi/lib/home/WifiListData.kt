package app.module.wifi.lib.home

import app.config.model.UpdateConfig

/**
 * 首页列表数据
 * @param menuList 首页功能入口，前两项显示在头部卡片
 * @param wifiList 全部功能
 * @param pagePlusData 底部卡片的天数
 */
class WifiListData(
    val menuList: List<UpdateConfig>?,
    val wifiList: List<UpdateConfig>?,
    val pagePlusData: Int
)
