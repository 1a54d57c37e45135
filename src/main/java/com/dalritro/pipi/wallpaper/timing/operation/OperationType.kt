package com.dalritro.pipi.wallpaper.timing.operation

/**
 * 定时运营任务的类型 (广播里的 id)
 */
enum class OperationType(val id: Int) {
    //上新壁纸
    brandNewWallpapers(1),
    //每日推荐
    dailyRecommendation(2),
    //时间组件
    timeWidgets(3),
    //图标时间组件
    iconTimeWidgets(4)
}
