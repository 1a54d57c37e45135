/*
 * Looks up the Kotlin binary class for a class, given either its metadata or its ClassId.
 */
package unnamed

fun ClassFinder.findKotlinBinaryClass(javaClass: ClassMetadata): KotlinBinaryClass? {
    // Returns null both when no class is found and when the found class has no kotlinClass.
    return findClass(javaClass)?.kotlinClass
}

fun ClassFinder.findKotlinBinaryClass(classId: ClassId): KotlinBinaryClass? {
    return findClass(classId)?.kotlinClass
}
