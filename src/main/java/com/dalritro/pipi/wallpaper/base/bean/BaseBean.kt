/*
 * Abstract Serializable base implementing DetailEventBean. It gives subclasses shared wallpaper
 * fields: type, page, exposure and label strings, a beanType starting at NONE and a coverAdType
 * starting at NULL.
 */
package com.dalritro.pipi.wallpaper.base.bean

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.home.bean.AuthorBean

import java.io.Serializable

import unnamed.DetailEventBean

@Keep
open abstract class BaseBean : Serializable, DetailEventBean {
  var wallpaperType: Int = 0
  var pageNo: Int = -1
  var wallpaperExposure: String? = ""
  var wallpaperIntentionPercent: String? = ""
  var primaryLabel: String? = ""
  var secondaryLabel: String? = ""
  var totalWpShowCntStd: String? = ""
  var totalSetWpInteRate: String? = ""
  var beanType = BeanType.NONE
  var coverAdType: ListDataHelper.ListAdType = ListDataHelper.ListAdType.NULL
  var effectCode: String? = ""

  /**
   * Only delegates to the DetailEventBean default, so subclasses get that result unless they
   * override it.
   */
  override fun getExecAuthorPhoto(): AuthorBean? {
    return super.getExecAuthorPhoto()
  }
}
