/*
 * Tags a list with its full generic type as a TypeList, then tests values against a KType. For a
 * TypeList, both matchers also compare type arguments: one accepts subclasses, the other needs the
 * same class.
 */
package unnamed

import com.drake.brv.reflect.TypeList
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Return a [TypeList].
 */
inline fun <reified T> List<T>.toTypeList(): TypeList<T> {
    return TypeList(typeOf<TypeList<T>>(), this)
}

/**
 * 判断 [other] 是否匹配 [KType]。
 */
fun KType.matchesTypeInstance(other: Any): Boolean {
    // Throws ClassCastException when the classifier is not a KClass, for example a type parameter.
    val kClazz = classifier as KClass<*>
    return if (other is TypeList<*>) {
        kClazz.java.isInstance(other) && arguments == other.type.arguments
    } else kClazz.java.isInstance(other)
}

/**
 * 判断 [other] 是否精确匹配 [KType]。
 */
fun KType.matchesTypeExact(other: Any): Boolean {
    val kClazz = classifier as KClass<*>
    return if (other is TypeList<*>) {
        kClazz.java == other.javaClass && arguments == other.type.arguments
    } else kClazz.java == other.javaClass
}
