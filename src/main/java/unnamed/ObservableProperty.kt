/*
 * Delegates a property to a stored value and lets subclasses act on writes. setValue first asks
 * beforeChange, and if that returns false the write is dropped. Otherwise it stores the new value
 * and then calls afterChange with the old and new values.
 */
package unnamed

public abstract class ObservableProperty<V>(initialValue: V) : ReadWriteDelegate<Any?, V> {
    private var value = initialValue
    override public fun getValue(thisRef: Any?, property: KProperty<*>): V = value
    override public fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        // afterChange runs after the store, so getValue already returns the new value.
        afterChange(property, oldValue, value)
    }

    public open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true
    public open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {
    }
}
