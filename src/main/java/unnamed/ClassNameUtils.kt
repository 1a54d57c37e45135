/*
 * Builds a JVM binary class name from a ClassId by joining nested names with '$' and prefixing the
 * package unless it is the root, e.g. package a.b with Outer.Inner gives a.b.Outer$Inner.
 */
@file:JvmName("ClassNameUtils")

package unnamed

fun getClassName(classId: ClassId): String {
    return toJvmName(classId)
}

private fun toJvmName(classId: ClassId): String {
    val name = classId.relativeClassName.asString().replace('.', '$')
    if (classId.packageFqName.isRoot) {
        return name
    }
    return classId.packageFqName.toString() + "." + name
}
