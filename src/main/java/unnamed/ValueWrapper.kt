/*
 * Optionally named constant that also exposes its non-null value through ValueProvider.
 */
package unnamed

class ValueWrapper(name: Name?, override val value: Any) :
        ConstantValue2(name),
        ValueProvider
