/*
 * For one contact, sweeps the contact's collider and blends the body's position toward its
 * velocity at the hit fraction alpha, then passes the result to solver. If the sweep misses, the
 * body's angle is returned instead.
 */
package unnamed;

import org.jbox2d.common.Vec2;

public class SweepContactSolver implements ContactSolverListener {

    /**
     * These scratch objects are overwritten on every call, so one instance must not serve
     * concurrent calls.
     */
    private final SweepResult sweep;
    private final Vec2 tempCenter;
    private final Vec2 tempPosition;
    /**
     * solver and contacts must both be assigned before computeFraction is called, since it
     * dereferences both.
     */
    public ContactSolver3 solver;
    public ContactArray contacts;

    public SweepContactSolver() {
        sweep = new SweepResult();
        tempCenter = new Vec2();
        tempPosition = new Vec2();
    }

    @Override
    public float computeFraction(PhysicsBodyState state, int contactIndex) {
        ContactRef contactRef = (ContactRef) contacts.get(contactIndex);
        Collider contact = contactRef.contact;
        int sweepingFixtureIndex = contactRef.childIndex;

        if (contact.testSweep(sweep, state, sweepingFixtureIndex)) {
            float alpha = sweep.alpha;
            // Blend position and velocity at the sweep's alpha
            tempCenter.set(state.velocity).mulLocal(alpha);
            // For alpha 0.25, position (4,0) and velocity (8,0): 0.75·4 + 0.25·8 gives (5,0).
            tempPosition.set(state.position).mulLocal(1 - alpha).addLocal(tempCenter);
            return solver.computeFraction(contact, tempPosition, sweep.center, alpha);
        }

        return state.angle;
    }

}
