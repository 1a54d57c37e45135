package unnamed

/**
 * Declares dispatch, which takes a block typed kl4<zf4>.
 */
interface TaskDispatcher {
    fun dispatch(block: kl4<zf4>)
}
