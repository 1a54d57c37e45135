/*
 * Constant value holding a Class; each getCallback call builds its type through ClassTypeFactory.
 */
package unnamed

class ClassReference(name: Name?, private val klass: Class<*>) : ConstantValue2(name, null), ClassReferenceValue {
    override fun getCallback(): AdType2 {
        return ClassTypeFactory.create(klass)
    }
}
