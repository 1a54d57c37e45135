package unnamed

/** Whether each of the two search tabs found results (1), found none (0) or has not answered yet (-1). */
class TabState {
    var first: Int = -1
    var second: Int = -1

    fun reset() {
        first = -1
        second = -1
    }
}
