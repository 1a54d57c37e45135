package unnamed;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyType;

/**
 * A body definition holds the data used to construct a body.
 */
public class BodyDef {
	public BodyDef() {
	}
	
	/**
	 * The body type.
	 */
	public BodyType type = BodyType.STATIC;

	/**
	 * The position of the body.
	 */
	public Vec2 position = new Vec2();

	/**
	 * The angle of the body.
	 */
	public float angle = 0.0f;

	/**
	 * The linear velocity of the body.
	 */
	public Vec2 linearVelocity = new Vec2();

	/**
	 * The angular velocity of the body.
	 */
	public float angularVelocity = 0.0f;

	/**
	 * Linear damping of the body.
	 */
	public float linearDamping = 0.0f;

	/**
	 * Angular damping of the body.
	 */
	public float angularDamping = 0.0f;

	/**
	 * Whether this body may fall asleep.
	 */
	public boolean allowSleep = true;

	/**
	 * Is this body initially awake or sleeping?
	 */
	public boolean awake = true;

	/**
	 * Should this body be prevented from rotating?
	 */
	public boolean fixedRotation = false;

	/**
	 * Whether this body is treated as a bullet.
	 */
	public boolean bullet = false;

	/**
	 * Does this body start out active?
	 */
	public boolean active = true;

	/**
	 * Use this to store application specific body data.
	 */
	public Object userData = null;

	/**
	 * Gravity scale of the body.
	 */
	public float gravityScale = 1.0f;
	
	
	public boolean isAwake() {
		return awake;
	}
	public void setAwake(boolean awake) {
		this.awake = awake;
	}
	
	public float getAngle() {
		return angle;
	}
	
	public void setUserData(Object obj) {
		userData = obj;
	}
	
	public void  setPosition(Vec2 pos) {
		this.position = pos;
	}
	
	public Vec2 getLinearVelocity() {
		return linearVelocity;
	}
	
	public void setLinearVelocity(Vec2 vel) {
		linearVelocity = vel;
	}
	
	public void setType(BodyType Type) {
		this.type = Type;
	}
	
	public void setLinearDamping(float ms) {
		linearDamping = ms;
	}
	
	public boolean isActive() {
		return active;
	}
	
	public void setAllowSleep(boolean allowSleep) {
		this.allowSleep = allowSleep;
	}
	
	public Object getUserData() {
		return userData;
	}
	
	public void setAngularVelocity(float omega) {
		this.angularVelocity = omega;
	}
	
	public void setAngle(float ms) {
		angle = ms;
	}
	
	public float getAngularDamping() {
		return angularDamping;
	}
	
	public boolean isBullet() {
		return bullet;
	}
	public Vec2 getPosition() {
		return position;
	}
	public float getAngularVelocity() {
		return angularVelocity;
	}
	
	public float getLinearDamping() {
		return linearDamping;
	}
	
	public boolean isFixedRotation() {
		return fixedRotation;
	}
	public boolean isAllowSleep() {
		return allowSleep;
	}
	public void setBullet(boolean value) {
		bullet = value;
	}
	public float getGravityScale() {
		return gravityScale;
	}
	public BodyType getType() {
		return type;
	}
	public void setFixedRotation(boolean value) {
		this.fixedRotation = value;
	}
	public void setActive(boolean value) {
		this.active = value;
	}
	public void setGravityScale(float ms) {
		gravityScale = ms;
	}
	public void setAngularDamping(float ms) {
		angularDamping = ms;
	}

}
