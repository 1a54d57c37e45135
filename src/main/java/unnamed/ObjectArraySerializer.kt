package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Adapts CollectionSerializerBase to Array<Element>, describing it with an ArraySerialDescriptor
 * that wraps the element descriptor. The array itself supplies its size and iterator, and toBuffer
 * copies it into a new ArrayList. When building, an ArrayList serves as the growable buffer:
 * checkCapacity pre-sizes it and each element is inserted at its index. toResult turns the buffer
 * into a typed array using elementClass, since an erased type parameter cannot create an array.
 */
@PublishedApi
internal class ObjectArraySerializer<ElementKlass, Element : ElementKlass?>(
    private val elementClass: KClass<ElementKlass>,
    eSerializer: KSerializer<Element>
) : CollectionSerializerBase<Element, Array<Element>, ArrayList<Element>>(eSerializer) {

    override val descriptor: SerialDescriptor = ArraySerialDescriptor(eSerializer.descriptor)

    override fun Array<Element>.toBuffer(): ArrayList<Element> = ArrayList(asList())

    override fun ArrayList<Element>.checkCapacity(size: Int) {
        ensureCapacity(size)
    }

    override fun Array<Element>.collectionSize(): Int = size

    override fun ArrayList<Element>.toResult(): Array<Element> = toArray(elementClass)

    override fun Array<Element>.collectionIterator(): Iterator<Element> = iterator()

    override fun ArrayList<Element>.builderSize(): Int = size

    override fun emptyBuilder(): ArrayList<Element> = ArrayList()

    override fun ArrayList<Element>.insert(index: Int, element: Element) {
        add(index, element)
    }
}
