package unnamed

val kotlinTypeRefiner = NamedKey<ValueRef<TypeRefinerSupport>>("KotlinTypeRefiner")

/** Applies [unwrapType] of this provider to every element of [types]. */
fun TypeSystemProvider.mapTypes(types: Iterable<ElementItem>): List<ElementItem> =
    types.map { unwrapType(it) }
