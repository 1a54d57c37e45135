/*
 * Mutable data holder for one item's state, where Lombok generates accessors, equals, hashCode,
 * toString and a no-argument constructor.
 */
package unnamed;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ItemState {
    private long itemId;

    private long timestamp;

    private int weight;

    private int level;

    private String label;

    private AdPositionConfig holder;

    /**
     * Volatile, so a write from one thread is seen by other threads.
     */
    private volatile boolean running;

    private boolean enabled;

    private boolean visible;

    private int count;

    private long requestTime;

    private boolean active;

    private String info;
}
