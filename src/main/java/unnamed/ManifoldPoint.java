package unnamed;

import org.jbox2d.collision.ContactID;
import org.jbox2d.common.Vec2;

/**
 * A contact point holding its local position, two impulse values
 * and its contact id.
 */
public class ManifoldPoint {
    /** Local position of a contact point */
    public final Vec2 localPoint;
    
    public float normalImpulse;
    
    public float tangentImpulse;
    
    public final ContactID id;
    
    public ManifoldPoint() {
        localPoint = new Vec2();
        normalImpulse = 0;
        tangentImpulse = 0;
        id = new ContactID();
    }
    
    public void set(ManifoldPoint cp) {
        localPoint.set(cp.localPoint);
        normalImpulse = cp.normalImpulse;
        tangentImpulse = cp.tangentImpulse;
        id.set(cp.id);
    }
    public ManifoldPoint(ManifoldPoint cp) {
        localPoint = cp.localPoint.clone();
        normalImpulse = cp.normalImpulse;
        tangentImpulse = cp.tangentImpulse;
        id = new ContactID(cp.id);
    }
}
