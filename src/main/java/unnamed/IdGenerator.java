/*
 * newId returns a random UUID string on each call. nextId returns a process-wide counter that
 * starts at 1, rises by one and is updated atomically across threads.
 */
package unnamed;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/** 生成唯一 id 与递增序号 */
public class IdGenerator {
    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    public static String newId() {
        return UUID.randomUUID().toString();
    }

    public static int nextId() {
        return SEQUENCE.incrementAndGet();
    }
}
