/*
 * Adapts a lambda into a CancelHandler, passing each cause, including null, straight through.
 */
package unnamed

internal class InvokeOnCompletion(
    private val handler: (Throwable?) -> Unit
) : CancelHandler() {
    override fun invoke(cause: Throwable?) = handler.invoke(cause)
}
