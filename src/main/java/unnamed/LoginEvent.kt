package unnamed

/** Sign-in finished ([loggedIn], with the user's info) or the user logged out. */
class LoginEvent(val userInfo: UriRequest? = null, val loggedIn: Boolean)
