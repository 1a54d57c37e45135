/*
 * Holds a 4x4 float matrix that starts as the identity.
 */
package unnamed;

public class Matrix4Holder {
    public float[] matrix;

    public Matrix4Holder() {
        matrix = new float[16];
        android.opengl.Matrix.setIdentityM(matrix, 0);
    }
}
