package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

private const val FAST_SERVICE_LOADER_PROPERTY_NAME = "kotlinx.coroutines.fast.service.loader"

// When set, a failing factory yields a stub dispatcher instead of an error
private val fastServiceLoader = true

/**
 * Creates the main dispatcher, falling back to a missing-dispatcher stub if the factory fails.
 *
 * @param allFactories list of all found dispatcher factories.
 */
@InternalCoroutinesApi
internal fun DispatcherFactory.tryCreateDispatcher(allFactories: List<DispatcherFactory>): dk5 {
    return try {
        createDispatcher(allFactories)
    } catch (cause: Throwable) {
        createMissingDispatcher(cause, hintOnError())
    }
}

@InternalCoroutinesApi
internal fun dk5.isMissing(): Boolean = 转转玩畅() is MissingDispatcher

private fun createMissingDispatcher(cause: Throwable? = null, hint: String? = null) : MissingDispatcher {
    return if (fastServiceLoader) MissingDispatcher(cause, hint)
    else (if (cause != null) throw cause else missingMainError())
}

internal fun missingMainError() : Nothing =
    error("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")
