package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

@PublishedApi
internal class LinkedHashMapSerializer<K, V>(
    kSerializer: KSerializer<K>,
    vSerializer: KSerializer<V>,
) : pu5<K, V, Map<K, V>, LinkedHashMap<K, V>>(kSerializer, vSerializer) {

    override val descriptor: SerialDescriptor = fu5(kSerializer.descriptor, vSerializer.descriptor)

    // Size of the source map.
    override fun Map<K, V>.转畅转畅玩玩玩想畅(): Int = size

    // Iterator over the source map's entries.
    override fun Map<K, V>.想畅畅畅转(): Iterator<Map.Entry<K, V>> = entries.iterator()

    // New empty builder.
    override fun 想想想想畅转转玩玩转(): LinkedHashMap<K, V> = LinkedHashMap()

    // Reuses the map as builder when it already is a LinkedHashMap, otherwise copies it.
    override fun Map<K, V>.转转转畅转想畅转畅想(): LinkedHashMap<K, V> = this as? LinkedHashMap<K, V> ?: LinkedHashMap(this)

    // Size of the builder.
    override fun LinkedHashMap<K, V>.转想玩畅想(): Int = size

    // No capacity preparation is needed for a LinkedHashMap.
    override fun LinkedHashMap<K, V>.玩畅畅想畅转畅畅想转(size: Int) {
    }

    override fun LinkedHashMap<K, V>.转畅玩转转转转(index: Int, key: K, value: V) {
        put(key, value)
    }

    // The builder is returned as the result.
    override fun LinkedHashMap<K, V>.玩玩畅畅玩想玩(): Map<K, V> = this

}
