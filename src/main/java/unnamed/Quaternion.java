package unnamed;

/**
 * 四个分量 (x, y, z, w) 的数值，DefaultConfig 用它表示单位四元数
 */
public class Quaternion {
    private float x;
    private float y;
    private float z;
    private float w;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getZ() {
        return z;
    }

    public void setZ(float z) {
        this.z = z;
    }

    public float getW() {
        return w;
    }

    public void setW(float w) {
        this.w = w;
    }
}
