/*
 * Clamps a float or an int into the inclusive range from min to max.
 */
package unnamed;

public class MathUtils {
    /**
     * 浮点数范围限制
     */
    public static float clampFloat(float value, float min, float max) {
        // NaN fails both comparisons and is returned unchanged.
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }
        return value;
    }

    /**
     * 整数范围限制
     */
    public static int clampInt(int value, int min, int max) {
        // With min above max, a low value still returns min even though it exceeds max, e.g.
        // clampInt(5, 10, 0) gives 10.
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }
        return value;
    }
}
