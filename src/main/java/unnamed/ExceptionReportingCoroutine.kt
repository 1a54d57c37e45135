/*
 * Runs a Unit coroutine that passes any job exception to the context's coroutine exception
 * handling and reports the exception as handled by returning true.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal open class ExceptionReportingCoroutine(
    parentContext: CoroutineContext,
    active: Boolean
) : AbstractCoroutine<Unit>(parentContext, true, active) {
    override fun handleJobException(exception: Throwable): Boolean {
        CoroutineExceptions.handleCoroutineException(context, exception)
        return true
    }
}
