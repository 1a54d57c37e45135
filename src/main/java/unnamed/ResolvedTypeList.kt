/*
 * Wraps a protobuf type table for lookup by index, marking every type at or after the table's
 * firstNullable index as nullable.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class ResolvedTypeList(typeTable: ProtoBuf.TypeTable) {
    private val types: List<ProtoBuf.Type>

    init {
        val originalTypes = typeTable.typeList
        types = if (typeTable.hasFirstNullable()) {
            val firstNullable = typeTable.firstNullable
            originalTypes.mapIndexed { i, originalType ->
                if (i >= firstNullable) {
                    originalType.toBuilder().setNullable(true).build()
                } else {
                    originalType
                }
            }
        } else {
            originalTypes
        }
    }

    /**
     * An index out of range throws IndexOutOfBoundsException.
     */
    operator fun get(index: Int): ProtoBuf.Type = types[index]
}
