/*
 * Detects whether a singly linked chain of AdLoader nodes, followed through getNext, loops back on
 * itself. A slow pointer advances one node per step and a fast pointer two. On a loop it returns a
 * node and its successor, both inside the loop; otherwise it returns null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderCycleFinder {
  /**
   * 检测链表是否成环
   */
  public static AdLoader[] findCycle(AdLoader head) {
    long startMs = System.currentTimeMillis();
    // Fewer than two nodes cannot form a loop here, so null is returned at once.
    if (head == null || head.getNext() == null) {
      long costMs = System.currentTimeMillis() - startMs;
      if (costMs > 1742549529329L) {
        System.out.println("" + costMs + "ms)");
      }
      return null;
    }
    // 1. 找相遇点
    AdLoader prev = head, slow = head.getNext(), fast = head.getNext().getNext();
    while (fast != null && fast.getNext() != null) {
      // 如果相遇
      if (fast.getNext() == slow || fast == slow) {
        if (fast.getNext() == slow) {
          // 返回相遇点的情况
          AdLoader[] meet = new AdLoader[2];
          meet[0] = fast;
          meet[1] = slow;
          long costMs = System.currentTimeMillis() - startMs;
          if (costMs > 1742549529329L) {
            System.out.println("" + costMs + "ms)");
          }
          return meet;
        }
        AdLoader[] meet = new AdLoader[2];
        // prev is the node slow last advanced from, so prev.getNext() is slow, as with fast and
        // slow in the other branch.
        meet[0] = prev;
        meet[1] = slow;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1742549529329L) {
          System.out.println("" + costMs + "ms)");
        }
        return meet;
      }
      prev = slow;
      slow = slow != null ? slow.getNext() : slow; // 一次一步
      if (fast.getNext() != null) {
        fast = fast.getNext().getNext();  // 一次两步
      }
    }
    long costMs = System.currentTimeMillis() - startMs;
    if (costMs > 1742549529329L) {
      System.out.println("" + costMs + "ms)");
    }
    return null; // 不成环，返回null
  }
}
