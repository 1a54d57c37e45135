/*
 * Creates a quaternion preset to the identity rotation (x, y and z zero, w one) and renders its
 * four components as text.
 */
package unnamed;

public class DefaultConfig extends Quaternion {

    public DefaultConfig() {
        new Quaternion();
        new Matrix4Holder();
        initDefaults();
    }

    private void initDefaults() {
        this.setX(0.0f);
        this.setY(0.0f);
        this.setZ(0.0f);
        this.setW(1.0f);
    }

    /**
     * Joins the components in x, y, z, w order, with strings from StringCrypto.decode placed
     * before, between and after them.
     */
    @Override
    public String toString() {
        return StringCrypto.decode("") + 
               this.getX() + 
               StringCrypto.decode("") + 
               this.getY() + 
               StringCrypto.decode("") + 
               this.getZ() + 
               StringCrypto.decode("") + 
               this.getW() + 
               StringCrypto.decode("");
    }
}
