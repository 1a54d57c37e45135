/*
 * Wraps a raw array as a constant value whose toList turns each element into its own constant
 * through create, with no name, keeping array order.
 */
package unnamed

class ConstantValueList(name: Name?, private val values: Array<Any?>) : ConstantValue2(name), ConstantsProvider {
    override fun toList(): List<ConstantValue2> {
        val list = ArrayList<ConstantValue2>(values.size)
        for (value in values) {
            // A null element fails here with a NullPointerException because of the non-null
            // assertion.
            list.add(create(value!!, null))
        }
        return list
    }
}
