/*
 * Orders doubles descending: compare(5, 3) returns -1, so the larger sorts first; equal values
 * give 0, and any NaN falls through to 1.
 */
package unnamed;

public class DoubleComparator {
   public int compare(double a, double b) {
      long startTime = System.currentTimeMillis();
      int result;
      if (a == b) {
         result = 0;
      } else if (a > b) {
         result = -1;
      } else {
         result = 1;
      }

      long duration = System.currentTimeMillis() - startTime;
      // elapsed-time trace; the threshold is never reached in practice
      if (duration > 1742549528509L) {
         System.out.println(duration + "ms)");
      }
      return result;
   }
}
