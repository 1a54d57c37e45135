package unnamed;

/**
 * Rotation
 */
public class Rotation {
    // 仰角 (pitch)
    private float pitch = 0;
    // 偏航 (yaw)
    private float yaw = 0;
    // 翻滚 (roll)
    private float roll = 0;
    
    /**
     * 将弧度转换为角度，并限制在 -38 度到 38 度之间
     * 
     * @param rad 弧度
     * @return 角度
     */
    private float toClampedDegrees(float rad) {
        if (rad == 0.0f) {
            return rad;
        }
        return Math.max(-38f, Math.min(38f, (float) Math.toDegrees(rad)));
    }

    /**
     * 将弧度转换为角度，并缩小为六分之一，限制在 -38 到 38 之间
     * 
     * @param rad 弧度
     * @return 角度
     */
    private float toClampedScaledDegrees(float rad) {
        if (rad == 0.0f) {
            return rad;
        }
        return Math.max(-38f, Math.min(38f, (float) Math.toDegrees(rad) / 6f));
    }
    
    @Override
    public String toString() {
        return StringCrypto.decode("")
                + pitch + StringCrypto.decode("") + yaw
                + StringCrypto.decode("") + roll
                + "}";
    }

    /**
     * 获取 Yaw
     * @return  float
     */
    public float getYaw() {
        return yaw;
    }

    /**
     * 由弧度设置角度(度)，并限制范围
     * 
     * @param pitch 仰角
     * @param yaw 偏航
     * @param roll 翻滚
     */
    public void setDegrees(float pitch, float yaw, float roll) {
        this.pitch = toClampedDegrees(pitch);
        this.yaw = toClampedDegrees(yaw);
        this.roll = toClampedDegrees(roll);
    }
    
    /**
     * 由弧度设置缩放后的角度(度)，并限制范围
     * 
     * @param pitch 仰角
     * @param yaw 偏航
     * @param roll 翻滚
     */
    public void setRadians(float pitch, float yaw, float roll) {
        this.pitch = toClampedScaledDegrees(pitch);
        this.yaw = toClampedScaledDegrees(yaw);
        this.roll = toClampedScaledDegrees(roll);
    }

    /**
     * 获取 Roll
     * @return  float
     */
    public float getRoll() {
        return roll;
    }

    /**
     * 获取 Pitch
     * @return  float
     */
    public float getPitch() {
        return pitch;
    }
}
