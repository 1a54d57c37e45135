/*
 * Holds the ad-strategy settings as mutable Int fields. Each field keeps its default until
 * something assigns another value. @Keep stops code shrinking from removing or renaming the class
 * and its fields.
 */
package com.dalritro.pipi.wallpaper.base.ad.bean

import androidx.annotation.Keep

import unnamed.StringCrypto

/**
 * 广告策略配置
 */
@Keep
class InnerAdConfigBean {
    /**
     * 【定时器刷新间隔】 默认7秒
     */
    var slideInterval = 7

    var showInterval = 3

    var bannerAdFixedPos = 3

    var bannerAdN21Pos = 4

    /**
     * 【首页壁纸详情右滑广告时间间隔】 默认3
     */
    var wallpaperDetailSlideInterval = 3

    /**
     * 【点击壁纸详情返回放广告的概率】默认30
     */
    var goBackProbability = 30

    /**
     * 【打开APP 以及返回前台多久打开APP开屏广告】 默认30
     */
    var mainActivtyAdInterval = 30

    /**
     * 【用户在APP 在前台超过多久后再返回APP打开开屏】 默认30，单位 秒
     */
    var userActiveDuration = 30

    /**
     * 【展示重点应用概率】 默认50
     */
    var queryIndexShowProbability = 50

    var closedInsetScreensProbability = 30

    /**
     * 【首页插屏广告显示规则：第N个后使用插屏广告】 默认8
     */
    var homeInsertSubjectRule = 8
    var oldUserVipPopCount = 1//老用户优惠券弹出临界次数
    var newUserVipPopCount = 3//新用户优惠券弹出临界次数
    var adUnlockVipContent = 3//视频看完之后解锁vip的临界时间，默认是3小时

    var showGenderDialog = 0 //是否显示性别选择弹窗 1 显示 0不显示
    var guideNum = 20//引导每日提现多少元可进入免广状态

    /*用户体验保护*/
    var specialMainActivtyAdInterval = 30//首页插屏：打开原生类型APP以及返回前台多久打开APP开屏广告	单位：秒
    var specialUserActiveDuration = 30//首页插屏_用户在原生APP 在前台超过多久后再返回APP打开开屏/插屏	单位：秒
    var assortedThemeId = 0 //付费会员领取的主题ID（领取主题也是默认第一个）
    var assortedVideoId = 0 //试看场景会员Vip领取视频壁纸ID（壁纸模块下第一个）
    var alipayRemainTime: Int = 3
    var customerSwitch: Int = 0
    var newUserGiftShowAdTime: Int = 0
    var newUserGiftCloseViewTime: Int = 0
    var showNewUserGift: Int = 0

    /**
     * Builds text from only seven of the fields: slideInterval, showInterval,
     * wallpaperDetailSlideInterval, goBackProbability, queryIndexShowProbability,
     * closedInsetScreensProbability and homeInsertSubjectRule. Each value follows a label that is
     * decrypted again on every call, and the text ends with ")". The VIP, popup, gift and other
     * fields never appear in the output.
     */
    override fun toString(): String {
        return StringCrypto.decrypt("") + slideInterval +
            StringCrypto.decrypt("") + showInterval +
            StringCrypto.decrypt("") + wallpaperDetailSlideInterval +
            StringCrypto.decrypt("") + goBackProbability +
            StringCrypto.decrypt("") + queryIndexShowProbability +
            StringCrypto.decrypt("") + closedInsetScreensProbability +
            StringCrypto.decrypt("") + homeInsertSubjectRule +
            ")"
    }
}
