package unnamed

import androidx.annotation.Keep
import java.io.Serializable

/** The signed-in user as the sign-in answers it: [count] 0 is success, else [code] says why not. */
@Keep
class UriRequest : Serializable {
    var count: Int = 0
    var code: String? = ""
    var enabled: Boolean? = null
    var config: Uri2? = null

    /** The user's profile: avatar picture ([query]) and nickname ([scheme]). */
    @Keep
    class Uri2 : Serializable {
        var query: String? = ""
        var scheme: String? = ""
    }
}
