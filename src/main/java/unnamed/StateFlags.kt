/*
 * Default state answers, ready and nothing else, which implementers override selectively;
 * DefaultStateFlags keeps every default.
 */
package unnamed

interface StateFlags {
    fun isLoading(): Boolean {
        return false
    }

    fun isReady(): Boolean {
        return true
    }

    fun isFailed(): Boolean {
        return false
    }

    fun isCancelled(): Boolean {
        return false
    }

    fun isPaused(): Boolean {
        return false
    }

    fun isEmpty(): Boolean {
        return false
    }

    object DefaultStateFlags : StateFlags
}
