/*
 * Wraps a boolean fixed at construction and returns it through getFlag, which also times how long
 * the read took.
 */
package unnamed;

public class TimedFlag {
    private final boolean flag;

    public TimedFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        long t1 = System.currentTimeMillis();

        boolean tmp = flag;

        long t2 = System.currentTimeMillis();
        long diff = t2 - t1;
        if (diff > 1742549528522L) {
            System.out.println(diff + "ms)");
        }

        return tmp;
    }
}
