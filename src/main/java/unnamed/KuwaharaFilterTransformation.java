/*
 * Glide transformation that applies the GPUImage Kuwahara filter with a fixed radius. Radius
 * drives equality, hash and the disk cache key, so transformations with different radii are cached
 * apart.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.GPUImageKuwaharaFilter;

public class KuwaharaFilterTransformation extends GpuFilterTransformation {

    private static final int VERSION4 = 1;
    private static final String TRANSFORMATION_ID =
            "jp.wasabeef.glide.transformations.gpu.KuwaharaFilterTransformation." + VERSION4;
    private int radius ;

    public KuwaharaFilterTransformation() {
        // Default radius is 25.
        this(25);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof KuwaharaFilterTransformation && ((KuwaharaFilterTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Offset by ten per radius unit, so radius 25 gives -1859800423 + 250 = -1859800173.
        return -1859800423 + radius * 10 ;
    }

    @Override
    public String toString() {
        return "KuwaharaFilterTransformation(radius=" + radius + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Appending the radius to the id keeps disk cache entries for different radii from
        // colliding.
        messageDigest.update((TRANSFORMATION_ID + radius).getBytes(CharsetConstants.CHARSET));
    }

    public KuwaharaFilterTransformation(int radius) {
        super(new GPUImageKuwaharaFilter());
        this.radius = radius;
        // The filter is handed to the superclass first and then fetched back and cast to set its
        // radius.
        GPUImageKuwaharaFilter filter = (GPUImageKuwaharaFilter) getFilter();
        filter.setRadius(this.radius);
    }
}
