/*
 * Pairs an Int natureEnable with a nullable videoRingtoneUrl. The custom toString replaces the
 * data class default and prints both after decrypted labels.
 */
package com.dalritro.pipi.wallpaper.base.appconfig

import androidx.annotation.Keep

import unnamed.StringCrypto

@Keep
data class VideoRingtoneConfig(
  var natureEnable: Int = 0,
  var videoRingtoneUrl: String? = ""

) {
  override fun toString(): String {

    return StringCrypto.decrypt("") + natureEnable +
        StringCrypto.decrypt("") + videoRingtoneUrl +
        ")"
  }
}
