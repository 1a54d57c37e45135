/*
 * Specialises a generic contact solver for one shape pairing. Fixture A's shape fills a reused
 * solver object with one child shape, chosen by indexA. The collision routine then collides that
 * child against fixture B's polygon and writes the result into the manifold.
 */
package unnamed;

import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Transform;

public class ContactCallback extends ContactSolverBase {
    /**
     * Reused on every resolveContact call and overwritten each time, so no per-contact object is
     * created here.
     */
    private final ContactSolver solver = new ContactSolver();

    public ContactCallback(WorldContext context) {
        super(context);
    }

    /**
     * Fixture A's shape must implement SolverRegistry and fixture B's must be a PolygonShape,
     * otherwise the casts throw ClassCastException.
     */
    @Override
    public void resolveContact(Manifold manifold, Transform xfA, Transform xfB) {
        // 初始化解算器状态
        ((SolverRegistry) fixtureA.getShape()).getChild(solver, indexA);

        // 执行碰撞解算
        pool.getCollision()
                .collide(
                        manifold,
                        solver,
                        xfA,
                        (PolygonShape) fixtureB.getShape(),
                        xfB
                );
    }

    @Override
    public void handleFixtures(Contact contactA, int childA, Contact contactB, int childB) {
        super.handleFixtures(contactA, childA, contactB, childB);
    }
}
