package unnamed;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.joints.JointType;

/** Definition of a revolute joint between two bodies. */
public class RevoluteJointConfig extends JointEdgeData {
  /** The local anchor point relative to body A's origin. */
  public Vec2 localAnchorA = new Vec2(0, 0);

  /** The local anchor point relative to body B's origin. */
  public Vec2 localAnchorB = new Vec2(0, 0);

  /** Angle of body B minus angle of body A, set by {@link #initialize}. */
  public float referenceAngle = 0.0F;

  public boolean enableLimit = false;

  public float lowerLimit = 0.0F;

  public float upperLimit = 0.0F;

  public boolean enableMotor = false;

  public float motorSpeed = 0.0F;

  public float maxMotorTorque = 0.0F;

  /** Initialize the bodies and local anchor. This requires defining an anchor point in world
   * coordinates. The local anchor points are computed.
   *
   * @param bA body A.
   * @param bB body B.
   * @param anchor the anchor in world coordinates. */
  public void initialize(final Body bA, final Body bB, final Vec2 anchor) {
    this.edgeA = bA;
    this.edgeB = bB;
    bA.getLocalPointToOut(anchor, this.localAnchorA);
    bB.getLocalPointToOut(anchor, this.localAnchorB);
    this.referenceAngle = bB.getAngle() - bA.getAngle();
  }

  public RevoluteJointConfig() {
    super(JointType.REVOLUTE);
  }
}
