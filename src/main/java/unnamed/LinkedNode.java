/*
 * Doubly linked list node pairing a Body with a Contact2, with all links starting null.
 */
package unnamed;

public class LinkedNode {
    public Body head = null;
    public Contact2 contact = null;
    public LinkedNode prev = null;
    public LinkedNode next = null;
}
