/*
 * Adapts a contact pair to a shared world solver. Each solve registers this object's own
 * ContactSolver with the child contact's registry at the child index. It then hands the manifold,
 * that solver, both transforms and the parent registry to the world's solver.
 */
package unnamed;

import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Transform;

public class ContactSolver2 extends ContactSolverBase {
    /**
     * One ContactSolver per instance, reused by every solve call.
     */
    private final ContactSolver contactSolver = new ContactSolver();

    public ContactSolver2(WorldContext ctx) {
        super(ctx);
    }

    @Override
    public void addPair(Contact child, int childIndex, Contact parent, int parentIndex) {
        super.addPair(child, childIndex, parent, parentIndex);
    }

    /**
     * The casts assume the child registry is a SolverRegistry and the parent registry a BodyRef;
     * any other type throws ClassCastException.
     */
    @Override
    public void solve(final Manifold manifold, final Transform parentTransform, final Transform childTransform) {
        ((SolverRegistry) childContact.getRegistry())
                .register(contactSolver, childIndex);
        worldContext.getSolver()
                .solve(manifold, contactSolver, parentTransform,
                (BodyRef) parentContact.getRegistry(), childTransform);
    }
}
