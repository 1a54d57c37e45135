/*
 * Gives an existing serial descriptor a different serial name. Kind, nullability, annotations and
 * every element query are forwarded to the wrapped descriptor, so only the name changes.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(ExperimentalSerializationApi::class)
class NamedDescriptorWrapper(
	override val serialName: String,
	private val original: SerialDescriptor
) : SerialDescriptor {

	/**
	 * Each getter reads through to the wrapped descriptor on every access rather than storing a
	 * value of its own.
	 */
	override val annotations: List<Annotation> get() = original.annotations
	override val kind: BaseState get() = original.kind
	override val isInline: Boolean get() = original.isInline
	@ExperimentalSerializationApi override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)
	override val elementsCount: Int get() = original.elementsCount
	@ExperimentalSerializationApi override fun getElementIndex(name: String): Int = original.getElementIndex(name)
	@ExperimentalSerializationApi override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)
	/**
	 * Element descriptors come back from the wrapped descriptor unchanged, so nested elements keep
	 * their own serial names.
	 */
	@ExperimentalSerializationApi override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)
	override val isNullable: Boolean get() = original.isNullable
	@ExperimentalSerializationApi override fun getElementName(index: Int): String = original.getElementName(index)
}
