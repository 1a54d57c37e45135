/*
 * Helpers that wrap reflected JVM annotations as JavaAnnotation values, either all of them or the
 * first whose class matches a fully qualified name.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.classId

/**
 * Returns null when no annotation's class id matches; otherwise only the first match is wrapped.
 */
fun Array<Annotation>.findAnnotation(fqName: FqName): JavaAnnotation? =
    firstNotNullOfOrNull { annotation ->
        annotation.takeIf { it.annotationClass.java.classId.asSingleFqName() == fqName }
    }
    ?.let(::JavaAnnotation)

fun Array<Annotation>.wrapAnnotations(): List<JavaAnnotation> =
    map(::JavaAnnotation)
