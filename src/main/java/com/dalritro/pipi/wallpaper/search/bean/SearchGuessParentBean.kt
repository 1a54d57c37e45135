/*
 * Holds text fields for search guidance and a nullable list of suggested words.
 */
package com.dalritro.pipi.wallpaper.search.bean

import androidx.annotation.Keep

@Keep
class SearchGuessParentBean {
    var guideNum = ""
    var tips = ""
    var inputPlaceholder = ""
    var configHotWords: ArrayList<SearchGuessItem>? = null
}
