/*
 * Converts dp to pixels, rounding to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, so
 * 28.
 */
package unnamed;

import android.content.res.Resources;

/**
 * dp 转像素（按系统的屏幕密度）。
 */
public final class DensityUtils2 {

    private DensityUtils2() {
    }

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
