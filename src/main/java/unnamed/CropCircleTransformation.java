/*
 * Crops bitmaps to a circle through CropCircleUtil. Its equality, hash and disk cache key are
 * built so that every instance counts as the same transformation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

@Deprecated
public class CropCircleTransformation extends BaseTransformation {

    private static final int VERSION = 1;
    private static final String ID =
            "jp.wasabeef.glide.transformations.CropCircleTransformation." + VERSION;

    @Override public Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool,
                                      @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return CropCircleUtil.cropCircle(pool, toTransform, outWidth, outHeight);
    }

    @Override public boolean equals(Object o) {
        // All instances are equal and share one constant hash, which matches the single cache key
        // written below.
        return o instanceof CropCircleTransformation;
    }

    @Override public int hashCode() {
        return 1288474723;
    }

    @Override public String toString() {
        return "CropCircleTransformation()";
    }

    @Override public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key depends only on ID, so changing VERSION is what makes earlier cached results
        // stop matching.
        messageDigest.update(ID.getBytes(DiskCacheKey.CHARSET));
    }
}
