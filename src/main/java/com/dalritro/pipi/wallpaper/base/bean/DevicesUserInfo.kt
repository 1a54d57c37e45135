package com.dalritro.pipi.wallpaper.base.bean

import androidx.annotation.Keep

import unnamed.StringCrypto

@Keep
class DevicesUserInfo {
  var deviceId: String = ""
  var vip = 0
  var prdId = 0
  var userLevel = 0 //0 试用用户 1 体验用户 2 付费用户
  var useNum = 0
  var id = 0
  var curVipName: String? = ""
  var wallpaperVipDto: WallpaperVipDto? = null
  var vipFeatures = 0
  var vipDoc = ""
  var firstDay = true

  //0 当天弹出优惠券 次日弹出优惠券 1弹出优惠券 之后弹出优惠券自动 关闭未领取
  var popVipWindows = 0
  var isPopAdForSlideHomeList = 0//弹出了广告，用户才进行下滑
  var firstStartAdPositionAB = 0//A组0 ，B组1

  //性别 1:男  2:女  0:未知
  var sex = 0
  //壁纸QQ、微信分享风格切换 1 A 2 B
  var qqWxSkinAB = 1

  override fun toString(): String {
    return StringCrypto.decrypt("") + prdId +
        StringCrypto.decrypt("") + userLevel +
        StringCrypto.decrypt("") + useNum +
        StringCrypto.decrypt("") + id +
        StringCrypto.decrypt("") + deviceId +
        StringCrypto.decrypt("") + vip +
        ")"
  }
}
