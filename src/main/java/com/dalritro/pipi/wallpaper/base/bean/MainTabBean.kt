package com.dalritro.pipi.wallpaper.base.bean

import androidx.annotation.Keep

import unnamed.StringCrypto

@Keep
class MainTabBean {
  var tabList: ArrayList<MainTab>? = null
  //是否自然量　ｔｒｕｅ　自然量  /falsee 非自然量
  var naturalStatus = true
  //是否后台控制app样式　ｔｒｕｅ　是  /falsee 否
  var controlAppStyle = true
  override fun toString(): String {
    return StringCrypto.decrypt("") + tabList +
        ")"
  }
}
