/*
 * Read-only list of content elements that is itself a ContentElement and forwards every List
 * operation to the wrapped list. Serialization uses ContentListSerializer, which the companion's
 * serializer() also returns.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ContentListSerializer::class)
class ReadOnlyContentList(private val content: List<ContentElement>) : ContentElement(), List<ContentElement> {

    companion object {
        fun serializer(): KSerializer<ReadOnlyContentList> = ContentListSerializer
    }
    override val size: Int
        get() = content.size

    override fun contains(element: ContentElement): Boolean = content.contains(element)

    /**
     * 使用内容的哈希码作为整个容器的哈希码
     */
    override fun hashCode(): Int = content.hashCode()

    /**
     * 将内容列表直接与另一个对象比较
     */
    override fun equals(other: Any?): Boolean = content == other

    override fun indexOf(element: ContentElement): Int = content.indexOf(element)

    override fun lastIndexOf(element: ContentElement): Int = content.lastIndexOf(element)

    override fun containsAll(elements: Collection<ContentElement>): Boolean = content.containsAll(elements)

    override fun isEmpty(): Boolean = content.isEmpty()

    /**
     * List类型决定了必须实现以下方法
     */

    override fun iterator(): Iterator<ContentElement> = content.iterator()

    override fun listIterator(): ListIterator<ContentElement> = content.listIterator()

    override fun listIterator(index: Int): ListIterator<ContentElement> = content.listIterator(index)

    /**
     * Returns the wrapped list's view, not a ReadOnlyContentList.
     */
    override fun subList(fromIndex: Int, toIndex: Int): List<ContentElement> = content.subList(fromIndex, toIndex)

    override fun get(index: Int): ContentElement = content.get(index)

    /**
     * Joins with "," and no space, so elements a and b give "[a,b]".
     */
    override fun toString(): String = content.joinToString(separator = ",", prefix = "[", postfix = "]")
}
