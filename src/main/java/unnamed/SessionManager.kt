package unnamed

/**
 * The app's sessions: each start counts one, and the count is the launch count the program keeps
 * ([UserStatusManager.getLaunchCount]; [setCallback] hands it on at once); buying VIP in the
 * "nature" pages asks for a signed-in user first.
 */
object SessionManager {
    private var sessions = 0

    fun setCallback(callback: Callback2<Int>) {
        sessions = UserStatusManager.getLaunchCount()
        callback.call(sessions)
    }

    /** Whether this run of the app has started its session. */
    fun isActive(): Boolean = sessions > 0

    /** Whether buying VIP needs the user signed in first. */
    fun isLoginRequired(): Boolean = true
}
