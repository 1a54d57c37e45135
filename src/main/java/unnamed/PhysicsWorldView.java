/*
 * Declares an index-based view of a jbox2d-backed physics world through which callers read and
 * place fixtures, register body configs and contact callbacks, and set its state and scale.
 */
package unnamed;

import org.jbox2d.common.Vec2;

public interface PhysicsWorldView {

    int getCount();

    int getSize();

    int getHeight();

    Object getUserData(int index);

    int indexOf(FixtureData fixture, Object key);

    FixtureData getFixture(int index);

    boolean placeFixture(int index, FixtureData fixture, Vec2 position);

    void addBodyConfig(BodyConfig config);

    void setCallbacks(ContactSolverListener listener, PhysicsBodyState state);

    void setState(int state);

    float getScale();

    void setContact(ContactData contact, FixtureData fixture);
}
