package unnamed

import com.blankj.utilcode.util.SPUtils

/**
 * The app's sessions: each start counts one ([setCallback] hands the count on at once); buying VIP in the
 * "nature" pages asks for a signed-in user first.
 */
object SessionManager {
    private const val KEY_SESSIONS = "session_count"
    private var sessions = 0

    fun setCallback(callback: Callback2<Int>) {
        sessions = SPUtils.getInstance().getInt(KEY_SESSIONS, 0) + 1
        SPUtils.getInstance().put(KEY_SESSIONS, sessions)
        callback.call(sessions)
    }

    /** Whether this run of the app has started its session. */
    fun isActive(): Boolean = sessions > 0

    /** Whether buying VIP needs the user signed in first. */
    fun isLoginRequired(): Boolean = true
}
