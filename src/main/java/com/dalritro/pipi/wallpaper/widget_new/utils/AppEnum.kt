/*
 * Lists twelve apps offered in the quick-start widget, each with a display name and a package
 * name. No entry overrides the three icon resources, so every entry uses the same quick_start_app
 * drawable.
 */
package com.dalritro.pipi.wallpaper.widget_new.utils

import com.dalritro.pipi.wallpaper.R

/**
 * 快捷启动组件的常用应用
 */
enum class AppEnum(
    val appName: String,
    val appPackage: String,
    val resId: Int = R.drawable.quick_start_app,
    val horizontalResId: Int = R.drawable.quick_start_app,
    val verticalResId: Int = R.drawable.quick_start_app
) {
    WEI_XIN("微信", "com.tencent.mm"),
    ZHI_FU_BAO("支付宝", "com.eg.android.AlipayGphone"),
    WANG_YI_YUN_YIN_YUE("网易云音乐", "com.netease.cloudmusic"),
    KUAI_SHOU("快手", "com.smile.gifmaker"),
    DOU_YIN("抖音", "com.ss.android.ugc.aweme"),
    MEI_TUAN("美团", "com.sankuai.meituan"),
    QQ("QQ", "com.tencent.mobileqq"),
    WEI_BO("微博", "com.sina.weibo"),
    QQ_YIN_YUE("QQ音乐", "com.tencent.qqmusic"),
    TAO_BAO("淘宝", "com.taobao.taobao"),
    E_LE_ME("饿了么", "me.ele"),
    XIAO_HONG_SHU("小红书", "com.xingin.xhs")
}
