/*
 * A read-only view whose members, including equals, hashCode and toString, delegate to map. get
 * returns null for a missing key; only getWithDefault uses defaultValue.
 */
package unnamed

internal class ReadOnlyDefaultMap<K, V>(
    override val map: Map<K, V>,
    private val defaultValue: (key: K) -> V
) : DefaultValueMap<K, V> {

    override operator fun get(key: K): V? = map[key]

    override val size: Int
        get() = map.size

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun containsKey(key: K): Boolean = map.containsKey(key)

    override fun containsValue(value: V): Boolean = map.containsValue(value)

    override val keys: Set<K>
        get() = map.keys
    override val values: Collection<V>
        get() = map.values
    override val entries: Set<Map.Entry<K, V>>
        get() = map.entries

    override fun equals(other: Any?): Boolean = map.equals(other)
    override fun hashCode(): Int = map.hashCode()
    override fun toString(): String = map.toString()

    // A key mapped to null is kept; only absent keys fall back to the default.
    override fun getWithDefault(key: K): V {
        // For map {a=null}, getWithDefault(a) returns null without calling defaultValue, while
        // getWithDefault(b) returns defaultValue(b); containsKey is checked only when the lookup
        // gives null.
        val value = map[key]
        @Suppress("UNCHECKED_CAST")
        return if (value == null && !map.containsKey(key)) defaultValue(key) else value as V
    }
}
