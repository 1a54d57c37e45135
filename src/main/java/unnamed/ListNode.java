/*
 * Doubly linked node with previous, next and parent links, a mutable count, an index fixed by the
 * constructor, and an untyped value held in a public field with plain accessors; each node also
 * gets its own FixtureData instance named lock.
 */
package unnamed;

public class ListNode {
    public ListNode previous;
    public ListNode next;
    public final int index;
    public int count;
    public ListNode parent;
    public final FixtureData lock=new FixtureData();

    public ListNode(int element) {
        this.index = element;
    }

    public Object getValue() {
        return this.value;
    }

    public void setValue(Object obj) {
        this.value = obj;
    }

    public Object value;
}
