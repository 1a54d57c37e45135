// Stand-in for Net's NetTag (com.drake.net.tag, not served): the tags a request carries.
package com.drake.net.tag

import kotlin.reflect.KType

object NetTag {
    /** The type the request's response is converted into. */
    class RequestKType(val value: KType)

    /** Extra values set on a request. */
    class Extras : HashMap<String, Any>()
}
