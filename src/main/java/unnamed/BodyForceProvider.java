/*
 * Supplies a scalar force for an indexed body from jBox2D vectors and elapsed time.
 */
package unnamed;

import org.jbox2d.common.Vec2;

public interface BodyForceProvider {

    float computeForce(int index, Vec2 currentVelocity, Vec2 gravityToCenter, float timeElapsed);

}
