@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.regex.Pattern
import kotlin.internal.InlineOnly

@InlineOnly
private inline fun Pattern.toRegex(): Regex {
   return Regex(this)
}
