package unnamed

/** A subject's follow state changed on the server. */
interface FollowStateListener : BaseView {
    fun isFollowStateChanged()
}
