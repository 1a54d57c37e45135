/*
 * Defines an abstract collision-shape base that uses jbox2d transforms and vectors. Each subclass
 * fixes a ShapeType when it is constructed and implements point tests, ray casts, bounding-box and
 * mass computation, and overlap tests. The base class itself only stores the type and a radius
 * that can be changed.
 */
package unnamed;

import org.jbox2d.collision.shapes.ShapeType;
import org.jbox2d.common.Transform;
import org.jbox2d.common.Vec2;

public abstract class AdInteractionListener {
    public float radius;
    /**
     * Fixed at construction, unlike radius, which is public and can be changed directly or through
     * setRadius.
     */
    public final ShapeType shapeType;

    public AdInteractionListener(ShapeType type) {
        shapeType = type;
    }

    public float getRadius() {
        return radius;
    }

    /**
     * @param radius the radius to set
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }

    public ShapeType getShapeType() {
        return shapeType;
    }

    public abstract int getChildCount();

    @Override
    public abstract AdInteractionListener clone();

    public abstract boolean testPoint(Transform xf, Vec2 p);

    public abstract float raycast(Transform xf, Vec2 p1, int childIndex, Vec2 p2);

    public abstract void computeAABB(BoundingBox aabb, Transform xf, int childIndex);

    public abstract void computeMass(MassProperties massData, float density);

    public abstract boolean testOverlap(Sweep backEvent, PhysicsBodyState sw, Transform transform, int identifier);

}
