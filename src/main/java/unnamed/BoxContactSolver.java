/*
 * Contact solver that hands each manifold and both transforms to the solver from solverSource, and
 * checks contact pairs at child index 0 each.
 */
package unnamed;

import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Transform;

public class BoxContactSolver extends ContactSolverBase {
    public BoxContactSolver(WorldContext worldContext) {
        super(worldContext);
    }

    @Override
    public void solveContact(Manifold localManifold, Transform xfA, Transform xfB) {
        // Both bodies are cast to BodyRef, so any other body type throws ClassCastException here.
        solverSource.get().solve(localManifold, (BodyRef)bodyA.getBody(), xfA, (BodyRef)bodyB.getBody(), xfB);
    }

    public void checkPair(Contact contact1, Contact contact2) {
        super.checkPairWithIndex(contact1, 0, contact2, 0);
    }
}
