/*
 * Array-backed binary min-heap whose nodes record their own heap and slot index, so remove can
 * delete any node without searching. The public operations lock on the heap instance. add, peek
 * and removeAt do not lock and rely on their callers, including the inline helpers, to hold that
 * monitor. Index 0 holds the smallest element, and _size is volatile so size and isEmpty can be
 * read without the lock.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
open class SynchronizedMinHeap<T> where T: HeapNode, T: Comparable<T> {

    private var heap: Array<T?>? = null

    @Volatile
    private var _size = 0

    /**
     * Allocates four slots on first use, then doubles when full: with size 4 and capacity 4, the
     * array is copied to length 8.
     */
    private fun grow(): Array<T?> {
        var a = heap
        if (a == null) {
            a = arrayOfNulls<HeapNode>(4) as Array<T?>
            heap = a
        }
        else if (size >= a.size) a = a.copyOf(size * 2).also { heap = it }
        return a
    }

    private fun siftUp(k: Int) {
        var index = k
        while (index > 0) {
            val a = heap!!
            // The parent of slot i is (i-1)/2, so slot 5 has parent 2, and the loop stops once the
            // parent is no larger.
            val j = (index - 1) / 2
            if (a[j]!! <= a[index]!!) return
            swap(index, j)
            index = j
        }
    }

    private fun siftDown(k: Int) {
        var index = k
        while (true) {
            var lj = 2 * index + 1
            if (lj >= size) return
            val a = heap!!
            val rj = lj + 1
            // Swapping with the smaller child keeps that child valid as the parent of its sibling.
            if (rj < size && a[rj]!! < a[lj]!!) lj = rj
            if (a[index]!! <= a[lj]!!) return
            swap(index, lj)
            index = lj
        }
    }

    private fun swap(i: Int, j: Int) {
        val a = heap!!
        val ni = a[j]!!
        val nj = a[i]!!
        a[i] = ni
        a[j] = nj
        // Each node's stored index must match its slot, because remove looks the node up by that
        // index.
        ni.index = i
        nj.index = j
    }

    @PublishedApi
    internal fun add(node: T) {
        // A node may sit in only one heap at a time, and the caller must hold the lock.
        if (assertionsEnabled && node.heap != null) throw AssertionError()
        node.heap = this
        val a = grow()
        val i = size
        setSize(i + 1)
        a[i] = node
        node.index = i
        siftUp(i)
    }

    @PublishedApi
    internal fun peek(): T? = heap?.get(0)

    fun clear() = synchronized(this) {
        heap?.fill(null)
        _size = 0
    }

    fun isEmpty(): Boolean = size == 0

    inline fun removeFirstIf(predicate: (T) -> Boolean): T? = synchronized(this) {
        val first = peek() ?: return null
        if (!predicate(first)) return null
        return removeAt(0)
    }


    @PublishedApi
    internal fun removeAt(index: Int): T {
        if (assertionsEnabled && size <= 0) throw AssertionError()
        val a = heap!!
        setSize(size - 1)
        // The last element fills the vacated slot and moves up if it is smaller than its new
        // parent, otherwise down; removing the final slot needs no reordering.
        if (index < size) {
            swap(index, size)
            val j = (index - 1) / 2
            if (index > 0 && a[index]!! < a[j]!!) {
                swap(index, j)
                siftUp(j)
            } else {
                siftDown(index)
            }
        }
        val last = a[size]!!
        if (assertionsEnabled && last.heap !== this) throw AssertionError()
        // The detached node has a null heap and index -1, so calling remove on it again returns
        // false.
        last.heap = null
        last.index = -1
        a[size] = null
        return last
    }


    private fun setSize(size: Int) {
        _size = size
    }
    //根据peek的结果决定是否添加node，原子操作
    inline fun addIfTopMatches(node: T, predicate: (top: T?) -> Boolean): Boolean {
        synchronized(this) {
            // The predicate receives null when the heap is empty, and the check and the add happen
            // under one lock.
            if (predicate(peek())) {
                add(node)
                return true
            } else {
                return false
            }
        }
    }

    fun peekLocked(): T? {
        synchronized(this) {
            return peek()
        }
    }

    val size: Int
        get() = _size

    fun addSynchronized(task: T) {
        synchronized(this) {
            add(task)
        }
    }

    fun pollFirst(): T? {
        synchronized(this) {
            return if (size > 0) {
                removeAt(0)
            } else {
                null
            }
        }
    }

    fun findFirst(predicate: (T) -> Boolean): T? {
        synchronized(this) {
            // Scans in array order, not sorted order, so the match found need not be the smallest
            // one.
            for (i in 0 until size) {
                val t = heap!![i]!!
                if (predicate(t)) {
                    return t
                }
            }
            return null
        }
    }

    fun remove(t: T): Boolean {
        synchronized(this) {
            if (t.heap == null) return false
            val index = t.index
            if (assertionsEnabled && index < 0) throw AssertionError()
            removeAt(index)
            return true
        }
    }

}
