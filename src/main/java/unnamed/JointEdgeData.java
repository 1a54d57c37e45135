/*
 * Mutable record that links two jBox2D bodies under a joint type. It also carries a visited flag
 * that starts false and an untyped user-data slot.
 */
package unnamed;

import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.joints.JointType;

public class JointEdgeData {
    public Body edgeA;
    public Body edgeB;
    public JointType jointType;
    public boolean visited;
    public Object userData;

    /**
     * Only the joint type comes from the caller; both bodies and the user data start null and are
     * assigned later through the public fields.
     */
    public JointEdgeData(JointType type) {
        this.jointType = type;
        this.userData = null;
        this.edgeA = null;
        this.edgeB = null;
        this.visited = false;
    }
}
