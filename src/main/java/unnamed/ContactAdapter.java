/*
 * Pairs two contact fixtures at child index 0 and fills the manifold by colliding the convex
 * polygon on side A, placed by xfA, with the body reference on side B, placed by xfB.
 */
package unnamed;

import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Transform;

public class ContactAdapter extends ContactSolverBase {
    public ContactAdapter(final WorldContext context) {
        super(context);
    }
    // Computes the contact manifold between the shapes of both sides.
    @Override
    public void presolve(Manifold manifold, Transform xfA, Transform xfB) {
        worldContext.getCollision().collide(manifold, (ConvexPolygon) shapeA.getShape(), xfA, (BodyRef) shapeB.getShape(), xfB);
    }
    public void initCollisionPair(ContactFixture a, ContactFixture b) {
        super.initPair(a, 0, b, 0);
    }
}
