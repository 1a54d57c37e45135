package com.dalritro.pipi.wallpaper.search.bean

import androidx.annotation.Keep

/** A suggested search word; type 0 is free to use, others need the feature (VIP). */
@Keep
class SearchGuessItem {
    var type: Int = 0
    var guessName: String? = ""
}
