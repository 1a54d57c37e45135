/*
 * Describes a type parameter for reflection: its name, upper bounds, variance and whether it is
 * reified.
 */
package unnamed

import kotlin.reflect.KVariance

@SinceKotlin("1.1")
public interface KTypeParameter : KClassifier {
    public val name: String

    public val upperBounds: List<KType>

    public val variance: KVariance

    public val isReified: Boolean
}
