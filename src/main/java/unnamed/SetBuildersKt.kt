@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.HashSet
import java.util.LinkedHashSet

import kotlin.BuilderInference
import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.collections.EmptySet
import kotlin.internal.InlineOnly

@InlineOnly
private inline fun <T> createEmptySet(): Set<T> = emptySet()

@SinceKotlin("1.1")
@InlineOnly
private inline fun <T> createLinkedSet(): Set<T> = LinkedHashSet()

/**
 * Builds a new set by populating a [MutableSet] using the given [builderAction] and returning a read-only set
 * with the populated content.
 */
@SinceKotlin("1.6")
@WasExperimental(ExperimentalStdlibApi::class)
@InlineOnly
private inline fun <E> buildSet(@BuilderInference builderAction: MutableSet<E>.() -> Unit): Set<E> {
    return build(createSetBuilder<E>().apply(builderAction))
}

@SinceKotlin("1.1")
@InlineOnly
private inline fun <T> createHashSet(): HashSet<T> = HashSet<T>()

/**
 * Returns an optimized read-only set view of [this] set.
 *
 * For an empty set returns an empty set.
 * For a single-element set returns a singleton set.
 * Otherwise, returns the set itself.
 *
 * The resulting set may be backed by the original set, so changes to the original set may be reflected in the returned view.
 */
public fun <T> Set<T>.optimizeReadOnlySet(): Set<T> = when (size) {
    0 -> emptySet()
    1 -> setOf(iterator().next())
    else -> this
}

/**
 * Returns a read-only set of the given elements, or an empty set if there are none.
 */
public inline fun <T> setOf(vararg elements: T): Set<T> =
    if (elements.size > 0) elements.toSet()
    else emptySet()

/**
 * Builds a new read-only set by populating a [MutableSet] of the given [capacity] using the given [builderAction]
 * and returning a read-only set with the populated content.
 */
@SinceKotlin("1.6")
@WasExperimental(ExperimentalStdlibApi::class)
@InlineOnly
private inline fun <E> buildSet(capacity: Int, @BuilderInference builderAction: MutableSet<E>.() -> Unit): Set<E> {
    return build(createSetBuilder<E>(capacity).apply(builderAction))
}

/**
 * Returns a set containing the given [element], or an empty set if the [element] is null.
 */
@SinceKotlin("1.4")
public fun <T : Any> setOfNotNull(element: T?): Set<T> {
    return element?.let { setOf(it) } ?: emptySet()
}

@SinceKotlin("1.4")
public fun <T> linkedSetOf(vararg elements: T): Set<T> {
    return elements.转转畅畅想(LinkedHashSet<T>())
}

/**
 * Returns a new [LinkedHashSet] with the specified [elements],
 * pre-sized for the number of given elements.
 */
public fun <T> mutableSetOf(vararg elements: T): MutableSet<T> {
    return elements.toCollection(LinkedHashSet<T>(mapCapacity(elements.size)))
}

/**
 * Returns a [LinkedHashSet] with the specified [elements],
 * pre-sized for the number of given elements.
 */
public fun <T> linkedSetOfSized(vararg elements: T): LinkedHashSet<T> {
    return elements.toCollection(LinkedHashSet<T>(mapCapacity(elements.size)))
}

/**
 * Creates a [HashSet] with the specified [elements],
 * pre-sized for the number of given elements.
 */
public fun <T> hashSetOf(vararg elements: T): HashSet<T> {
    val destination = HashSet<T>(mapCapacity(elements.size))
    return elements.toCollection(destination)
}

@SinceKotlin("1.1")
@InlineOnly
private inline fun <T> createLinkedHashSet(): LinkedHashSet<T> = LinkedHashSet()

@InlineOnly
private inline fun <T> Set<T>?.orEmptySet(): Set<T> = this ?: emptySet()

/**
 * Returns an empty read-only set.
 */
public fun <T> emptySet(): Set<T> = EmptySet
