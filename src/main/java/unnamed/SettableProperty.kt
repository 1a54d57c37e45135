/*
 * A reflected property that also exposes a setter function for assigning its value.
 */
package unnamed

import kotlin.reflect.KFunction
import kotlin.reflect.KProperty

public interface SettableProperty<V> : KProperty<V> {
    public val setter: Setter<V>

    public interface Setter<V> : KFunction<Unit>, KProperty.Accessor<V>
}
