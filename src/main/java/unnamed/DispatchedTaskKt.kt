/*
 * Decides how a DispatchedTask resumes its continuation: dispatch hands it to the continuation's
 * dispatcher, runs it on the thread's unconfined event loop, or calls resume in place. resume
 * turns the taken state into a Result and, on the undispatched path, installs the coroutine's
 * thread context around resumeWith and restores it afterwards.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion

public const val MODE_ATOMIC: Int = 0
@PublishedApi
internal const val MODE_CANCELLABLE: Int = 1
public const val MODE_DIRECT: Int = 2
public const val MODE_IDLE: Int = -1
public const val MODE_UNDISPATCHED: Int = 4

internal fun <T> DispatchedTask<T>.dispatch(mode: Int) {
    // MODE_IDLE is never a valid dispatch mode; the check runs only when assertionsEnabled.
    if (assertionsEnabled && mode == MODE_IDLE) {
        throw AssertionError()
    }
    val delegate = delegate
    val undispatched = mode == MODE_UNDISPATCHED
    // The dispatcher is used only when the modes agree on cancellability: mode 1 against
    // resumeMode 2 matches, as both count as cancellable, while mode 0 against resumeMode 1 does
    // not and resumes in place; mode 4 always resumes in place.
    if (!undispatched && delegate is DispatchedContinuation<*> && mode.isCancellableMode == resumeMode.isCancellableMode) {
        @Suppress("UNCHECKED_CAST")
        val dispatcher = (delegate as DispatchedContinuation<T>).dispatcher
        val context = delegate.context
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, this)
        } else {
            resumeUnconfined()
        }
    } else {
        resume(delegate, undispatched)
    }
}

/**
 * If this thread's unconfined loop is already running, the task is queued there instead of run
 * nested; otherwise the loop is marked in use, the task resumes, queued events drain, and finally
 * rebalances the count even on a throw.
 */
private fun <T> DispatchedTask<T>.resumeUnconfined() {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    if (eventLoop.isUnconfinedLoopActive) {
        eventLoop.dispatchUnconfined(this)
    } else {
        eventLoop.incrementUseCount(unconfined = true)
        try {
            resume(delegate, useMode = true)
            while (eventLoop.processUnconfinedEvent()) {}
        } catch (e: Throwable) {
            handleFatalException(e, null)
        } finally {
            eventLoop.decrementUseCount(unconfined = true)
        }
    }
}

internal inline fun DispatchedTask<*>.runUnconfinedEventLoop(
    eventLoop: EventLoop,
    block: () -> Unit
) {
    eventLoop.incrementUseCount(unconfined = true)
    try {
        block()
        while (eventLoop.processUnconfinedEvent()) {}
    } catch (e: Throwable) {
        handleFatalException(e, null)
    } finally {
        eventLoop.decrementUseCount(unconfined = true)
    }
}

internal fun Continuation<*>.resumeWithStackTrace(exception: Throwable) {
    resumeWith(Result.failure(
        if (propagateExceptionFinalResort && this is CoroutineStackFrame) {
            recoverFromStackFrame(exception, this)
        } else {
            exception
        }
    ))
}

internal fun <T> DispatchedTask<T>.resume(delegate: Continuation<T>, useMode: Boolean) {
    val state = takeState()
    val exception = getExceptionalResult(state)
    val result = if (exception != null) Result.failure(exception) else Result.success(getSuccessfulResult(state))
    if (useMode) {
        delegate as DispatchedContinuation<T>
        val context = delegate.continuation.context
        val oldValue = updateThreadContext(context, delegate.countOrElement)
        val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
            delegate.continuation.updateUndispatchedCompletion(context, oldValue)
        } else {
            null
        }
        try {
            delegate.continuation.resumeWith(result)
        } finally {
            // Restoration is skipped only when an undispatched completion exists and
            // clearThreadContext returns false, leaving it to that completion.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        delegate.resumeWith(result)
    }
}

/**
 * Modes 1 and 2 are cancellable, 0 and 4 are not; only mode 2 is reusable.
 */
public val Int.isCancellableMode: Boolean get() = this == MODE_CANCELLABLE || this == MODE_DIRECT

public val Int.isReusableMode: Boolean get() = this == MODE_DIRECT
