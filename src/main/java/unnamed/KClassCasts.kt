package unnamed

import kotlin.reflect.KClass

/**
 * Cast the value to type T if it is an instance of KClass<T>, else throw an exception.
 */
internal fun <T : Any> KClass<T>.castTo(value: Any?): T {
    if (!isInstance(value)) {
        throw ClassCastException("Value cannot be cast to $qualifiedName")
    }
    return value as T
}

/**
 * Cast the value to type T if it is an instance of KClass<T>, else return null.
 */
internal fun <T : Any> KClass<T>.safeCastTo(value: Any?): T? {
    return if (isInstance(value)) value as T else null
}
