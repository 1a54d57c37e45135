/*
 * Groups a type with its optional default qualifiers, argument type parameter and star-projection
 * flag.
 */
package unnamed

data class TypeAndDefaultQualifiers(
    val type: ElementItem,
    val defaultQualifiers: DefaultQualifiers?,
    val typeParameterForArgument: TypeParameter?,
    val isFromStarProjection: Boolean
)
