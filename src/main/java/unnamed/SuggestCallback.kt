package unnamed

/** The feedback page: its text was sent. */
interface SuggestCallback : BaseView {
    fun onSubmitSuccess()
}
