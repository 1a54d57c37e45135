package unnamed

/** Kotlin's function type with no parameters, under the name the decompiled actions implement. */
typealias Function0<R> = () -> R
