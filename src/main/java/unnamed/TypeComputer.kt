/*
 * Transforms a computed type for each class id, and IdentityTypeComputer returns it unchanged.
 */
package unnamed

interface TypeComputer {
	fun computeType(classId: ClassId, computedType: AdStatistics): AdStatistics
	object IdentityTypeComputer : TypeComputer {
		override fun computeType(classId: ClassId, computedType: AdStatistics): AdStatistics = computedType
	}
}
