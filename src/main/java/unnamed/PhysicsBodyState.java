/*
 * Holds a body's position, velocity and angle, and copyFrom overwrites all three in place.
 */
package unnamed;

import org.jbox2d.common.Vec2;

public class PhysicsBodyState {
    public final Vec2 position = new Vec2();
    public final Vec2 velocity = new Vec2();
    public float angle = 0f;

    public void copyFrom(PhysicsBodyState other) {
        this.position.set(other.position);
        this.velocity.set(other.velocity);
        this.angle = other.angle;
    }
}
