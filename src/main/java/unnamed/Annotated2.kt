/*
 * Finds an annotation on an AdObject by comparing each annotation's class id to a fully qualified
 * name.
 */
package unnamed

interface Annotated2 : AdObject {
    fun findAnnotation(fqName: FqName) = annotations.firstOrNull { it.annotationClassId?.asSingleFqName() == fqName }
}
