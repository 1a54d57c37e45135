package unnamed

/** How a sign-in ended. */
interface LoginCallback {
    fun onSuccess(loginData: Any?)

    fun onFailed()
}
