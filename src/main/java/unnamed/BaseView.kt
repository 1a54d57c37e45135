package unnamed

/** A page a presenter answers: every request that fails reports its code here. */
interface BaseView {
    fun onLoadFailed(code: Int) {}
}
