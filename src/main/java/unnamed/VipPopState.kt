package unnamed

import androidx.annotation.Keep

/** How many more times today ([date]) the VIP offer pops up, for a first-day user ([day]) or not. */
@Keep
data class VipPopState(var count: Int = 0, var date: String = "", var day: Boolean = false)
