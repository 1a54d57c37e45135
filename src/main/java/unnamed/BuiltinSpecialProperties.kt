/*
 * Maps the Kotlin fully qualified names of built-in special properties to the short names they
 * carry on the JVM, and answers the reverse question of which Kotlin property names sit behind a
 * JVM name. Every derived field is built once from propertyNameMap, so an added entry shows up in
 * all lookups.
 */
package unnamed

import unnamed.BuiltinNames.FqNames.CHAR_SEQUENCE
import unnamed.BuiltinNames.FqNames.COLLECTION
import unnamed.BuiltinNames.FqNames.ENUM
import unnamed.BuiltinNames.FqNames.MAP

object BuiltinSpecialProperties {
    val propertyNameMap: Map<FqName, Name> = mapOf<FqName, Name>(
        ENUM.child("name") to Name.identifier("name"),
        ENUM.child("ordinal") to Name.identifier("ordinal"),
        COLLECTION.childFqName("size") to Name.identifier("size"),
        MAP.childFqName("size") to Name.identifier("size"),
        CHAR_SEQUENCE.child("length") to Name.identifier("length"),
        MAP.childFqName("keys") to Name.identifier("keySet"),
        MAP.childFqName("values") to Name.identifier("values"),
        MAP.childFqName("entries") to Name.identifier("entrySet"),
    )

    /**
     * Groups by JVM name and keeps the Kotlin short names without duplicates: both size entries
     * give size to [size], and entrySet gives [entries].
     */
    private val reverseNameMap: Map<Name, List<Name>> =
        propertyNameMap.entries.groupBy({ it.value }, { it.key.shortName() }).mapValues { it.value.distinct() }

    val fqNames = propertyNameMap.keys

    val jvmNames = fqNames.map(FqName::shortName).toSet()

    /**
     * Returns an empty list for any name that is not a JVM name in propertyNameMap.
     */
    fun getAliases(name1: Name): List<Name> = reverseNameMap[name1].orEmpty()
}
