/*
 * Holds an optional DevicesUserInfo plus VIP text, popup flags and A/B group flags. toString
 * prints only userInfo, vipDoc and popVipWindows after decrypted labels.
 */
package com.dalritro.pipi.wallpaper.base.bean

import androidx.annotation.Keep

import unnamed.StringCrypto

@Keep
class DeviceInfo {
  var userInfo: DevicesUserInfo? = null
  var vipDoc: String? = ""
  //0：老用户登录再弹出 1：当天弹出优惠券 2：用户登录 & 弹出优惠券
  var popVipWindows = 0
  var isPopAdForSlideHomeList = 0//弹出了广告，用户才进行下滑
  var firstStartAdPositionAB = 0//A组0 ，B组1
  var taskAB = 0//A表示原有任务，B表示原有任务+现金任务，C表示原有任务+新人任务

  //壁纸QQ、微信分享风格切换 1 A 2 B
  var qqWxSkinAB = 1

  override fun toString(): String {
    return StringCrypto.decrypt("") + userInfo +
        StringCrypto.decrypt("") + vipDoc +
        StringCrypto.decrypt("") + popVipWindows +
        ")"
  }
}
