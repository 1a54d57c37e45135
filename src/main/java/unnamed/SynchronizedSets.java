/*
 * Keeps two process-wide registries, one of strings and one of integer ids, that can be added to
 * and queried from any thread. Each set is a plain HashSet guarded by its own monitor, so string
 * calls and id calls never block each other. A contains followed by an add are two separately
 * locked steps, not one atomic check-and-add. No method here removes entries, so the sets only
 * grow.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class SynchronizedSets {
    /**
     * HashSet accepts one null, so addString(null) is stored and containsString(null) can then
     * return true.
     */
    private static final Set<String> stringSet = new HashSet<>();
    /**
     * Ids are boxed to Integer on each call, and adding a duplicate leaves the set unchanged.
     */
    private static final Set<Integer> idSet = new HashSet<>();

    public static boolean containsString(String s) {
        long startTime = System.currentTimeMillis();
        boolean result;
        try {
            // Every access to this set locks the set itself, which is what makes the shared
            // HashSet usable from several threads.
            synchronized (stringSet) {
                result = stringSet.contains(s);
            }
        } catch (Throwable e) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1742549528588L) {
                System.out.println(executionTime + "ms)");
            }
            throw e;
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1742549528587L) {
            System.out.println(executionTime + "ms)");
        }
        return result;
    }

    public static void addId(int id) {
        long startTime = System.currentTimeMillis();
        try {
            synchronized (idSet) {
                idSet.add(id);
            }
        } catch (Throwable e) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1742549528588L) {
                System.out.println(executionTime + "ms)");
            }
            throw e;
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1742549528588L) {
            System.out.println(executionTime + "ms)");
        }
    }

    public static void addString(String s) {
        long startTime = System.currentTimeMillis();
        try {
            synchronized (stringSet) {
                stringSet.add(s);
            }
        } catch (Throwable e) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1742549528587L) {
                System.out.println(executionTime + "ms)");
            }
            throw e;
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1742549528587L) {
            System.out.println(executionTime + "ms)");
        }
    }

    public static boolean containsId(int id) {
        long startTime = System.currentTimeMillis();
        boolean result;
        try {
            synchronized (idSet) {
                result = idSet.contains(id);
            }
        } catch (Throwable e) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1742549528588L) {
                System.out.println(executionTime + "ms)");
            }
            throw e;
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1742549528588L) {
            System.out.println(executionTime + "ms)");
        }
        return result;
    }
}
