/*
 * Mutable holder pairing a fragment with its tag, request code and retry count.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentState {
    var fragment: Fragment? = null
    var tag: String = ""
    var requestCode: Int = 0
    var retryCount: Int = 0
}
